/*
 * Loads and edits the user's personal details, fetches the data behind OSSBean and requests pages
 * of the message list. Each method subscribes to a RetrofitHelper Observable on a new thread and
 * calls the MineContract.View on the main thread: showResult, showString or showContent on
 * success, and showError on failure. Errors are handled differently for each call. The profile
 * requests report only timeouts and server code -8061. getOss also reports connection failures and
 * every server message. newsList reports every failure, so the list can stop loading.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.MineContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Set once by the injected constructor and shared by every request method below.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MinePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Required by MineContract.Presenter but does nothing; screens call the named methods instead.
     */
    @Override
    public void getData(Map<String, String> params) {
    }

    /**
     * 个人信息查询
     *
     */
    public void personalDetail() {
        // Takes no arguments, so the request itself must identify the user; the UserInfo bean goes
        // to showResult.
        mRetrofitHelper.personalDetail()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the two timeout types count as network failures here; other
                        // failures that are not server errors are only logged.
                        if (mView != null && (e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (mView != null && e instanceof CustomException) {
                            String imgPhth = ((CustomException) e).getMessage();
                            // Of the server errors, only code -8061 is shown, using the server's
                            // message. For example, code -8061 calls showError with that text,
                            // while code -1 leads only to the log line.
                            if (-8061 == ((CustomException) e).getCode()) {
                                mView.showError(imgPhth);
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> b) {
                        if (mView != null) {
                            mView.showResult(b);
                        }


                    }
                });


    }

    /**
     * 个人信息修改
     *
     * @param nickName
     * @param headPic
     * @param address
     * @param province
     * @param city
     * @param area
     * @param addStr
     * @param qm
     *
     */
    public void personalEdit(String nickName, String headPic, String address, String province, String city, String area, String addStr, String qm) {
        // Sends all eight profile values in this fixed order in one request; the reply bean goes
        // to showString.
        mRetrofitHelper.personalEdit(nickName, headPic, address, province, city, area, addStr, qm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rule as personalDetail: timeouts get the fixed message, and server
                        // errors are shown only for code -8061.
                        if (mView != null && (e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (mView != null && e instanceof CustomException) {
                            String imgPhth = ((CustomException) e).getMessage();
                            if (-8061 == ((CustomException) e).getCode()) {
                                mView.showError(imgPhth);
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showString(b);
                        }

                    }
                });
    }



    /**
     * 获取阿里云信息
     *
     */
    public void getOss() {
        // The OSSBean reply goes to showContent. On failure, a connection error gets the fixed
        // message, and a server error's message is shown whatever its code.
        mRetrofitHelper.getOss()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<OSSBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            // A CustomException here shows the server message through showError.
                            BaseBean<OSSBean> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<OSSBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }

                });
    }

    /**
     * 获取消息列表
     *
     */
    public void newsList(String current) {
        // The current value is passed through unchanged, and each reply bean goes to showResult,
        // the same callback personalDetail uses.
        mRetrofitHelper.newsList(current)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure reaches showError, so the list's spinners stop: a
                        // CustomException with the server message, any other with the fixed one.
                        if (mView == null) {
                            // The fragment's view is gone; the error is only logged.
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        } else {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> b) {
                        if (mView != null) {
                            mView.showResult(b);
                        }


                    }
                });
    }

    /**
     * This no-argument overload calls a different request. Its OSSBean reply goes to showContent
     * as getOss's does, while its error handling matches personalDetail's.
     */
    public void personalEdit() {
        mRetrofitHelper.personalEdit()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<OSSBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (mView != null && e instanceof CustomException) {
                            String imgPhth = ((CustomException) e).getMessage();
                            // Here too, only server code -8061 reaches the view; every other code
                            // is only logged.
                            if (-8061 == ((CustomException) e).getCode()) {
                                mView.showError(imgPhth);
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<OSSBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }


                    }
                });


    }

}
