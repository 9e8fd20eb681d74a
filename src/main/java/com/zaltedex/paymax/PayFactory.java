/*
 * Turns a charge JSON string into the Pay object for its channel and reports failures straight to
 * the caller's callback. Util.getChannel reads the channel. On a parse error or an unsupported
 * channel, cb receives a PayResult and the method returns null, so a null result means the
 * callback has already been told.
 */
package com.zaltedex.paymax;

import com.zaltedex.paymax.pay.AliPay;
import com.zaltedex.paymax.pay.LKLPay;
import com.zaltedex.paymax.pay.Pay;
import com.zaltedex.paymax.pay.WechatPay;

import org.json.JSONException;

class PayFactory {

    static Pay createPay(PaymaxCallback cb, String charge) {
        Pay pay = null;

        int channel;
        try {
            channel = Util.getChannel(charge);
            PayLog.d("Parse channel is " + channel);
        } catch (JSONException e) {
            // Malformed JSON or a missing "channel" value ends here with CODE_ERROR_CHARGE_JSON.
            cb.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON,PaymaxSDK.CHANNEL_NOT_SUPPORT));
            PayLog.e(e);
            return null;
        }

        switch (channel) {
        case PaymaxSDK.CHANNEL_WX:
            pay = new WechatPay(cb, charge);
            break;
        case PaymaxSDK.CHANNEL_ALIPAY:
            pay = new AliPay(cb, charge);
            break;
            case PaymaxSDK.CHANNEL_LKL:
                pay= new LKLPay(cb,charge);
                break;

        // Reached for CHANNEL_NOT_SUPPORT, which getChannel returns for unknown channel names; pay
        // stays null.
        default:
            PayLog.d("Unsupport channel.");
            cb.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHANNEL,PaymaxSDK.CHANNEL_NOT_SUPPORT));
            break;
        }

        return pay;
    }
}
