/*
 * Pairs a view with a presenter whose getData takes a map of string request parameters. Most view
 * callbacks each receive a BaseBean around a different payload type. showImg instead takes a bare
 * URL string, and showError takes nothing.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.RouteListBean;
import com.telvefen.helper.moder.bean.SellerFirstBean;
import com.telvefen.helper.moder.bean.UserInfo;

import java.util.List;
import java.util.Map;

public interface BindEnterpriseContract {

    interface View extends BaseView {

        void showImg(String url);

        void ListSeller(BaseBean<List<NameAuthenBean>> bean);

        void showInfo(BaseBean<SellerFirstBean> bean);

        void showLoadList(BaseBean<LoadBeanlList> bean);

        void showRouteList(BaseBean<RouteListBean> bean);

        void showUserInfo(BaseBean<UserInfo> bean);

        void showSeller(BaseBean<NameAuthenBean> bean);

        void showContent(BaseBean<String> bean);

        void showError();
    }

    /**
     * The type argument is this contract's own View, so an implementation is tied to these
     * callbacks and not to another contract's.
     */
    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
