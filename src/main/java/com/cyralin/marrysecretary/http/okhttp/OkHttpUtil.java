/*
 * Holds one OkHttpClient, created when the class loads, so all requests share its connection and
 * thread pools and getInstance never returns null.
 */
package com.cyralin.marrysecretary.http.okhttp;

import com.squareup.okhttp.OkHttpClient;

/**
 * The one OkHttpClient the app shares.
 */
public class OkHttpUtil {
    private static final OkHttpUtil INSTANCE = new OkHttpUtil();
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
