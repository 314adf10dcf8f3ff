/*
 * Builds OkHttp GET requests against Configs.getBaseUrl() and runs each through toSubscribe on the
 * RxJava io scheduler. A non-2xx status becomes an IOException, and the body is parsed as a JSON
 * object. One shared OkHttpClient serves all calls.
 */
package com.example.unimpdemo.httpManage;

import com.example.unimpdemo.util.Configs;
import com.google.gson.JsonParser;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend's calls. Each answers with the JSON body on the main thread, through onNext, or with
 * the failure through onError.
 */
public class HttpEngine {
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * 版本配置
     */
    public static void UpVersion(String configKey, String appKey, String appSecret, Observer<Object> observer) {
        // configKey is appended directly as a path segment; appKey and appSecret travel as request
        // headers.
        toSubscribe(new Request.Builder().url(Configs.getBaseUrl() + "config/" + configKey)
                .header("appKey", appKey).header("appSecret", appSecret).build(), observer);
    }

    /**
     * 开屏广告
     */
    public static void BootAnimation(Observer<Object> observer) {
        toSubscribe(new Request.Builder().url(Configs.getBaseUrl() + "ad/BOOT_AD").build(), observer);
    }

    private static void toSubscribe(Request request, Observer<Object> observer) {
        Observable.fromCallable(() -> {
            // try-with-resources closes the response, releasing the connection, on both the
            // success and the error path.
            try (Response response = okHttpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // A body that is not a JSON object throws while parsing, and that also reaches
                // onError.
                return JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
