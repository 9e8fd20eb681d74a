package com.telvefen.helper.presenter;

import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.SplashContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for SplashContract's view. It holds the injected RetrofitHelper; SplashActivity makes
 * no request through it, so getData has an empty body.
 */
public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SplashPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> map) {

    }
}
