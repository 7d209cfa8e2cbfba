/*
 * Fetches a file over HTTP with one shared OkHttp client and streams it to disk, reporting through
 * OnDownloadListener. downloadApk enqueues the request; the callback creates the folder, copies
 * the body in 8 KB chunks while reporting percent progress, and ends with onDownloadSuccess or
 * onDownloadFailed. Instances come only from get().
 */
package com.mivonex.android.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads the update package into dir/fileName; VersionManager renames it once complete. The
 * listener is called on OkHttp's worker thread.
 */
class DownLoadApkUtils private constructor() {

    interface OnDownloadListener {
        fun onDownloadSuccess(filePath: String?)
        fun onDownloading(progress: Int)
        fun onDownloadFailed(e: Exception?)
    }

    private val okHttpClient = OkHttpClient()

    fun downloadApk(fileName: String, url: String, dir: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val saveDir = File(dir)
                // The mkdirs result is ignored; if the folder cannot be made, opening the output
                // stream fails and lands in the catch below.
                saveDir.mkdirs()
                val file = File(saveDir, fileName)
                try {
                    response.use { r ->
                        if (!r.isSuccessful) {
                            // Turning a non-success status into an exception sends it through the
                            // same delete-and-report path as a stream error.
                            throw IOException("HTTP " + r.code())
                        }
                        val body = r.body()!!
                        // contentLength is -1 when the server sends no length, and then no
                        // progress is reported.
                        val total = body.contentLength()
                        var sum = 0L
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buf = ByteArray(8192)
                                var len = input.read(buf)
                                while (len != -1) {
                                    output.write(buf, 0, len)
                                    sum += len
                                    if (total > 0) {
                                        // Percent of bytes so far, e.g. 4096 of 16384 gives 25;
                                        // the Long product keeps large files from overflowing
                                        // before the division.
                                        listener.onDownloading((sum * 100 / total).toInt())
                                    }
                                    len = input.read(buf)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Removes the partial file so a failed download leaves nothing at that name.
                    file.delete()
                    listener.onDownloadFailed(e)
                    return
                }
                // Called after use has closed both streams, so the file is complete when its path
                // is reported.
                listener.onDownloadSuccess(file.absolutePath)
            }
        })
    }

    companion object {
        private var instance: DownLoadApkUtils? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards, so all
         * downloads share one OkHttpClient.
         */
        fun get(): DownLoadApkUtils {
            if (instance == null) {
                instance = DownLoadApkUtils()
            }
            return instance!!
        }
    }
}
