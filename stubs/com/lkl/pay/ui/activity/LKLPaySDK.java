// Stand-in for the Lakala payment SDK's LKLPaySDK (com.lkl.pay.ui.activity), which no registry
// serves. The payment channel is not rebuilt: every payment answers unpaid (payState "1").
// Only a test may set another answer, through setTestPayState.
package com.lkl.pay.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class LKLPaySDK {

    private static final String UNPAID = "1";
    private static String payState = UNPAID;

    public static void start(Activity activity, Bundle bundle, Handler handler) {
        Bundle result = new Bundle();
        result.putString("payState", payState);
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /** For tests only: the payState the next payments answer; null goes back to unpaid. */
    public static void setTestPayState(String state) {
        payState = state == null ? UNPAID : state;
    }
}
