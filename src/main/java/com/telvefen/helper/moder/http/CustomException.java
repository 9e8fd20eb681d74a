package com.telvefen.helper.moder.http;

/**
 * Thrown by GsonResponseBodyConverterEr for a reply whose state is "error" (-1) or
 * "exception" (-2); the message is the reply's "content".
 */
public class CustomException extends RuntimeException {

    private int code;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
