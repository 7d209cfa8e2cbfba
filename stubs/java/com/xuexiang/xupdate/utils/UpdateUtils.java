// Stand-in for XUpdate (com.xuexiang.xupdate), written for this project.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.os.Environment;

import com.xuexiang.xupdate.XUpdate;

import java.io.File;

/** Update helpers. */
public final class UpdateUtils {

    private UpdateUtils() {
    }

    /**
     * The directory downloads go to: "xupdate" in the app's external cache directory when external
     * storage is mounted, otherwise in its internal cache directory. It is created if missing.
     */
    public static String getDefaultDiskCacheDir() {
        Context context = XUpdate.getContext();
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "xupdate");
        dir.mkdirs();
        return dir.getPath();
    }
}
