/*
 * Pairs a view and a presenter whose getData takes a string map. Five of the view's six callbacks
 * each take a BaseBean around a different payload: OSSBean, a ConsulTypeBean list,
 * LitigantCaseBean, UserInfo and String. showError alone takes nothing, so it carries no detail.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;

import java.util.List;
import java.util.Map;

public interface LitigantCaseContract {

    interface View extends BaseView {

        void showContent(BaseBean<OSSBean> bean);

        void showInfo(BaseBean<List<ConsulTypeBean>> bean);

        void showError();

        void showCaseBean(BaseBean<LitigantCaseBean> bean);

        void showResult(BaseBean<UserInfo> bean);

        void showString(BaseBean<String> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
