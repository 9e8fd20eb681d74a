package com.zaltedex.paymax;

/**
 * Outcome of one payment: a PaymaxSDK.CODE_* code, the PaymaxSDK.CHANNEL_* channel, and the
 * channel's own code and message where it gave them. Only CODE_SUCCESS means paid.
 */
public class PayResult {

    private final int code;
    private final int channel;
    private final int thirdPartyCode;
    private final String description;

    private PayResult(int code, int channel, int thirdPartyCode, String description) {
        this.code = code;
        this.channel = channel;
        this.thirdPartyCode = thirdPartyCode;
        this.description = description;
    }

    public static PayResult makeResult(int code, int channel) {
        return new PayResult(code, channel, 0, null);
    }

    public static PayResult makeResult(int code, int channel, int thirdPartyCode, String description) {
        return new PayResult(code, channel, thirdPartyCode, description);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + ", channel=" + channel + ", thirdPartyCode=" + thirdPartyCode
                + ", description=" + description + "}";
    }
}
