/*
 * Pairs a view and a presenter whose getData takes a string map. The view gets a LawyerBean or a
 * string, each in a BaseBean, or an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.LawyerBean;

import java.util.Map;

public interface LawerFirmContract {

    interface View extends BaseView {

        void showContent(BaseBean<LawyerBean> bean);

        void showError();

        void showString(BaseBean<String> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
