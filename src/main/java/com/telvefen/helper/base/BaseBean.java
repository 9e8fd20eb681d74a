package com.telvefen.helper.base;

/**
 * Reply envelope of the backend. GsonResponseBodyConverterEr reads "state" itself; the rest is
 * mapped here. code 1 means success; code2 is set only on the client.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T content;
    private T data;
    private int code2;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode2() {
        return code2;
    }

    public void setCode2(int code2) {
        this.code2 = code2;
    }
}
