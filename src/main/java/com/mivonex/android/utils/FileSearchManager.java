package com.mivonex.android.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds files by extension.
 */
public class FileSearchManager {

    /**
     * Paths of the files under dir, in its subfolders too, whose name ends in "." + ext
     * (ignoring case), e.g. GetFiles("/x/model/m1", "ply"). Empty when dir is not a folder.
     */
    public static List<String> GetFiles(String dir, String ext) {
        List<String> result = new ArrayList<>();
        collect(new File(dir), "." + ext.toLowerCase(), result);
        return result;
    }

    private static void collect(File dir, String suffix, List<String> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted by name, so the same folder always gives the same order.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, suffix, result);
            } else if (file.getName().toLowerCase().endsWith(suffix)) {
                result.add(file.getAbsolutePath());
            }
        }
    }
}
