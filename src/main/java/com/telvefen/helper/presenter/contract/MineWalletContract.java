/*
 * Pairs a view and a presenter whose getData takes a string map. The view has only two callbacks,
 * one taking a BaseBean of Siteinfo and one a BaseBean of string.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.Siteinfo;

import java.util.Map;

public interface MineWalletContract {

    interface View extends BaseView {

        void showContent(BaseBean<Siteinfo> bean);

        void showString(BaseBean<String> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
