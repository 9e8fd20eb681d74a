/*
 * Pairs a view and a presenter whose getData takes an id and a type as two strings rather than a
 * map. The view receives a ProofFragmentBean list, an OSSBean, a string, a LitigantCaseBean or a
 * UserInfo, each inside a BaseBean. showError takes nothing.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;

import java.util.List;

public interface ProofContract {

    interface View extends BaseView {

        void showInfo(BaseBean<List<ProofFragmentBean>> bean);

        void showContent(BaseBean<OSSBean> bean);

        void showString(BaseBean<String> bean);

        void showError();

        void showCase(BaseBean<LitigantCaseBean> bean);

        void showResult(BaseBean<UserInfo> bean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Both parameters are Strings, so swapping id and type still compiles; keep the
         * argument order.
         */
        void getData(String id, String type);
    }

}
