package com.mivonex.android.utils;

import com.mivonex.android.MyApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Folders of the app's downloaded files, all under the app's files dir and each ending in "/":
 * model/ (3D models), video/ (preview videos) and coopen/ (the splash ad). Models and videos
 * make up the cache the user can clear in the settings.
 */
public class FileStructure {

    private static FileStructure instance;

    private final String basePath;

    private FileStructure() {
        basePath = MyApplication.getContext().getFilesDir().getAbsolutePath() + "/";
    }

    public static FileStructure getInstance() {
        if (instance == null) {
            instance = new FileStructure();
        }
        return instance;
    }

    public String getModelPath() {
        return basePath + "model/";
    }

    public String getVideoPath() {
        return basePath + "video/";
    }

    public String getCoopenPath() {
        return basePath + "coopen/";
    }

    /**
     * Makes sure the model folder exists; false when it could not be created.
     */
    public boolean isCreateModelDirPath() {
        File dir = new File(getModelPath());
        return dir.exists() || dir.mkdirs();
    }

    public boolean isHaveModelFile(String fileName) {
        return new File(getModelPath(), fileName).exists();
    }

    public boolean isHaveFile(String dir, String fileName) {
        return new File(dir, fileName).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        file.delete();
    }

    /**
     * Empties the cache: everything in the model and video folders.
     */
    public void clearAllModelFile() {
        deleteFile(new File(getModelPath()));
        deleteFile(new File(getVideoPath()));
    }

    /**
     * Size of the cache (model and video folders) as text, e.g. "0B", "12.50KB", "3.20MB".
     */
    public String getTotalFileSize() {
        long size = getFolderSize(new File(getModelPath())) + getFolderSize(new File(getVideoPath()));
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    private long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}
