package com.telvefen.helper.base;

/**
 * Second envelope level, nested in BaseBean where the payload sits under "data".
 */
public class BaseChildBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
