/*
 * Produces a persistent device identifier and gathers hardware and telephony identifiers for
 * reporting. getDeviceId caches in devId the result of getStoredId. getStoredId reads an id from
 * three stores: shared preferences, .swwxid files under top-level directories, and a file on
 * external storage. It keeps the first id that fits the expected pattern or generates a new one,
 * then writes it back to every store that held something else. getIdList joins the raw identifiers
 * and that id into one pipe-separated string, while file writes, the serial number and the storage
 * check go to deviceIdApiIMPL, chosen once by SDK level.
 */
package com.zaltedex.paymax.stat;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceId {
	private DeviceId() {
	}

	private static final String INVALID_MAC = "00:00:00:00:00:00";

	private static final Pattern MAC_PATTERN = Pattern
			.compile("^([0-9A-F]{2}:){5}([0-9A-F]{2})$");

	private static final String SAVED_DEVICE_ID_KEY = "swwx.deviceid.key";
	private static final String ID_FILE = ".swwxid";

	static TelephonyManager sTelManager;
	static String devId;

	/**
	 * Lenient form: a leading 0 to 3 then 24 to 32 lowercase hex digits, 25 to 33 characters in
	 * all; the strict form below needs exactly 33.
	 */
	private static final Pattern DEV_ID_PATTERN = Pattern
			.compile("[0-3][0-9a-f]{24,32}");
	// 用于严格过滤
	private static final Pattern DEV_ID_STRICT_PATTERN = Pattern
			.compile("[0-3][0-9a-f]{32}");

	static DeviceIdApi deviceIdApiIMPL;
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			deviceIdApiIMPL = new DeviceIdApi9();
		} else {
			deviceIdApiIMPL = new DeviceIdApi();
		}
	}

	public static void init(Context ctx) {
		sTelManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Synchronized so concurrent first callers share one lookup; later calls return the cached
	 * value without touching storage.
	 */
	public static synchronized String getDeviceId(Context context) {
		if (null == devId)
			devId = getStoredId(context);
		return devId;
	}

	public static String getAndroidId(Context context) {
		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			return androidId;
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

	public static String getIMEI(Context context) {
		try {
			if (Utils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				if (sTelManager == null) {
					init(context);
				}
				String imeiStr = null;
				
				// On a two-entry dual-SIM array the imei of the second entry is used; otherwise,
				// or if reading it fails, the TelephonyManager device id is taken.
				JSONArray arr = NetworkProfile.tryGetDoubleSimInfo(context);
				if (arr != null && arr.length() == 2) {
					try {
						JSONObject obj = arr.getJSONObject(1);
						imeiStr = obj.getString("imei");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (null == imeiStr) {
					imeiStr = sTelManager.getDeviceId();
				}
				
				return imeiStr;
			}
		} catch (Throwable t) {
			t.printStackTrace();

		}
		return null;
	}

	public static String getSimId(Context context) {
		try {
			if (Utils.hasPermission(context,
					Manifest.permission.READ_PHONE_STATE)) {
				if (sTelManager == null) {
					init(context);
				}
				return sTelManager.getSimSerialNumber();
			}
		} catch (Throwable t) {
			t.printStackTrace();

		}
		return null;
	}

	public static String getIMSI(Context context) {
		try {
			if (Utils.hasPermission(context,
					Manifest.permission.READ_PHONE_STATE)) {
				if (sTelManager == null) {
					init(context);
				}
				return sTelManager.getSubscriberId();
			}
		} catch (Throwable t) {
			t.printStackTrace();

		}
		return null;
	}

	public static String getMacAddress(Context context) {

		if (!Utils.LocationEnable) {
			return null;
		}
		String macId = null;
		try {

			if (Utils.hasPermission(context,
					Manifest.permission.ACCESS_WIFI_STATE)) {
				WifiManager wm = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);

				if (wm.isWifiEnabled()) {

					WifiInfo wi = wm.getConnectionInfo();
					if (wi != null) {
						macId = wi.getMacAddress();
						if (macId != null) {
							// The address is upper-cased and trimmed, then dropped if it is all
							// zeros or not six colon-separated hex pairs; e.g. ac:de:48:00:11:22
							// is kept as AC:DE:48:00:11:22.
							macId = macId.toUpperCase().trim();
							if (INVALID_MAC.equals(macId)
									|| !MAC_PATTERN.matcher(macId).matches()) {
								macId = null;
							}
						}
					}
				}
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return macId;
	}

	public static final String getSerialNo() {
		return deviceIdApiIMPL.getSerialNo();
	}

	public static final String getIdList(Context ctx) {
		String macAddr = getMacAddress(ctx);
		if (!TextUtils.isEmpty(macAddr)) {
			// The 48-bit MAC becomes its decimal value, which always fits a long; e.g.
			// 00:00:00:00:01:00 becomes 256.
			macAddr = String.valueOf(Long.parseLong(
					macAddr.replaceAll(":", ""), 16));
		}

		// Fixed field order: a literal 2, MAC, Android ID, IMEI, IMSI, SIM serial, stored device
		// id, serial number; a null field is appended as the text null.
		String[] arrays = new String[8];

		arrays[0] = "2";
		arrays[1] = macAddr;

		arrays[2] = getAndroidId(ctx);

		arrays[3] = getIMEI(ctx);
		arrays[4] = getIMSI(ctx);
		arrays[5] = getSimId(ctx);

		arrays[6] = getDeviceId(ctx);

		arrays[7] = getSerialNo();

		StringBuilder builder = new StringBuilder();
		String split = "|";
		for (int i = 0; i < arrays.length; i++) {
			if (i > 0) {
				builder.append(split);
			}
			builder.append(arrays[i]);
		}

		String idlist = builder.toString();
		return idlist;
	}

	private static String getStoredId(Context context) {

		String prefDevStr = getDeviceIdFromPref(context);

		String rootDevStr = getDeviceIdFromRoot();

		boolean isSdInternal = isSdInternal();
		String sdDevStr = getDeviceIdFromSD(context, isSdInternal);

		String devIdStr = null;
		// Preferences are checked first, then root-level files, then external storage, and the
		// first value matching the strict pattern is taken.
		for (String dev : new String[] { prefDevStr, rootDevStr, sdDevStr }) {
			if (!Utils.isEmpty(dev) && DEV_ID_STRICT_PATTERN.matcher(dev).matches()) {
				devIdStr = dev;
				break;
			}
		}
		// 严格策略下取不到设备号且存在偏好中的id时, 以99%的概率改用宽松策略匹配
		if ((Utils.isEmpty(devIdStr) && !Utils.isEmpty(prefDevStr))
				&& Math.random() < 0.99) {
			// This pass accepts ids of 25 to 33 characters; when it is skipped or finds nothing, a
			// new id is generated below.
			for (String dev : new String[] { prefDevStr, rootDevStr, sdDevStr }) {
				if (!Utils.isEmpty(dev) && DEV_ID_PATTERN.matcher(dev).matches()) {
					devIdStr = dev;
					break;
				}
			}
		}

		if (Utils.isEmpty(devIdStr)) {
			devIdStr = generateDevId(context);
		}

		// Each store whose value differs is overwritten with the chosen id; a null stored value
		// never equals it, so an empty store is always filled.
		if (!devIdStr.equals(prefDevStr))
			saveDeviceIdToPref(context, devIdStr);

		if (!devIdStr.equals(sdDevStr))
			saveDeviceIdToSD(context, devIdStr, isSdInternal);

		if (!devIdStr.equals(rootDevStr))
			saveDeviceIdToRoot(context, devIdStr);

		return devIdStr;
	}

	/**
	 * The file name is .swwxid when isSdInternal is true and .swwxid plus the sensor digest
	 * otherwise; if that yields nothing, .sid plus the digest is tried. Unmounted storage yields
	 * the empty string.
	 */
	private static String getDeviceIdFromSD(Context context, boolean internal) {
		String sdDevStr = "";

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File idFile = null;

			if (internal) {
				idFile = new File(Environment.getExternalStorageDirectory(),
						ID_FILE);
			} else {
				idFile = new File(Environment.getExternalStorageDirectory(),
						ID_FILE + getSensorsDigest(context));
			}

			sdDevStr = getIdFromFile(idFile);

			if (Utils.isEmpty(sdDevStr)) {
				idFile = new File(Environment.getExternalStorageDirectory(),
						".sid" + getSensorsDigest(context));

				sdDevStr = getIdFromFile(idFile);
			}
		}
		return sdDevStr;
	}

	/**
	 * Checks .swwxid in each writable top-level directory except /sdcard, then in every
	 * subdirectory of each top-level directory; returns the first non-empty content, or null.
	 */
	private static String getDeviceIdFromRoot() {
		String rootDevStr = null;
		File root = new File("/");

		File[] files = root.listFiles();
		if (null != files) {
			for (File file : files) {
				if (file.isDirectory()) {

					String absPath = file.getAbsolutePath();

					// 防止在SD卡根目录下重复探测
					if ("/sdcard".equals(absPath))
						continue;

					if (file.canWrite()) {
						File didFile = new File(file, ID_FILE);
						rootDevStr = getIdFromFile(didFile);
						if (!Utils.isEmpty(rootDevStr))
							return rootDevStr;
					}

					if (file.listFiles() == null)
						continue;

					for (File ff : file.listFiles()) {
						if (!ff.isDirectory())
							continue;

						File idFile = new File(ff, ID_FILE);
						rootDevStr = getIdFromFile(idFile);
						if (!Utils.isEmpty(rootDevStr))
							return rootDevStr;
					}
				}
			}
		}
		return rootDevStr;
	}

	// 从文件读取设备号
	private static String getIdFromFile(File idFile) {
		String id = null;
		try {
			if (idFile.exists() && idFile.canRead()) {
				FileInputStream fis = new FileInputStream(idFile);
				// Only one read of at most 128 bytes is made, decoded with the platform default
				// charset; an empty file makes read return -1, the String constructor throws, and
				// null is returned.
				byte[] buff = new byte[128];
				int len = fis.read(buff);
				fis.close();

				id = new String(buff, 0, len);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return id;
	}

	private static String getDeviceIdFromPref(Context context) {
		// Three sources in order: the swwxid preferences, the tdid file through PreferenceUtil,
		// then default preferences; only the first is written back by saveDeviceIdToPref.
		String prefDevStr = context.getSharedPreferences("swwxid",
				Context.MODE_PRIVATE).getString(SAVED_DEVICE_ID_KEY, null);
		if (Utils.isEmpty(prefDevStr)) {
			prefDevStr = PreferenceUtil.getPrefAsString(context, "tdid",
					SAVED_DEVICE_ID_KEY, null);
		}
		if (Utils.isEmpty(prefDevStr)) {
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			prefDevStr = pref.getString(SAVED_DEVICE_ID_KEY, null);
		}

		return prefDevStr;
	}

	private static void saveDeviceIdToSD(Context context, String devIdStr,
			boolean internal) {

		File idFile = null;

		if (internal) {
			idFile = new File(Environment.getExternalStorageDirectory(), ID_FILE);
		} else {
			idFile = new File(Environment.getExternalStorageDirectory(),
					ID_FILE + getSensorsDigest(context));
		}

		saveIdToFile(idFile, devIdStr);

	}

	private static void saveDeviceIdToRoot(Context context, String devIdStr) {
		File root = new File("/");

		File[] files = root.listFiles();
		if (null != files) {
			for (File file : files) {
				if (file.isDirectory()) {
					String absPath = file.getAbsolutePath();

					// 防止在SD卡根目录下重复探测
					if ("/sdcard".equals(absPath))
						continue;

					// A directory that already holds the .swwxid-plus-digest file is left alone;
					// otherwise .swwxid is written there, and the same rule applies to each
					// writable subdirectory.
					if (file.canWrite()
							&& !new File(file, ID_FILE
									+ getSensorsDigest(context)).exists()) {

						File idFile = new File(file, ID_FILE);
						saveIdToFile(idFile, devIdStr);
					}

					if (file.listFiles() == null)
						continue;

					for (File ff : file.listFiles()) {
						if (!ff.isDirectory() || !ff.canWrite())
							continue;

						if (!new File(ff, ID_FILE + getSensorsDigest(context)).exists()) {
							File idFile = new File(ff, ID_FILE);
							saveIdToFile(idFile, devIdStr);
						}
					}
				}
			}
		}
	}

	private static void saveIdToFile(File f, String id) {
		deviceIdApiIMPL.saveIdToFile(f, id);
	}

	private static void saveDeviceIdToPref(Context context, String devIdStr) {
		try {

			SharedPreferences sp = context.getSharedPreferences("swwxid",
					Context.MODE_PRIVATE);
			if (sp != null) {

				SharedPreferences.Editor editor = sp.edit();
				editor.putString(SAVED_DEVICE_ID_KEY, devIdStr);
				editor.commit();
			}

		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	// 前缀"3"加上设备签名的md5
	private static String generateDevId(Context context) {
		String dids = getDeviceSignature(context);
		String devIdStr = "3" + Utils.md5(dids);
		return devIdStr;
	}

	// 获取设备签名信息
	private static String getDeviceSignature(Context context) {

		StringBuffer sb = new StringBuffer();
		// Missing identifiers are appended as the text null, e.g. null-null-abc123 when only the
		// Android ID is known.
		sb.append(getIMEI(context)).append('-')
				.append(getMacAddress(context)).append('-')
				.append(getAndroidId(context));

		return sb.toString();
	}

	private static boolean isSdInternal() {
		return deviceIdApiIMPL.isSdInternal();
	}

	private static String sensorDigest = null;

	private static String getSensorsDigest(Context context) {

		if (sensorDigest == null) {
			SensorManager sm = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
			// Sensors are bucketed by type 0 to 63; out-of-range types are ignored and a later
			// sensor of the same type overwrites an earlier one.
			Sensor[] sensorsByType = new Sensor[64];
			int sensorsSize = sensors.size();

			for (int i = 0; i < sensorsSize; ++i) {
				Sensor sensor = sensors.get(i);
				if (sensor.getType() < sensorsByType.length
						&& sensor.getType() >= 0)
					sensorsByType[sensor.getType()] = sensor;
			}

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < sensorsByType.length; ++i) {
				Sensor p = sensorsByType[i];
				if (p != null) {
					sb.append(i).append('.').append(p.getVendor())
							.append('-').append(p.getName()).append('-')
							.append(p.getVersion()).append('\n');
				}

			}
			// Each kept sensor adds a line like 1.vendor-name-version; the string's hashCode is
			// cached as decimal text, which can be negative, giving file names such as
			// .swwxid-123456.
			sensorDigest = String.valueOf(sb.toString().hashCode());
		}
		return sensorDigest;

	}

}
