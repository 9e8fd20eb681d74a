/*
 * Public entry point for starting a payment and for routing WeChat's pay answer back to it. pay
 * builds a Pay through PayFactory and keeps it in the static mPay before starting it. onWxPayResp
 * later finds that pending WeChat payment there, passes it the checked result and clears it. Only
 * one payment is tracked at a time, because each pay call replaces mPay.
 */
package com.zaltedex.paymax;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zaltedex.paymax.pay.Pay;
import com.zaltedex.paymax.pay.WechatPay;

public class PaymaxSDK {
	/**
	 * The payment awaiting an answer; null when creation failed or after a WeChat answer has been
	 * delivered.
	 */
	protected static Pay mPay;

	//返回错误码
	public final static int CHANNEL_NOT_SUPPORT=-1;
	/**
	 * Channel ids returned by Util.getChannel, which PayFactory switches on.
	 */
	public final static int CHANNEL_WX=1;
	public final static int CHANNEL_ALIPAY=2;
    public final static int CHANNEL_LKL=4;
	/**
	 * Result codes passed to PaymaxCallback through PayResult.
	 */
	public final static int CODE_ERROR_CHARGE_JSON=4001;
	public final static int CODE_ERROR_CHARGE_PARAMETER=4002;
	public final static int CODE_ERROR_CHANNEL=4003;
	public final static int CODE_FAIL_CANCEL=4004;
	public final static int CODE_ERROR_FAIL=4005;//支付失败
    public final static int CODE_ERROR_WX_NOT_INSTALL=4101;//微信未安装
    public final static int CODE_ERROR_WX_NOT_SUPPORT_PAY=4102;//不支持支付
    public final static int CODE_ERROR_WX_UNKNOW=4103;//其他错误
    public final static int CODE_SUCCESS=2000;
	public final static int CODE_ERROR_ALI_DEAL =4201;//跳转支付宝出错
	public final static int CODE_ERROR_ALI_CONNECT =4202;//连接支付宝出错
	public final static int CODE_ERROR_LAK_USER_NO_NULL=4301;

	public static void pay(Activity activity,String charge,PaymaxCallback cb) {
		PayLog.i("PaymaxSDK version:1.3.0");
		PayLog.d("Start Pay : " + charge);
		Pay pay = PayFactory.createPay(cb,charge);
		// A null Pay means PayFactory already reported the error to cb. mPay is cleared so that a
		// late WeChat answer is not delivered to an earlier payment.
		if (pay == null){
            mPay = null;
		} else {
            // Stored before pay.pay starts the channel, so an answer arriving through onWxPayResp
            // can find it.
            mPay = pay;
            pay.pay(activity);
        }
	}

	/** WeChat's answer, which reaches the app's wxapi.WXPayEntryActivity, to the pending WeChat pay. */
	public static void onWxPayResp(BaseResp resp) {
		// Ignores the answer when no payment is pending or the pending one is not WeChat.
		if (!(mPay instanceof WechatPay)) return;
		mPay.onPayFinished(WechatPay.check(resp));
		// Cleared after delivery, so a repeated answer is dropped.
		mPay = null;
	}
}
