/*
 * Pairs a view and a presenter whose getData takes a string map. The view gets a bare URL string
 * in showImg, or an OSSBean, a string or a UserInfo, each wrapped in a BaseBean.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;

import java.util.Map;

public interface MineContract {

    interface View extends BaseView {

        void showImg(String url);

        void showContent(BaseBean<OSSBean> bean);

        void showString(BaseBean<String> bean);

        void showResult(BaseBean<UserInfo> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
