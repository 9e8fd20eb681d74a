/*
 * Pairs a view and a presenter whose getData takes no arguments at all, unlike the map-based
 * contracts.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.GoodsDetailBean;
import com.telvefen.helper.moder.bean.MineConsultBean;

public interface HomeContract {

    interface View extends BaseView {

        void showContent(GoodsDetailBean bean);

        void showString(BaseBean<String> bean);

        /**
         * Overloads showContent on GoodsDetailBean and on ColleageBean, and both arrive bare, not
         * inside a BaseBean. Passing a plain null needs a cast to choose one overload.
         */
        void showContent(ColleageBean bean);

        void showError();

        void showData(BaseBean<MineConsultBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();
    }
}
