package com.telvefen.helper.util;

import android.util.Log;

import com.telvefen.helper.BuildConfig;

/**
 * Debug log under one tag; silent in release builds.
 */
public class LogUtils {

    private static final String TAG = "telvefen";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
