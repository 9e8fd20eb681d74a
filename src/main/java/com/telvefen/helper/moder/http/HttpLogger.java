package com.telvefen.helper.moder.http;

import com.telvefen.helper.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends OkHttp's request/response log lines (debug builds only) to LogUtils.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d(message);
    }
}
