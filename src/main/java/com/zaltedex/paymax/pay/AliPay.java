/*
 * Starts an Alipay payment and turns the SDK's result string into a PayResult. pay takes the
 * orderInfo string out of the charge JSON in mJson and hands it to the blocking PayTask.pay on a
 * new thread. It then passes the returned text through check and reports the outcome with
 * onPayFinished. check is static, so it can also be used on its own for any Alipay result string.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 支付宝支付
 */
public class AliPay extends Pay
{
	/**
	 * Captures the digits inside resultStatus={...} and the text inside the following memo braces;
	 * find is used, so the pair may sit anywhere in the result.
	 */
	private static final Pattern sPattern = Pattern.compile("resultStatus=\\{(\\d+?)\\};memo=\\{(.*?)\\}");


	public AliPay(PaymaxCallback callback,String jsonStr)
	{
		super(callback, jsonStr);
	}

	@Override
	public void pay(final Activity activity)
	{
		// PayTask.pay blocks until the user is done, so it runs on its own thread, and
		// onPayFinished is called from that worker thread.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				final String strOrderInfo = getChargeString(mJson);
				// 调用支付接口，获取支付结果

				PayTask payTask = new PayTask(activity);
				String aliResult = payTask.pay(strOrderInfo,true);
				Log.d("magical","aliResult="+aliResult);
				onPayFinished(check(aliResult));
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	/**
	 * 检查alipay结果
	 *
	 * @return PayResult
	 */
	public static PayResult check(String aliResult)
	{
		PayResult statusCode;

		Matcher matcher = sPattern.matcher(aliResult);
		 if(matcher.find()){
			 int statusInt = Integer.parseInt(matcher.group(1));
			 String msg = matcher.group(2);
			 // Alipay statuses map to codes with channel 2: 9000 gives 2000, 8000 gives 4201, 4000
			 // gives 4005, 6001 gives 4004 and anything else 4202; e.g.
			 // resultStatus={6001};memo={cancel} gives makeResult(4004, 2, 6001, "cancel").
			 switch (statusInt) {
				 case 9000:
					 PayLog.d("Pay is CODE_SUCCESS.");
					 statusCode = PayResult.makeResult(2000, 2,statusInt,msg);
					 break;
				 case 8000:
					 PayLog.d("Pay is CODE_ERROR_ALI_DEAL.");
					 statusCode = PayResult.makeResult(4201, 2,statusInt,msg);
					 break;
				 case 4000:
					 PayLog.d("Pay is CODE_ERROR_FAIL.");
					 statusCode = PayResult.makeResult(4005,2,statusInt,msg);
					 break;
				 case 6001:
					 PayLog.d("Pay is CODE_ERROR_CANCEL.");
					 statusCode = PayResult.makeResult(4004,2,statusInt,msg);
					 break;
				 default:
					 PayLog.d("Pay is CODE_ERROR_ALI_CONNECT.");
					 statusCode = PayResult.makeResult(4202,2,statusInt,msg);
					 break;
			 }
		 }else{
			 PayLog.d("Pay is CODE_ERROR_FAIL.");
			 //if fail to match pattern ,maybe pay fail.
			 statusCode = PayResult.makeResult(4005,2);
		 }


		return statusCode;
	}

	/**
	 * 提取charge object 的alipy orderinfo部分
	 *
	 * @return String
	 */
	private String getChargeString(String data)
	{
		String orderInfoData = "";
		try
		{
			JSONObject jsonObject = new JSONObject(data);
			String channel = jsonObject.getString("channel");
			JSONObject credential = jsonObject.getJSONObject("credential");
			// Expects {"channel": c, "credential": {c: {"orderInfo": ...}}}; on any parse or
			// missing-key error the exception is logged and the empty string is returned, which
			// pay still sends to PayTask.
			orderInfoData = credential.getJSONObject(channel).getString("orderInfo");
		}
		catch (Exception e)
		{
			PayLog.e(e);
		}

		return orderInfoData;
	}
}
