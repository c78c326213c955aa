/*
 * Sends GET requests through one shared OkHttp client with 10-second connect and read timeouts.
 * Each URL is a base address from string resources plus the caller's path. Replies come in on
 * OkHttp worker threads and are posted through a main-looper Handler, so the RxStringCallback
 * always runs on the UI thread. Each request is tagged with its path, and cancel matches on that
 * tag.
 */
package com.tx.yyyc.network;

import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.callback.RxStringCallback;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.R;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口请求：基础地址 + path，参数作为查询参数；结果在主线程交给回调，请求以 path 为 tag。
 */
public class ApiClient {

    private static ApiClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String baseUrl;

    private ApiClient() {
        // Read once from the application context, so MyApplication's context must be available
        // before the first getInstance call.
        baseUrl = MyApplication.getContext().getString(R.string.api_base_url);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void request(final String path, Map<String, Object> params, final RxStringCallback callback) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Every value is stringified with String.valueOf, so a null value is sent as the text
            // null. params itself must not be null.
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(url.build()).tag(path).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, callback, path, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status such as 404 becomes an IOException reading HTTP 404
                        // plus the message, and goes to fail like a network error.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final String body = response.body().string();
                    // Checked here because the call may be canceled while the body is being read.
                    // A canceled call posts nothing.
                    if (!call.isCanceled()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onNext(path, body);
                            }
                        });
                    }
                } catch (IOException e) {
                    fail(call, callback, path, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 取消该 tag 的请求，被取消的请求不再回调
     */
    public void cancel(Object tag) {
        // Queued and running calls are both searched, so a request is canceled whether or not it
        // has started. Every call whose tag equals the given one is canceled.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void fail(Call call, final RxStringCallback callback, final String path, final IOException e) {
        // Canceling makes OkHttp report a failure, which is dropped here so that canceled requests
        // stay silent.
        if (call.isCanceled()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(path, new com.tamic.novate.Throwable(e.getMessage(), e));
            }
        });
    }
}
