/*
 * OkHttp interceptor that reads the stored token before every request and attaches it as the
 * Authorization header.
 */
package com.dravevio.http.interceptor;

import com.dravevio.DraveVioApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored Authorization token once a user has logged in.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = DraveVioApp.getValue("Authorization");
        // An empty token leaves the request untouched; header() replaces rather than appends any
        // existing Authorization value.
        if (token.length() > 0) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
