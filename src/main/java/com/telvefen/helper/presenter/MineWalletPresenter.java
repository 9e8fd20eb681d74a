/*
 * Sends wallet requests to the server through the injected RetrofitHelper and hands results to the
 * attached view. accountMoney, accountFlow and cashQuery deliver a BaseBean<Siteinfo> to
 * showContent, and cashApply delivers a BaseBean<String> to showString. Each request is subscribed
 * as soon as its method is called, runs on a new thread and calls back on the Android main thread.
 * The only state is the RetrofitHelper and the view reference mView inherited from RxPresenter,
 * and a success that arrives while mView is null is dropped.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.MineWalletContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound to MineWalletContract.View; mView is not declared here but inherited from RxPresenter, and
 * a view must be attached there for results to be shown.
 */
public class MineWalletPresenter extends RxPresenter<MineWalletContract.View> implements MineWalletContract.Presenter {

    /**
     * Shared by all four request methods and set once, by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger builds this through MineWalletPresenter_Factory, which passes the RetrofitHelper
     * taken from its provider.
     */
    @Inject
    public MineWalletPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * 账户余额
     */
    public void accountMoney() {
        // subscribeOn moves the network call off the caller's thread, with a new thread for each
        // call; observeOn brings every callback back to the Android main thread, where the view
        // may be updated.
        mRetrofitHelper.accountMoney()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and timeout failures reach the view with the fixed message,
                        // a CustomException with its own message; any other error is only logged.
                        if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(e.getMessage());
                        }
                        // Runs for every error, including those already shown to the view.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> baseBean) {
                        // A response that arrives after the view is detached is discarded, not
                        // queued.
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    @Override
    public void getData(Map<String, String> params) {

    }

    /**
     * 账户流量
     */
    public void accountFlow() {
        // Same threading as accountMoney, and results go to the same showContent callback that
        // accountMoney and cashQuery use.
        mRetrofitHelper.accountFlow()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> baseBean) {
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    /**
     * 提现申请
     */
    public void cashApply(String amount, String bankId, String bankName, String bankUserName) {
        // The four arguments are passed to RetrofitHelper.cashApply in this order; the reply has a
        // String payload, so it goes to showString instead of showContent.
        mRetrofitHelper.cashApply(amount, bankId, bankName, bankUserName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // For example, a CustomException with message m puts m on screen,
                            // while a refused connection or a timeout shows the fixed message.
                            mView.showError(e.getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if (mView != null) {
                            mView.showString(baseBean);
                        }
                    }
                });
    }

    /**
     * 提现查询
     */
    public void cashQuery() {
        // Same threading and error handling as accountMoney; the result goes to showContent.
        mRetrofitHelper.cashQuery()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(e.getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> baseBean) {
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }
}
