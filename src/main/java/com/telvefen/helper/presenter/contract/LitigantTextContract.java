/*
 * Pairs a view and a presenter whose getData takes a single case id string rather than a map. The
 * view receives a TextTypeBean list, one TextTypeBean or a string, each in a BaseBean.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.TextTypeBean;

import java.util.List;

public interface LitigantTextContract {

    interface View extends BaseView {

        void showSub(BaseBean<List<TextTypeBean>> bean);

        void showCaseBean(BaseBean<TextTypeBean> bean);

        void showString(BaseBean<String> bean);

    }

    interface Presenter extends BasePresenter<View> {

        void getData(String caseId);
    }
}
