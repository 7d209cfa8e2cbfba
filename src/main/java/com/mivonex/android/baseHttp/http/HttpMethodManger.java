package com.mivonex.android.baseHttp.http;

import com.google.gson.Gson;
import com.mivonex.android.MyApplication;
import com.mivonex.android.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * The app's HTTP clients: Retrofit on OkHttp with the RxJava2 call adapter and the protobuf
 * converter (every Api call posts a protobuf message and gets one back), and the base addresses of
 * the server's files, H5 pages, WebSocket and update file. The server address is the setting
 * R.string.server_url.
 */
public class HttpMethodManger {

    public static final String serverUrl = MyApplication.getContext().getString(R.string.server_url);
    /** Base of uploaded files: fileUrl + "/" + path. */
    public static final String fileUrl = serverUrl + "/file";
    public static final String FileUrl = fileUrl;
    /** Base of the H5 pages: h5Url + "/h5/#/...". */
    public static final String h5Url = serverUrl;
    /** Base of the update file: versionUrl + "/app/android_update.json". */
    public static final String versionUrl = serverUrl;
    /** The caller appends "token=...". */
    public static final String webSocketUrl = serverUrl.replaceFirst("^http", "ws") + "/ws?";
    /** 1 is production, whose version text carries no environment name. */
    public static final int environmentType = 2;
    public static final String name = "local";
    public static final Gson gson = new Gson();

    public static final HttpMethodManger instances = new HttpMethodManger(30);
    /** Uploads: longer timeouts. */
    public static final HttpMethodManger instances2 = new HttpMethodManger(120);

    public static final Companion Companion = new Companion();

    public final Api apiService;

    private HttpMethodManger(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ProtoConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public Api getApiService() {
        return apiService;
    }

    /** Subscribes observer to an observable whose threads the caller has already chosen. */
    public <T> void start(Observable<T> observable, Observer<T> observer) {
        observable.subscribe(observer);
    }

    public static HttpMethodManger getInstances() {
        return instances;
    }

    public static HttpMethodManger getInstances2() {
        return instances2;
    }

    public static String getFileUrl() {
        return fileUrl;
    }

    public static String getH5Url() {
        return h5Url;
    }

    public static String getName() {
        return name;
    }

    public static int getEnvironmentType() {
        return environmentType;
    }

    public static Gson getGson() {
        return gson;
    }

    /** For the Java callers that write HttpMethodManger.Companion.getX(). */
    public static final class Companion {
        private Companion() {
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Gson getGson() {
            return gson;
        }
    }
}
