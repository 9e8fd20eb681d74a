/*
 * Pairs a view and a presenter whose getData takes a string map. The view has four callbacks, each
 * taking a BaseBean around a MineRouteBean, a RouteBean, a string or a NetDotBean.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;

import java.util.Map;

public interface RouteContract {

    interface View extends BaseView {

        void showContent(BaseBean<MineRouteBean> bean);

        void showRouteaAdd(BaseBean<RouteBean> bean);

        void showRoute(BaseBean<String> bean);

        /**
         * Has the same name and signature as NetDotContract.View.showPonitList, so one class
         * implementing both views satisfies both with a single method.
         */
        void showPonitList(BaseBean<NetDotBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
