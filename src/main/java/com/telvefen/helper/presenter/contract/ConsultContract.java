/*
 * Pairs a view and a presenter whose getData takes a string map. The view takes a MineConsultBean,
 * a ConsulTypeBean list or a string, each inside a BaseBean.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.MineConsultBean;

import java.util.List;
import java.util.Map;

public interface ConsultContract {

    interface View extends BaseView {

        void showData(BaseBean<MineConsultBean> bean);

        void showInfo(BaseBean<List<ConsulTypeBean>> bean);

        void showContent(BaseBean<String> bean);

        /**
         * Takes no argument, so no error detail reaches the view.
         */
        void showError();
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);
    }
}
