/*
 * Static helpers for permission checks, blank-string tests and MD5 hex digests.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Helpers of the device statistics.
 */
public class Utils {

    /**
     * Whether device facts may include the location.
     */
    public static boolean LocationEnable = false;

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also checks the calling process while handling an IPC call.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 32 lower-case hex digits; "" for null.
     */
    public static String md5(String s) {
        // Null input and any hashing failure both give "".
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff prints a negative byte as two hex digits: byte -1 becomes
                // "ff", and byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
