package com.mivonex.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a downloaded model file, "&lt;dir&gt;&lt;name&gt;.pdat" (see FileDownloadManager), into the
 * zip archive "&lt;dir&gt;&lt;name&gt;.zip" that ModelLoadingManager unpacks.
 * <p>
 * The server sends plain-colour and texture models (modelType 0 and 1) lightly obfuscated: the
 * model's zip archive with every byte XORed with {@link #KEY}. XOR with the same key gives the
 * zip back, so {@link #init} applies it once. Models of device 3 (modelType 2) come as a plain
 * zip and are only copied ({@link #copy}).
 * <p>
 * The zip is written under a temporary name and renamed when complete, because ModelLoadingManager
 * skips this step whenever "&lt;name&gt;.zip" already exists.
 */
public class MixManager {

    /** Every byte of an obfuscated model file is its zip byte XOR this value. */
    private static final int KEY = 0x5A;

    /**
     * Undoes the obfuscation of "&lt;dir&gt;&lt;name&gt;.pdat" into "&lt;dir&gt;&lt;name&gt;.zip".
     * dir ends with "/". False when the file cannot be read or the zip cannot be written.
     */
    public static boolean init(String dir, String name) {
        try {
            transfer(dir, name, KEY);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies "&lt;dir&gt;&lt;name&gt;.pdat", already a plain zip, to "&lt;dir&gt;&lt;name&gt;.zip".
     * On failure nothing is written, and the unzip step that follows reports it.
     */
    public static void copy(String dir, String name) {
        try {
            transfer(dir, name, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void transfer(String dir, String name, int key) throws IOException {
        File zip = new File(dir + name + ".zip");
        File part = new File(dir + name + ".zip.tmp");
        try (InputStream in = new FileInputStream(dir + name + ".pdat");
             OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    buf[i] = (byte) (buf[i] ^ key);
                }
                out.write(buf, 0, len);
            }
        }
        if (!part.renameTo(zip)) {
            part.delete();
            throw new IOException("cannot rename " + part + " to " + zip);
        }
    }
}
