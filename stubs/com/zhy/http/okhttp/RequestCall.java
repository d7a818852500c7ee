// Stand-in for okhttputils (com.zhy:okhttputils, not served): one built request; per-call timeouts and
// asynchronous execute. Results and errors reach the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final RequestBuilder<?> builder;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    RequestCall(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getInstance().client;
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) {
                b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        Request request;
        try {
            request = builder.toRequest();
        } catch (RuntimeException e) {
            // A missing or malformed url: report it like a network error, with a call that never ran.
            Call unsent = client.newCall(new Request.Builder().url("http://localhost/").tag(builder.tag).build());
            deliverError(unsent, e, callback);
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(call, new IOException("Canceled"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed, response code: " + response.code()), callback);
                        return;
                    }
                    // Every callback here gets the id 0, in parseNetworkResponse, in onResponse
                    // and in onError through deliverError. okhttputils instead passes the id set
                    // on the request builder.
                    final T result = callback.parseNetworkResponse(response, 0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    deliverError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final Call call, final Exception e, final Callback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
