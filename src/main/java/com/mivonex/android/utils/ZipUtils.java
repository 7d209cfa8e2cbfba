package com.mivonex.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded zip archive.
 */
public class ZipUtils {

    /**
     * Extracts every entry of zipFileString under outPathString, keeping the folders of the
     * archive. Returns false when the archive cannot be read or written out.
     */
    public static boolean UnZipFolder(String zipFileString, String outPathString) {
        File outDir = new File(outPathString);
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString))) {
            String outCanonical = outDir.getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            while ((zipEntry = inZip.getNextEntry()) != null) {
                File file = new File(outDir, zipEntry.getName());
                // An entry name such as "../x" would land outside the target folder.
                if (!file.getCanonicalPath().startsWith(outCanonical)) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
