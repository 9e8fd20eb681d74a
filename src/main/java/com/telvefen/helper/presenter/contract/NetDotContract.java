/*
 * Pairs a view and a presenter whose getData takes a string map. The view gets a bare URL string
 * in showImg, and a string or a NetDotBean wrapped in a BaseBean.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.NetDotBean;

import java.util.Map;

public interface NetDotContract {

    interface View extends BaseView {

        void showImg(String url);

        void showResult(BaseBean<String> bean);

        void showPonitList(BaseBean<NetDotBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
