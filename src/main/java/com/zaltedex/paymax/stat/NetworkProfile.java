package com.zaltedex.paymax.stat;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-SIM-slot device facts.
 */
public class NetworkProfile {

    /**
     * One {"slot", "imei"} entry per SIM slot, or null when the device has fewer than two slots
     * or will not tell (the caller has checked READ_PHONE_STATE).
     */
    public static JSONArray tryGetDoubleSimInfo(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null || tm.getPhoneCount() < 2) {
                return null;
            }
            JSONArray arr = new JSONArray();
            for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
                JSONObject obj = new JSONObject();
                obj.put("slot", slot);
                obj.put("imei", tm.getDeviceId(slot));
                arr.put(obj);
            }
            return arr;
        } catch (Throwable t) {
            return null;
        }
    }
}
