package com.zaltedex.paymax;

/**
 * Told once how a payment ended.
 */
public interface PaymaxCallback {
    void onPayFinished(PayResult result);
}
