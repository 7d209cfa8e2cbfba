/*
 * Runs the in-app update flow. init binds the dialogs and a new VersionManager to an Activity, and
 * start triggers a version check whose result is handled on the UI thread. The result compares the
 * build code 148 with the model's low and high codes to choose one of three outcomes: a forced
 * dialog, an optional dialog, or clearing the download directory as up to date. Before any
 * download, checkLocationApk looks for an APK already saved in baseFilePath and offers to install
 * it instead. init must run before start, because start reaches the manager only through
 * versionManger.
 */
package com.mivonex.android.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.mivonex.android.MyApplication
import com.mivonex.android.user.dialog.DownLoadDialog
import com.mivonex.android.user.dialog.UpdateVersionDialog
import com.mivonex.android.user.dialog.VersionModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import java.io.FileNotFoundException

class VersionInitManager {

    companion object {
        /**
         * Download directory, with a trailing separator, shared with VersionManager.downloadApk;
         * saved APKs are found by appending the file name taken from the download URL.
         */
        val baseFilePath = UpdateUtils.getDefaultDiskCacheDir().toString() + File.separator
    }

    /**
     * Set by start; only when true does the up-to-date branch show a success toast.
     */
    var isShowToast: Boolean = false

    private var activity: Activity? = null

    /**
     * Set in the success callback before the dialog shows; the right-button handler reads it to
     * decide whether to close the version dialog and what to pass to downLoadDialog.show.
     */
    var isForcedUpdating = false                            // 是否是强制更新

    var downLoadDialog: DownLoadDialog? = null
    var versionDialog: UpdateVersionDialog? = null
    var versionManger: VersionManager? = null

