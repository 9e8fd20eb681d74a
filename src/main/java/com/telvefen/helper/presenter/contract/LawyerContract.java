/*
 * Pairs a view and a presenter whose getData takes a string map. The view receives either a
 * LawyerBean or a ConsulTypeBean list inside a BaseBean, plus a showError with no argument.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;

import java.util.List;
import java.util.Map;

public interface LawyerContract {

    interface View extends BaseView {

        void showContent(BaseBean<LawyerBean> bean);

        void showInfo(BaseBean<List<ConsulTypeBean>> bean);

        void showError();

    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
