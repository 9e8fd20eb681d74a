/*
 * Pairs a view and a presenter whose getData takes a string map. The view receives an OSSBean, a
 * string or a LawyerBean, each in a BaseBean, or an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.OSSBean;

import java.util.Map;

public interface PersonInfoContract {

    interface View extends BaseView {

        void showContent(BaseBean<OSSBean> bean);

        void showString(BaseBean<String> bean);

        void showBean(BaseBean<LawyerBean> bean);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
