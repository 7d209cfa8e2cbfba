/*
 * Downloads a URL to a file with one shared OkHttp client, tagging every callback with an id.
 * downloadFile enqueues the request; the callback opens the response, its body stream and the
 * output file together, copies in 8 KB chunks with percent progress, and reports success or
 * failure through OnDownloadListener. get() creates the single instance on first use and returns
 * it afterwards.
 */
package com.mivonex.android.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into saveDir/fileName with OkHttp. The listener is called on OkHttp's worker
 * thread, never on the UI thread; id is handed back so one listener can tell downloads apart.
 */
public class DownLoadUtils {

    private static DownLoadUtils downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownLoadUtils get() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadUtils();
        }
        return downloadUtil;
    }

    private DownLoadUtils() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Same as the five-argument form with the file name as id.
     */
    public void downloadFile(String fileName, String url, String saveDir, OnDownloadListener listener) {
        downloadFile(fileName, fileName, url, saveDir, listener);
    }

    public void downloadFile(final String id, final String fileName, String url, final String saveDir,
                             final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                dir.mkdirs();
                File file = new File(dir, fileName);
                byte[] buf = new byte[8192];
                int len;
                // Try-with-resources closes the output, body stream and response in reverse order
                // on every exit, including the status throw below.
                try (Response r = response;
                     InputStream is = r.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // The file is already open here, so a failed status is thrown to let the catch
                    // delete it and report failure with the id.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // -1 when the length is unknown, which turns progress reporting off; otherwise
                    // e.g. 2048 of 8192 bytes reports 25.
                    long total = r.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The product is computed in long before the division and cast back,
                            // so files over about 21 MB do not overflow int.
                            listener.onDownloading(id, (int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    // Deletes the partial or empty file so callers never find a truncated download
                    // at that path.
                    file.delete();
                    listener.onDownloadFailed(e, id);
                    return;
                }
                // Placed outside the try so the streams are closed before the path is handed on.
                listener.onDownloadSuccess(id, file.getAbsolutePath());
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * @param path the absolute path of the saved file
         */
        void onDownloadSuccess(String id, String path);

        /**
         * @param progress 0 to 100
         */
        void onDownloading(String id, int progress);

        /**
         * e is the IOException from OkHttp or any exception raised while writing, including one
         * thrown by onDownloading.
         */
        void onDownloadFailed(Exception e, String id);
    }
}
