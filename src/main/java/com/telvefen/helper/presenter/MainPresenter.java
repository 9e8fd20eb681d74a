/*
 * Presenter for the home screen that only stores the injected RetrofitHelper. Its one contract
 * method, getData, has an empty body, so this presenter sends no request.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.HomeContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getData() {

    }


}
