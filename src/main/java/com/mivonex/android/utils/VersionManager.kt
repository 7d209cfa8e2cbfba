/*
 * Fetches a JSON update descriptor and downloads the APK, reporting both through listener fields
 * set by the caller. versionExamine sends an asynchronous OkHttp GET and parses the body with Gson
 * into VersionModel, sending network or parse failures to the error callback. downloadApk writes
 * to a temporary name in VersionInitManager.baseFilePath, renames the file to the URL's name on
 * success, and can launch the installer. isDownLoading is raised when a download starts and
 * cleared on success or failure, so callers can avoid starting a second one.
 */
package com.mivonex.android.utils

import android.util.Log
import com.mivonex.android.MyApplication
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.user.dialog.VersionModel
import com.google.gson.Gson
import com.xuexiang.xupdate._XUpdate
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class VersionManager {

    interface VersionManagerDownloadCallback {
        fun onDownloading(progress: Int)
        fun onDownloadSuccess(filePath: String?)
        fun onDownloadFailed(e: Exception?)
    }

    interface VersionManagerCallback {
        fun onVersionExamineErrorCallback(msg: String)
        fun onVersionExamineSuccessCallback(model: VersionModel)
    }

    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * True from the start of downloadApk until its success or failure callback; setDownLoading
     * lets callers change it directly.
     */
    private var isDownLoading = false

    var versionManagerDownloadCallback: VersionManagerDownloadCallback? = null
    var versionManagerCallback: VersionManagerCallback? = null

    fun isDownLoading(): Boolean {
        return isDownLoading
    }

    fun setDownLoading(downLoading: Boolean) {
        isDownLoading = downLoading
    }

    fun versionExamine() {
        Log.e("base",HttpMethodManger.versionUrl + "/app/android_update.json")
        val request = Request.Builder()
                .url(HttpMethodManger.versionUrl + "/app/android_update.json")
                .build()
        val call = client.newCall(request)
        // OkHttp runs these callbacks off the UI thread, so listeners must switch threads
        // themselves.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                versionManagerCallback?.onVersionExamineErrorCallback(e?.message.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing body is treated as an empty string before parsing.
                    val responseBody = response.body()?.string() ?: ""
                    Log.e("response===========>",responseBody)
                    // Parse exceptions fall to the catch and reach the error callback with their
                    // message.
                    val versionModel = gson.fromJson(responseBody, VersionModel::class.java)
                    versionManagerCallback?.onVersionExamineSuccessCallback(versionModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    versionManagerCallback?.onVersionExamineErrorCallback(e.message.toString())
                }
            }
        })
    }

    fun downloadApk(model: VersionModel, isInstall: Boolean) {
        // Raised before the request starts, so a second call right after this one already sees a
        // download in progress.
        isDownLoading = true
        val s = model.downLoadPath.split("/")
        // Final name is the last '/' segment, e.g. "a/b/app.apk" gives "app.apk".
        val fileName = s[s.size - 1]

        val apkDownloadPath = VersionInitManager.baseFilePath

        // Data goes to "loading.temp" and is renamed only on success, so checkLocationApk finds
        // the final name only after a completed download.
        DownLoadApkUtils.get().downloadApk("loading.temp", model.downLoadPath, apkDownloadPath, object : DownLoadApkUtils.OnDownloadListener {
            override fun onDownloadSuccess(filePath: String?) {
                val newFileName = apkDownloadPath + fileName
                // After the rename, the flag is cleared and listeners get the final path; the
                // installer runs only when isInstall is true.
                CommonUtils.renameFile(filePath, newFileName)
                isDownLoading = false
                versionManagerDownloadCallback?.onDownloadSuccess(newFileName)
                if (isInstall) {
                    //调用系统安装
                    val updateFile = File(newFileName)
                    _XUpdate.startInstallApk(MyApplication.getContext(), updateFile)
                }
            }


            override fun onDownloading(progress: Int) {
                versionManagerDownloadCallback?.onDownloading(progress)
            }

            override fun onDownloadFailed(e: Exception?) {
                // Clearing the flag lets a later click start a new download.
                isDownLoading = false
                versionManagerDownloadCallback?.onDownloadFailed(e)
            }
        })
    }


}