    /**
     * Each call replaces both dialogs and the VersionManager, and binds every callback to the
     * given activity.
     */
    fun init(activity: Activity) {
        this.activity = activity
        downLoadDialog = DownLoadDialog(activity)

        versionDialog = UpdateVersionDialog(activity)
        versionDialog!!.init()

        versionManger = VersionManager()
        // Each download callback posts its UI work through runOnUiThread before touching toasts or
        // the dialog.
        versionManger!!.versionManagerDownloadCallback = object : VersionManager.VersionManagerDownloadCallback {
            override fun onDownloadFailed(e: Exception?) {
                activity.runOnUiThread {
                    // A FileNotFoundException gets a fixed permission hint; otherwise the message
                    // is shown, and a null message or exception becomes the text "null".
                    if (e is FileNotFoundException) {
                        ToastManager.imageToastError("请检查权限")
                    } else {
                        ToastManager.imageToastError(e?.message.toString())
                    }
                    downLoadDialog?.dismiss()
                }
            }

            override fun onDownloadSuccess(filePath: String?) {
                activity.runOnUiThread {
                    downLoadDialog?.dismiss()
                }
            }

            override fun onDownloading(progress: Int) {
                activity.runOnUiThread {
                    downLoadDialog?.setPro(progress)
                }
            }
        }
        // Check errors always show the same fixed toast, whatever msg says.
        versionManger?.versionManagerCallback = object : VersionManager.VersionManagerCallback {
            override fun onVersionExamineErrorCallback(msg: String) {
                activity.runOnUiThread {
                    ToastManager.imageToastError("更新地址出错,请到应用市场更新版本")
                }
            }

            override fun onVersionExamineSuccessCallback(model: VersionModel) {
                activity.runOnUiThread {
                    versionDialog?.setData(model.updateContentText)
                    // The listener is replaced on every successful check, so the click handlers
                    // always capture the latest model.
                    versionDialog?.userConfigDialogCallback = object : UpdateVersionDialog.UserConfigDialogCallback {
                        // Right button: with a non-empty URL and no saved APK (a saved one gets
                        // the install prompt from checkLocationApk), it starts a download that
                        // installs when done, or warns if a download is already running.
                        override fun onRightClickCallback() {
                            if (!TextUtils.isEmpty(model.downLoadPath)) {
                                if (!checkLocationApk(model, true)) {
                                    if (versionManger?.isDownLoading() == true) {
                                        Log.e("已经在下载中了", "true")
                                        ToastManager.imageToastWarn("已经在下载中...")
                                    } else {
                                        versionManger?.downloadApk(model, true)
                                        downLoadDialog?.show(!isForcedUpdating)
                                    }
                                    // Only optional updates close the version dialog here; in a
                                    // forced update it stays showing.
                                    if (!isForcedUpdating) {
                                        versionDialog?.dismiss()
                                    }
                                }
                            } else {
                                ToastManager.imageToastError("下载地址为空")
                            }
                        }

                        // Left button: downloads in the background without installing, only on
                        // Wi-Fi, with no saved APK and no running download; any exception is
                        // printed and swallowed.
                        override fun onLeftClickCallback() {
                            try {
                                if (CommonUtils.isWifiConnected(activity)) {
                                    if (!checkLocationApk(model, false)) {
                                        if (versionManger?.isDownLoading() == true) {
                                            Log.e("已经在下载中了", "true")
                                        } else {
                                            versionManger?.downloadApk(model, false)
                                            Log.e("偷偷下载", "true")
                                        }
                                    } else {
                                        Log.e("已经下载好了安装包了", "true")
                                    }
                                } else {
                                    Log.e("用户流量不下载", "true")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // 148 is the version code of this build
                    if (148 < model.lowVersionCode) {
                        // Build below the minimum, e.g. lowVersionCode 150 makes 148 < 150, so the
                        // update is forced.
                        isForcedUpdating = true
                        versionDialog?.isCompelUpdate(true)
                        versionDialog?.show()
                    } else if (148 >= model.highVersionCode) { // 表示最新版本
                        CommonUtils.deleteFile(baseFilePath)
                        if (isShowToast) {
                            ToastManager.imageToastSuccess("已经是最新版本")
                        }
                    } else if (!checkLocationApk(model, true)) {
                        // E.g. low 140 and high 150 put 148 in range, so the optional dialog shows
                        // with isForcedUpdating cleared.
                        if (148 >= model.lowVersionCode
                                && 148 < model.highVersionCode) {
                            isForcedUpdating = false
                            versionDialog?.isCompelUpdate(false)
                            versionDialog?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when baseFilePath holds a file named after the last '/' segment of
     * downLoadPath, e.g. ".../app.apk" checks baseFilePath + "app.apk"; with isShowInstall it also
     * shows an install prompt.
     */
    fun checkLocationApk(model:VersionModel ,isShowInstall:Boolean): Boolean {
        val s = model.downLoadPath.split("/")
        val fileName = s[s.size - 1]
        val apkDownloadPath = baseFilePath
        var haveApk = false
        if (CommonUtils.isHaveModelFile(apkDownloadPath + fileName)) {
            val s2 = (apkDownloadPath + fileName).split("/")
            val fileName2 = s2[s2.size - 1]
            if (fileName == fileName2) {
                haveApk = true
                if (isShowInstall) {
                    val builder = QMUIDialog.MessageDialogBuilder(activity)
                    builder.setMessage("我们已经在WiFi环境下为您下载好了安装包，是否点击安装")
                    builder.addAction("残忍拒绝"){ dialog, index ->
                        dialog?.dismiss()
                    }
                    builder.addAction("立即安装"){ dialog, _ ->
                        dialog?.dismiss()
                        //调用系统安装
                        val updateFile = File(apkDownloadPath + fileName)
                        // Installs the saved file through the application context, not the held
                        // activity.
                        _XUpdate.startInstallApk(MyApplication.getContext(), updateFile)
                    }
                    // The prompt is skipped while the activity is finishing, but the method still
                    // returns true.
                    if(activity?.isFinishing != true){
                        builder.show()
                    }
                }
            }
        }
        return haveApk
    }

    /**
     *@params isShowToast 是否显示吐司：是否是手动触发的更新
     */
    fun start(isShowToast: Boolean) {
        // Stored before the request so the asynchronous success callback reads this check's value.
        this.isShowToast = isShowToast
        versionManger?.versionExamine()
    }

}
