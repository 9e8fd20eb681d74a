/*
 * Pairs a view and a presenter whose getData takes a string map. One view callback takes a
 * BaseBean wrapping a BaseChildBean of a ColleageBean list, and the other takes a BaseBean of a
 * plain string.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ColleageBean;

import java.util.List;
import java.util.Map;

public interface ColleagueContract {

    interface View extends BaseView {

        void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> bean);

        void showString(BaseBean<String> bean);

    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);

    }
}
