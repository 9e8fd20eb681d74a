/*
 * Reads the host app's package name, version and label, keeping the PackageManager and PackageInfo
 * in static fields that init fills on first use.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppProfile {

	private AppProfile() {
	}

	static PackageManager pm;
	static PackageInfo pi;

	/**
	 * If getPackageInfo fails, pi stays null, so the version getters land in their catch blocks
	 * and return -1 or "unknown".
	 */
	static void init(Context ctx) {
		pm = ctx.getPackageManager();

		try {
			pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_SIGNATURES);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static int getAppVersionCode(Context context) {
		try {

			if (pi == null)
				init(context);
			return pi.versionCode;

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return -1;
	}

	public static String getAppVersionName(Context context) {
		try {

			if (pi == null)
				init(context);
			return pi.versionName;

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return "unknown";
	}

	public static String getAppName(Context context) {
		try {
			// A local PackageManager shadows the static field, so this works without init.
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = context.getApplicationInfo();
			String appName = info.loadLabel(pm).toString();
			return appName;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}
}
