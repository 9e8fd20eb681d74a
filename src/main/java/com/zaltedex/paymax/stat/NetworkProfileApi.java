/*
 * Reports whether a default proxy host is set, maps telephony network type codes to names, and
 * packs CDMA coordinates into JSON. The SIM, Wi-Fi and cell queries return null here for
 * subclasses to override. The TelephonyManager is fetched lazily through init on first use and
 * kept in a field that subclasses reuse.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkProfileApi {

    /**
     * Indexed directly by the TelephonyManager network type code, so the order must follow those
     * constants; for example, code 13 yields LTE.
     */
    private final static String[] NETWORK_TYPES = {"UNKNOWN", "GPRS",
            "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA", "HSUPA",
            "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP"};
    protected TelephonyManager telManager;

    protected NetworkProfileApi() {
        super();
    }
    protected void init(Context context) {
        telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getSimGid1(Context context){
        return null;
    }

    public boolean hasNetworkProxy() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public JSONArray getCurrentWifiScannable(Context context){
        return null;
    }

    public JSONArray getScannableBaseStations(Context context){
        return null;
    }

    public String getNetWorkTypeString(int networkType){
        if(networkType >= 0 && networkType < NETWORK_TYPES.length){
            return NETWORK_TYPES[networkType];
        }
        // Negative codes, or codes past the table such as 16, come back as their decimal text.
        return String.valueOf(networkType);
    }

    public String getPhoneNetWorkType(Context context) {
        // Stays UNKNOWN if init or getNetworkType throws.
        String type = NETWORK_TYPES[0];
        try {
            if(telManager == null){
                init(context);
            }
            int networkType = telManager.getNetworkType();
            type = getNetWorkTypeString(networkType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return type;
    }

    public JSONObject getCdmaLocationJson(int latitude, int longitude) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("lat", latitude);
            obj.put("lng", longitude);
            // qd = quarter second
            obj.put("unit", "qd");
        } catch (Throwable ignored) {

        }
        return obj;
    }
}
