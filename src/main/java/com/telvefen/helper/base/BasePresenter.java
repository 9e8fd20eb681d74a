/*
 * Presenter contract: BaseActivity passes itself to attachView after injection, and detachView is
 * the matching counterpart.
 */
package com.telvefen.helper.base;

public interface BasePresenter<T extends BaseView> {


    void attachView(T mRootView);

    void detachView();
}
