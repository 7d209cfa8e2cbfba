// Stand-in for XUpdate (com.xuexiang.xupdate), written for this project.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** Update helpers. */
public final class _XUpdate {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private _XUpdate() {
    }

    /**
     * Opens the system package installer on the APK. From Android 7 the file is shared through a
     * FileProvider with authority "&lt;package&gt;.updateFileProvider" when the app declares one,
     * otherwise as a file URI. Returns whether an installer was started.
     */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri(context, apkFile), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static Uri apkUri(Context context, File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apkFile);
            } catch (IllegalArgumentException e) {
                // No such provider declared, or the file is outside its paths.
            }
        }
        return Uri.fromFile(apkFile);
    }
}
