/*
 * Writes payment-module messages to the Android log under one tag.
 */
package com.zaltedex.paymax;

import android.util.Log;

/**
 * Log of the payment module.
 */
public class PayLog {

    private static final String TAG = "PaymaxSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(Exception e) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
