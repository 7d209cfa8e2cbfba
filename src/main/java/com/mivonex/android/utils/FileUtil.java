package com.mivonex.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads whole files into memory for upload.
 */
public class FileUtil {

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public byte[] File2byte(String filePath) {
        try {
            return readFile(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
            return data;
        }
    }
}
