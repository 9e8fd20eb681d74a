/*
 * Minimal view contract a presenter talks to; BaseActivity implements it with an empty showError.
 */
package com.telvefen.helper.base;

public interface BaseView {
    //提示消息
    void showError(String msg);


}
