/*
 * Sends route and transit-point requests through RetrofitHelper and hands each reply to the
 * RouteContract view. Every request method takes a parameter map, runs the call on a new
 * background thread and delivers callbacks on the Android main thread, so every view call happens
 * on the UI thread. Each subscriber checks mView for null before touching it, because a reply can
 * arrive when no view is held. Errors follow one pattern: timeouts show a fixed network-error
 * text, a CustomException shows its own message, and any other throwable is only logged. The
 * methods share no state beyond the injected helper and the inherited mView.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.MineRouteBean;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.RouteContract;
import com.telvefen.helper.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoutePresent extends RxPresenter<RouteContract.View> implements RouteContract.Presenter {

    /**
     * Set once by the constructor and used by every request method below; nothing in this class
     * reassigns it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RoutePresent(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Loads the route list; the map goes straight to mineRouteList, so its keys must be the ones
     * that endpoint expects. The reply is shown through showContent.
     */
    @Override
    public void getData(Map<String, String> map) {
        // subscribeOn puts the network call on a fresh thread and observeOn moves onNext and
        // onError onto the main thread, so the view can update widgets directly from these
        // callbacks.
        mRetrofitHelper.mineRouteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    // Nothing is done on completion; every result and failure is reported from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Returning here when mView is null also skips the log line at the end, so
                        // an error that arrives with no view leaves no log entry.
                        if (mView == null) return;
                        // Both timeout types share one fixed message. A throwable that is neither
                        // a timeout nor a CustomException reaches no view method and is only
                        // logged.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // The CustomException message is shown unchanged, so the text the user
                            // sees is whatever the exception was built with.
                            String errorMsg = ((CustomException) e).getMessage();
                            mView.showError(errorMsg);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> baseBean) {
                        if (mView != null) {
                            // The whole BaseBean, code included, goes to the view unchanged; any
                            // non-success code is left for the view to handle.
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    /**
     * Deletes a transit entry described by the map and reports the reply through showRoute, the
     * same callback that offonroutes feeds.
     */
    public void transitDelete(Map<String, String> map) {
        mRetrofitHelper.transitDelete(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if (mView != null) {
                            mView.showRoute(baseBean);
                        }
                    }
                });
    }

    /**
     * Switches routes on or off. is_off is final because the anonymous subscriber reads it later,
     * on the main thread, after this method has returned.
     */
    public void offonroutes(Map<String, String> map, final int is_off) {
        mRetrofitHelper.offonroutes(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error handling as getData: timeouts and CustomException messages
                        // are shown, anything else is only logged.
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        // Only a reply with code 1 reaches the view; any other code is dropped
                        // with neither showRoute nor showError called.
                        if (mView != null && 1 == baseBean.getCode()) {
                            // The success code is rewritten in the bean itself before the shared
                            // showRoute callback sees it: with is_off 1 a server code of 1 arrives
                            // as 2, with any other is_off it stays 1.
                            if (1 == is_off) {
                                baseBean.setCode(2);
                            }
                            mView.showRoute(baseBean);
                        }
                    }
                });
    }

    /**
     * Adds a route; the RouteBean reply goes to showRouteaAdd, which addquick and transitAdd also
     * feed, so the view gets the same callback from all three requests.
     */
    public void addRoutes(Map<String, String> map) {
        mRetrofitHelper.addRoutes(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> baseBean) {
                        if (mView != null) {
                            mView.showRouteaAdd(baseBean);
                        }
                    }
                });

    }

    /**
     * Same flow and error handling as addRoutes, but through the addquick endpoint.
     */
    public void addquick(Map<String, String> map) {
        mRetrofitHelper.addquick(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage();
                            mView.showError(errorMsg);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> baseBean) {
                        if (mView != null) {
                            mView.showRouteaAdd(baseBean);
                        }
                    }
                });

    }

    /**
     * Fetches transit points as a NetDotBean and passes the whole reply to showPonitList.
     */
    public void transitList(Map<String, String> map) {
        mRetrofitHelper.transitList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage();
                            mView.showError(errorMsg);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> baseBean) {
                        if (mView != null) {
                            mView.showPonitList(baseBean);
                        }
                    }
                });
    }

    /**
     * Adds a transit point; its RouteBean reply shares showRouteaAdd with addRoutes and addquick.
     */
    public void transitAdd(Map<String, String> map) {
        mRetrofitHelper.transitAdd(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> baseBean) {
                        if (mView != null) {
                            mView.showRouteaAdd(baseBean);
                        }
                    }
                });
    }

}
