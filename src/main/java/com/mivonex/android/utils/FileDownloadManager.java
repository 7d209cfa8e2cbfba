package com.mivonex.android.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the files of a 3D model into the model folder with OkHttp, sending the user's token
 * in the "token" header as the API calls do. Runs on OkHttp's worker threads, and the callback is
 * called there, never on the UI thread.
 */
public class FileDownloadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Saves url to dir + fileName. The model file itself (isModel true) is saved as
     * fileName + ".pdat", the name ModelLoadingManager looks for and MixManager reads; other files
     * (the texture picture) keep fileName. The file is written under a ".tmp" name and renamed
     * when complete, so a broken download never looks like a finished one. Progress is reported
     * in percent when the server gives the length.
     */
    public static void start(boolean isModel, String token, String url, String fileName, String dir,
                             final FileDownloadManagerCallback callback) {
        final File target = new File(dir, isModel ? fileName + ".pdat" : fileName);
        final File part = new File(dir, target.getName() + ".tmp");
        Request request = new Request.Builder().url(url).header("token", token).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onDownError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " for " + r.request().url());
                    }
                    ResponseBody body = r.body();
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                callback.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    part.delete();
                    callback.onDownError();
                    return;
                }
                callback.onDownloadSuccess();
            }
        });
    }

    /** Called on a worker thread. */
    public interface FileDownloadManagerCallback {
        void onDownloadSuccess();

        /** @param i percent done, 0 to 100 */
        void onDownloading(int i);

        void onDownError();
    }
}
