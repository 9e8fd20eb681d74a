/*
 * Presenter for the address and customer screens, in which only upLoad sends a request. It sends
 * one multipart file through RetrofitHelper.upfile on a new thread and passes the returned string
 * to the view's showImg on the main thread. A connection failure or a timeout goes to showError
 * with a fixed message, and a CustomException's message is also passed to showImg. The remaining
 * methods only log the helper reference or have empty bodies.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.MineAddressContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAddressPresenter extends RxPresenter<MineAddressContract.View> implements MineAddressContract.Presenter {
    /**
     * Set once by the injected constructor; upLoad is the only method here that calls it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MineAddressPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {
        // Only logs the helper reference; nothing is sent and the view gets no callback.
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }



    public void customerList(Map<String, String> params){
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }

    /**
     * The caller builds the whole part, both its form field name and its body, and it is passed on
     * unchanged.
     */
    public void upLoad(MultipartBody.Part file){
            mRetrofitHelper.upfile(file)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed connection or a timeout is reported to the view as a
                            // network error.
                            if (e instanceof SocketTimeoutException
                                    || e instanceof TimeoutException
                                    || e instanceof ConnectException) {
                                mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                            } else if (e instanceof CustomException) {
                                // The CustomException message is treated as the image path and
                                // goes to showImg exactly as a successful reply would.
                                String imgPhth = ((CustomException) e).getMessage();
                                mView.showImg(imgPhth);
                            }
                            LogUtils.d("error>>>>>" + e);
                        }

                        @Override
                        public void onNext(String b) {
                            // The returned string is passed to showImg as it is, and it is dropped
                            // if the view has been detached.
                            if (mView != null) {
                                mView.showImg(b);
                            }


                        }
                    });


    }

    public void addAddress(Map<String, String> params){
        // These add and edit methods only log the helper reference and send no request.
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }

    public void customerAdd(Map<String, String> params){
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }

    public void customerEdit(Map<String, String> params){
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }

    public void editAddress(Map<String, String> params){
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
    }

    /**
     * These three methods have empty bodies, so calling them has no effect.
     */
    public void deleteAddress(Map<String, String> params) {
    }

    public void customerDelete(Map<String, String> params) {
    }

    public void ressDefault(Map<String, String> params) {
    }
}
