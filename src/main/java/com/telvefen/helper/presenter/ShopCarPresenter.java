/*
 * Receives a RetrofitHelper through its @Inject constructor and keeps it in a field for the
 * shop-car contract; getData takes a page number and page size, and the other operations take a
 * car id, an id, or a PostBean.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.ShopCarContract;

import javax.inject.Inject;

public class ShopCarPresenter extends RxPresenter<ShopCarContract.View> implements ShopCarContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShopCarPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getData(int page, int pageSize) {

    }

    public void deleteGoods(String car_id) {

    }

    public void addGoods(int car_id) {

    }

    public void minQu(int car_id) {

    }

    public void editQuantity(int id, PostBean bean) {

    }
}
