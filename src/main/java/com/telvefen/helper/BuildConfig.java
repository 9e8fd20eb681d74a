package com.telvefen.helper;

/**
 * Stands in for the BuildConfig the Android build generates for a debug build; the values match
 * the manifest's package, versionCode and versionName.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.telvefen.helper";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
