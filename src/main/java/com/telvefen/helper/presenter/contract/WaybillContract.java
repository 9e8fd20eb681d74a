/*
 * Pairs a view and a presenter whose getData takes a string map. The view gets a BannerBean, a
 * ResultBean, a RouteWaybillBean or a NumberDetail, each inside a BaseBean. It also gets a bare
 * URL string in showImg and an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.NumberDetail;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;

import java.util.Map;

public interface WaybillContract {

    interface View extends BaseView {

        void showBanner(BaseBean<BannerBean> bean);

        void showSign(BaseBean<ResultBean> bean);

        void showContent(BaseBean<RouteWaybillBean> bean);

        void showCount(BaseBean<NumberDetail> bean);

        void showImg(String url);

        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);

    }
}
