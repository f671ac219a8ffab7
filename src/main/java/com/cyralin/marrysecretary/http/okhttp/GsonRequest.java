/*
 * Builds a form-encoded POST from a parameter map, sends it on the shared OkHttp client and
 * reports the outcome through one CallBack. Each request calls back exactly one of the CallBack's
 * two methods.
 */
package com.cyralin.marrysecretary.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyralin.marrysecretary.http.CallBack;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * POSTs a form to the API and hands the JSON answer, parsed into a model, to a CallBack on the
 * main thread. A network error, an HTTP error status or an answer that does not parse reach
 * onFailure, also on the main thread.
 */
public class GsonRequest {
    /**
     * One Gson serves every request; Gson keeps no per-call state, so concurrent calls can share
     * it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever OkHttp
     * worker thread calls back.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GsonRequest(Context context) {
    }

    public <T> void function(String url, Map<String, String> params, final Class<T> clazz, final CallBack<T> callBack) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // A null map still sends a POST, with an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once; the Callback below runs later on an OkHttp worker thread.
        OkHttpUtil.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                fail("网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Statuses outside 200–299 fail here; the body is closed unread so its connection
                // is released.
                if (!response.isSuccessful()) {
                    response.body().close();
                    fail("服务器繁忙（" + response.code() + "），请稍后再试");
                    return;
                }
                final T model;
                try {
                    // string() reads the whole body into memory and closes it; malformed JSON or a
                    // field type mismatch surfaces as JsonParseException.
                    model = GSON.fromJson(response.body().string(), clazz);
                } catch (JsonParseException e) {
                    fail("数据解析失败");
                    return;
                }
                // Posted like the failures, so onResponse also runs on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(model);
                    }
                });
            }

            private void fail(final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(message);
                    }
                });
            }
        });
    }
}
