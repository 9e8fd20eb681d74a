/*
 * Maps the "channel" field of a charge JSON string to one of PaymaxSDK's channel ids; for example,
 * "alipay_app" gives CHANNEL_ALIPAY. PayFactory uses the result to pick a Pay.
 */
package com.zaltedex.paymax;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    static int getChannel(String charge) throws JSONException {
        // Returned for any channel name not matched below.
        int id = PaymaxSDK.CHANNEL_NOT_SUPPORT;

        // Throws JSONException for unparsable text or a missing "channel" value, which PayFactory
        // reports as a JSON error.
        JSONObject jsonObj = new JSONObject(charge);
        String channel = jsonObj.getString("channel");

        switch (channel) {
        case "wechat_app":
            id = PaymaxSDK.CHANNEL_WX;
            break;
        case "alipay_app":
            id = PaymaxSDK.CHANNEL_ALIPAY;
            break;
        case "lakala_app":
            id = PaymaxSDK.CHANNEL_LKL;
            break;
        }

        return id;
    }
}
