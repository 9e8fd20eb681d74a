/*
 * Holds a payment's callback and charge JSON; each subclass implements pay and reports its outcome
 * through onPayFinished.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;

/**
 * One payment through a channel: mJson is the server's charge object.
 */
public abstract class Pay {

    private final PaymaxCallback mCallback;
    protected final String mJson;

    public Pay(PaymaxCallback callback, String json) {
        this.mCallback = callback;
        this.mJson = json;
    }

    public abstract void pay(Activity activity);

    public void onPayFinished(PayResult result) {
        // With a null callback the result is dropped silently.
        if (mCallback != null) {
            mCallback.onPayFinished(result);
        }
    }
}
