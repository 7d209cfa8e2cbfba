package com.mivonex.android.message.view.emoji;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads picture files without loading their pixels.
 */
public class BitmapDecoder {

    /**
     * {width, height} of the picture in file, or null when the file cannot be read or is not a
     * picture.
     */
    public static int[] decodeBound(File file) {
        try (InputStream is = new FileInputStream(file)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            return new int[]{options.outWidth, options.outHeight};
        } catch (IOException e) {
            return null;
        }
    }
}
