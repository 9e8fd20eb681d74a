package com.zaltedex.paymax.pay;

import android.app.Activity;

import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;

/**
 * WeChat channel. The app has no WeChat pay result screen, so a WeChat payment can never be
 * completed here: it always answers unpaid (CODE_ERROR_WX_NOT_SUPPORT_PAY).
 */
public class WechatPay extends Pay {

    public WechatPay(PaymaxCallback callback, String json) {
        super(callback, json);
    }

    @Override
    public void pay(Activity activity) {
        PayLog.d("Wechat pay is not supported.");
        onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_NOT_SUPPORT_PAY, PaymaxSDK.CHANNEL_WX));
    }
}
