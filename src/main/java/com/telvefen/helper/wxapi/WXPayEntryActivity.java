package com.telvefen.helper.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.telvefen.helper.app.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltedex.paymax.PaymaxSDK;

/**
 * WeChat delivers the answer to a WeChat Pay request here (the SDK requires this name); it goes on
 * to the payment PaymaxSDK.pay started.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PaymaxSDK.onWxPayResp(baseResp);
    }
}
