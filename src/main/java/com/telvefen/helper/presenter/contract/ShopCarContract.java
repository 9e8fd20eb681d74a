/*
 * Pairs a view and a presenter whose getData takes two ints, mypage then count, and swapping them
 * still compiles. The view gets a bare ResultStringBean or an argumentless showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ResultStringBean;

public interface ShopCarContract {

    interface View extends BaseView {

        void showError();

        void showDel(ResultStringBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(int mypage, int count);
    }
}
