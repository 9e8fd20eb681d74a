/*
 * Parses the server charge JSON, checks that WeChat is installed and new enough to pay, and then
 * sends a PayReq built from the charge's credential fields. Errors found here are reported at once
 * through onPayFinished; a request that was sent reports nothing until WeChat answers later and
 * check turns that answer into a PayResult.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat channel: sends the charge's PayReq to the WeChat app. WeChat answers at the app's
 * wxapi.WXPayEntryActivity, which hands the answer to PaymaxSDK.onWxPayResp.
 */
public class WechatPay extends Pay {

    public WechatPay(PaymaxCallback callback, String json) {
        super(callback, json);
    }

    @Override
    public void pay(Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(mJson);
            // The "channel" value names the entry under "credential" that holds the WeChat fields;
            // if channel is "x", credential.x is read.
            JSONObject credential = jsonObject.getJSONObject("credential").getJSONObject(jsonObject.getString("channel"));
            String appId = credential.getString("appId");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            // The app id has to be registered with the API object before checking for WeChat or
            // sending the request.
            api.registerApp(appId);
            // A missing WeChat app ends the payment at once with CODE_ERROR_WX_NOT_INSTALL.
            if (!api.isWXAppInstalled()) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_NOT_INSTALL, PaymaxSDK.CHANNEL_WX));
            } else if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_NOT_SUPPORT_PAY, PaymaxSDK.CHANNEL_WX));
            } else {
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = credential.getString("partnerId");
                req.prepayId = credential.getString("prepayId");
                req.nonceStr = credential.getString("nonceStr");
                req.timeStamp = credential.getString("timeStamp");
                req.packageValue = credential.getString("packageValue");
                req.sign = credential.getString("sign");
                // sendReq returning false means WeChat was never reached; on true the callback
                // waits for the later answer.
                if (!api.sendReq(req))
                    onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_UNKNOW, PaymaxSDK.CHANNEL_WX));
            }
        } catch (JSONException e) {
            // A credential field missing from the charge ends in 4001, as in LKLPay.
            PayLog.e(e);
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_WX));
        }
    }

    /**
     * WeChat's answer (a PayResp) as a result: ERR_OK is paid, ERR_USER_CANCEL cancelled, any other
     * code CODE_ERROR_WX_UNKNOW.
     */
    public static PayResult check(BaseResp resp) {
        // For example ERR_COMM maps to CODE_ERROR_WX_UNKNOW, while resp.errCode and errStr are
        // still kept in the result as the channel's own code and message.
        int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? PaymaxSDK.CODE_SUCCESS
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? PaymaxSDK.CODE_FAIL_CANCEL : PaymaxSDK.CODE_ERROR_WX_UNKNOW;
        return PayResult.makeResult(code, PaymaxSDK.CHANNEL_WX, resp.errCode, resp.errStr);
    }
}
