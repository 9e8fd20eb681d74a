/*
 * Starts a Lakala payment through LKLPaySDK and turns the state it reports back into a PayResult
 * with channel 4. pay takes the channel's credential object from mJson, copies its fields into a
 * Bundle under the SDK's key names and starts the SDK with mHandler. The SDK later sends a message
 * whose Bundle carries payState, and LKLHandler forwards the matching result to the owning Pay.
 * Errors while preparing the Bundle are reported at once from pay with code 4001.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lkl.pay.ui.activity.LKLPaySDK;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class LKLPay extends Pay
{
    static class LKLHandler extends Handler
    {
        /**
         * Weak, so the Handler given to the SDK does not keep this payment object alive; once it
         * has been collected, results are dropped.
         */
        private WeakReference<Pay> mRef;

        public LKLHandler(Pay pay)
        {
            mRef = new WeakReference<Pay>(pay);
        }

        @Override
        public void handleMessage(Message msg)
        {
            Bundle bundle = (Bundle) msg.obj;
            String payState = bundle.get("payState").toString();

            // payState 0, 1 and 2 become success 2000, failure 4005 and cancel 4004; any other
            // value produces no callback at all.
            if (TextUtils.equals(payState, "0"))
            {
                onPayFinished(PayResult.makeResult(2000, 4, 0, "支付成功"));
            }
            else if (TextUtils.equals(payState, "1"))
            {
                onPayFinished(PayResult.makeResult(4005, 4, 1, "支付失败"));
            }
            else if (TextUtils.equals(payState, "2"))
            {
                onPayFinished(PayResult.makeResult(4004, 4, 2, "取消支付"));
            }
        }

        private void onPayFinished(PayResult result)
        {
            if (mRef.get() != null)
                mRef.get().onPayFinished(result);
        }
    }

    private LKLHandler mHandler;

    public LKLPay(PaymaxCallback callback, String jsonStr)
    {
        super(callback, jsonStr);

        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // LKLPay must be built on a thread that has one, and results are handled on that thread.
        mHandler = new LKLHandler(this);
    }

    @Override
    public void pay(final Activity activity)
    {
        try
        {
            // If getChargeString returned null or a key is missing, getBundle throws and the catch
            // below reports 4001.
            final Bundle bundle = getBundle(getChargeString(mJson));
            boolean flag = bundle.get("mercUserNo") != null;

            if (flag)
                LKLPaySDK.start(activity, bundle, mHandler);
            else
                onPayFinished(PayResult.makeResult(4301, 4, 1, "用户商户号为空"));

        }
        catch (Exception e)
        {
            PayLog.e(e);
            onPayFinished(PayResult.makeResult(4001, 4, 1, null));
        }
    }

    private Bundle getBundle(JSONObject bundleJSONObject) throws JSONException
    {
        Bundle bundle = new Bundle();
        bundle.putString("mercOrdNo", bundleJSONObject.getString("merchantOrderNo"));// 商户订单号
        bundle.putString("token", bundleJSONObject.getString("token"));// token鉴权信息
        bundle.putString("charset", "00");// 默认为00 UTF-8，（固定值）
        // Read as an int and stored as its decimal text, so 100 becomes "100".
        bundle.putString("totalAmount", String.valueOf(bundleJSONObject.getInt("totalAmount"))); // 交易金额
        bundle.putString("orderTime", bundleJSONObject.getString("orderTime")); // 交易日期
        bundle.putString("merchantName", bundleJSONObject.getString("merchantName")); // 商户名称
        bundle.putString("merchantId", bundleJSONObject.getString("merchantId")); // 商户号
        bundle.putString("mercUserNo", bundleJSONObject.getString("merchantUserNo")); // 用户商户号
        return bundle;
    }

    private JSONObject getChargeString(String data)
    {
        JSONObject temp = null;

        try
        {
            JSONObject jsonObject = new JSONObject(data);
            String channel = jsonObject.getString("channel");
            JSONObject credential = jsonObject.getJSONObject("credential");
            temp = credential.getJSONObject(channel);
        }
        catch (Exception e)
        {
            PayLog.e(e);
        }

        return temp;
    }
}
