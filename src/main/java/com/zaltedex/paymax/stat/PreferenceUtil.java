/*
 * Static helpers that read and write single long or string values in a named SharedPreferences
 * file opened with mode 0 (private). Every failure is printed and swallowed, so the writers give
 * no error signal and the readers return the caller's default.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static void savePref(Context sContext, String prefName, String name, long value) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(prefName, 0);
            // commit writes synchronously and blocks until the value is persisted.
            pref.edit().putLong(name, value).commit();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void savePref(Context sContext, String prefName, String name, String value) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(prefName, 0);
            pref.edit().putString(name, value).commit();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static long getPrefAsLong(Context sContext, String prefName, String name, long defaultVal) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(prefName, 0);
            // If the key holds a value of another type, getLong throws, and the catch then returns
            // defaultVal.
            return pref.getLong(name, defaultVal);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return defaultVal;
    }

    public static String getPrefAsString(Context sContext, String prefName, String name, String defaultVal) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(prefName, 0);
            return pref.getString(name, defaultVal);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return defaultVal;
    }
}
