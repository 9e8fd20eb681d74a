package com.zaltedex.paymax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * PaymaxSDK.pay as a caller makes it, from an Activity: each charge gets one answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymaxSDKTest {

    private static final String WX = "{\"channel\":\"wechat_app\",\"credential\":{\"wechat_app\":{\"appId\":\"wx1\","
            + "\"partnerId\":\"p1\",\"prepayId\":\"prepay1\",\"nonceStr\":\"n1\",\"timeStamp\":\"1600000000\","
            + "\"packageValue\":\"Sign=WXPay\",\"sign\":\"s1\"}}}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> codes = new ArrayList<>();

    private void pay(String charge) {
        PaymaxSDK.pay(activity, charge, result -> codes.add(result.getCode()));
    }

    /** WeChat's answer as WeChat delivers it: PayResp extras and the SDK's message keys, to WXPayEntryActivity. */
    private void answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class, Jobs.fromWeChat(WXPayEntryActivity.class, resp)).setup();
    }

    /** With WeChat installed, the charge goes to it as a PayReq; WeChat's answer reaches the caller. */
    @Test
    public void weChatPaysThroughTheWeChatApp() throws Exception {
        Jobs.installWeChat(activity.getPackageManager());

        pay(WX);
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("prepay1", sent.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals(List.of(), codes);
        answer(BaseResp.ErrCode.ERR_OK);
        pay(WX);
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        pay(WX);
        answer(BaseResp.ErrCode.ERR_COMM);
        assertEquals(List.of(PaymaxSDK.CODE_SUCCESS, PaymaxSDK.CODE_FAIL_CANCEL, PaymaxSDK.CODE_ERROR_WX_UNKNOW), codes);
    }

    /**
     * A charge that is not JSON or names no known channel, WeChat absent, and an LKL charge without
     * its credential: one answer each, its own code; a late WeChat answer reaches no other channel.
     */
    @Test
    public void errorsAnswerOnceWithTheirOwnCode() {
        pay("not json");
        pay("{\"channel\":\"paypal\"}");
        pay(WX);
        pay("{\"channel\":\"lakala_app\"}");
        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CODE_ERROR_CHANNEL, PaymaxSDK.CODE_ERROR_WX_NOT_INSTALL,
                PaymaxSDK.CODE_ERROR_CHARGE_JSON), codes);
    }
}
