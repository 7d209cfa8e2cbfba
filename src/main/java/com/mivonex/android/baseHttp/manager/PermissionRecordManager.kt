/*
 * Keeps one boolean per tag in shared preferences, saying whether a permission explanation dialog
 * should still be shown, and checks whether the media-read permissions needed to pick images are
 * granted. The two tag strings are the preference keys used by the dialog-status getter and
 * setter. A tag that was never written reads as true.
 */
package com.mivonex.android.baseHttp.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.mivonex.android.MyApplication
import com.mivonex.android.utils.SharePreferenceUtils

class PermissionRecordManager {
    companion object {
        /**
         * Preference keys passed as the tag argument of setPermissionDialogStatus and
         * isShowPermissionDialog.
         */
        val isShowLocationDialog = "isShowLocationDialog"
        val isShowRecordDialog = "isShowRecordDialog"
        fun setPermissionDialogStatus(tag: String, isShow: Boolean) {
            SharePreferenceUtils.getInstance(MyApplication.getContext()).writeBolConfig(
                tag,
                isShow
            )
        }

        /**
         * Defaults to true, so a dialog counts as showable until false is stored for that tag.
         */
        fun isShowPermissionDialog(tag: String): Boolean {
            return SharePreferenceUtils.getInstance(MyApplication.getContext())
                .readBolConfig(tag, true)
        }

        fun checkSelectImgPermissionResult(context: Context): Boolean {
            // From Android 13 on, media access is split, so both the image and video read
            // permissions must be granted; older versions check only the external storage read
            // permission.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readImagesPermissionCheckResult: Int = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                val readVideoPermissionCheckResult: Int = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                readImagesPermissionCheckResult == PackageManager.PERMISSION_GRANTED && readVideoPermissionCheckResult == PackageManager.PERMISSION_GRANTED
            } else {
                val readExternalImagesPermissionCheckResult: Int = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                readExternalImagesPermissionCheckResult == PackageManager.PERMISSION_GRANTED
            }
        }

    }
}
