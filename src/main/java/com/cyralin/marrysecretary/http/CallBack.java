/*
 * Receives one request's parsed model or a user-facing error message.
 */
package com.cyralin.marrysecretary.http;

public interface CallBack<T> {
    void onResponse(T response);

    void onFailure(String error);
}
