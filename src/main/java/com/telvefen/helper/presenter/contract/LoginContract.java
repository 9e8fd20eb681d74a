/*
 * Pairs a view and a presenter whose getData takes a string map. The view receives a string or a
 * Siteinfo in a BaseBean, or an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.Siteinfo;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {

        void showError();

        void showContent(BaseBean<String> bean);

        void showInfo(BaseBean<Siteinfo> bean);

        /**
         * Has the same signature as showInfo, so calling the wrong one of the two still compiles.
         */
        void showData(BaseBean<Siteinfo> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
