/*
 * Loads the home question list and changes an agency state through RetrofitHelper, reporting
 * results to the HomeContract view. Both requests are subscribed on a new thread and observed on
 * the Android main thread. Every view call is guarded by a null check on mView, so a reply that
 * arrives while there is no view is only logged or dropped. Network failures show a fixed message
 * through showError, and getData only logs the helper.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.HomeContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Injected once through the constructor and read by both request methods.
     */
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public HomePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Sends no request and only writes the injected helper's string form to the log, which shows
     * whether injection supplied it.
     */
    @Override
    public void getData() {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
    }

    /**
     * Fetches questions filtered by strTitle and passes the MineConsultBean reply to showData.
     */
    public void quesList(String strTitle){
        mRetrofitHelper.quesList(strTitle)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<MineConsultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and both kinds of timeout share one network-error
                        // message, shown only while mView is set.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException){
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                        }
                        // Every error reaches this log line, whichever branch ran above.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<MineConsultBean> quesRspVOList) {
                        if (mView != null) {
                            mView.showData(quesRspVOList);
                        }
                    }
                });
    }

    /**
     * Sends an agency-state change with no arguments. A success reply and a server error message
     * both reach the view through showString.
     */
    public void changeAgencyState(){
        mRetrofitHelper.changeAgencyState()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to showError and a CustomException goes to showString.
                        // Every error is also logged.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException){
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            if (mView != null) {
                                mView.showString(info);
                            }
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> quesRspVOList) {
                        // A successful reply is dropped if the view has gone by the time it
                        // arrives.
                        if (mView != null) {
                            mView.showString(quesRspVOList);
                        }
                    }
                });
    }


}
