/*
 * Pairs a view and a presenter whose getData takes a string map. The view's only added callback is
 * an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;

import java.util.Map;

public interface SplashContract {

    interface View extends BaseView {

        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);

    }
}
