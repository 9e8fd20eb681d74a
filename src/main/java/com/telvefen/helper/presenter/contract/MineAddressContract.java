/*
 * Pairs a view and a presenter whose getData takes a string map. The view receives an AddressBean
 * list or a single AddressBean in a BaseBean, a bare URL string in showImg, or an argumentless
 * showError.
 */
package com.telvefen.helper.presenter.contract;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BasePresenter;
import com.telvefen.helper.base.BaseView;
import com.telvefen.helper.moder.bean.AddressBean;

import java.util.List;
import java.util.Map;

public interface MineAddressContract {

    interface View extends BaseView {

        void showImg(String url);

        void showError();

        void showContent(BaseBean<List<AddressBean>> bean);

        void showResult(BaseBean<AddressBean> bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(Map<String, String> map);

    }
}
