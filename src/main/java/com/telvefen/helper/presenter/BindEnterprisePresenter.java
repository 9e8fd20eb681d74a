/*
 * Sends enterprise binding, authentication, listing and file-upload requests through
 * RetrofitHelper and hands each response to a BindEnterpriseContract.View. Every public method
 * follows the same path: pass the caller's map (or the multipart part) to one RetrofitHelper call,
 * run it on a new thread, switch to the Android main thread, then hand the result to one view
 * method in onNext. The only state is the injected RetrofitHelper and the view field inherited
 * from RxPresenter. Every onNext checks that view for null, so a response that arrives after the
 * view has gone is dropped. Failure handling differs from method to method and is described at
 * each one.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.RouteListBean;
import com.telvefen.helper.moder.bean.SellerFirstBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.BindEnterpriseContract;
import com.telvefen.helper.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each call builds its own subscription and keeps nothing on the presenter, so several requests
 * can be in flight at once. Their results reach the view in whatever order they finish.
 */
public class BindEnterprisePresenter extends RxPresenter<BindEnterpriseContract.View>
        implements BindEnterpriseContract.Presenter {

    /**
     * Set once by the constructor and used by every request method below.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Called by BindEnterprisePresenter_Factory, which passes the RetrofitHelper it gets from its
     * provider.
     */
    @Inject
    public BindEnterprisePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    /**
     * Fetches shop data through RetrofitHelper.shopList and delivers it to showInfo. On failure, a
     * CustomException's message goes to showImg rather than showError. Timeouts and every other
     * error get the fixed network-error message.
     */
    @Override
    public void getData(Map<String, String> map) {

        // subscribeOn moves the network call off the caller's thread, and observeOn brings every
        // callback back to the main thread, so the view methods below are called there.
        mRetrofitHelper.shopList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<SellerFirstBean>>() {
                    // Nothing happens on completion in any method of this class; onNext alone
                    // carries the result.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            // The view is detached, so the error is only logged below.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            // The server's message goes to showImg, the same view method that
                            // upLoad uses for its result.
                            mView.showImg(str);
                        } else {
                            mView.showError("网络异常!");
                        }

                        // Every error is logged. Other types get the fixed message as well.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<SellerFirstBean> result) {
                        if (mView != null) {
                            mView.showInfo(result);
                        }
                    }
                });
    }

    /**
     * Sends the map through RetrofitHelper.comAuth and passes the returned UserInfo to
     * showUserInfo. A timeout shows the fixed network-error message and a CustomException shows
     * its own message. Any other error falls through both branches and is only logged.
     */
    public void shopBind(Map<String, String> map) {

        mRetrofitHelper.comAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            mView.showError(str);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> result) {
                        if (mView != null) {
                            mView.showUserInfo(result);
                        }
                    }
                });
    }

    /**
     * Calls RetrofitHelper.shopBind and shares showUserInfo with shopBind. Every failure is
     * logged and passed to showError.
     */
    public void mineBind(Map<String, String> map) {

        // The helper call here is RetrofitHelper.shopBind, while the presenter's shopBind method
        // uses comAuth, so presenter method names and helper method names do not match one to one.
        mRetrofitHelper.shopBind(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // For example, a CustomException carrying the server's text shows that
                            // text. A timeout or any other throwable shows the fixed network-error
                            // message.
                            mView.showError(e instanceof CustomException ? e.getMessage() : "网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> result) {
                        if (mView != null) {
                            mView.showUserInfo(result);
                        }
                    }
                });
    }

    /**
     * On success the result goes to showContent. Failures go to showError.
     */
    public void saveAuth(Map<String, String> map) {

        mRetrofitHelper.saveAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e instanceof CustomException ? e.getMessage() : "网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> result) {
                        if (mView != null) {
                            mView.showContent(result);
                        }
                    }
                });
    }

    /**
     * Same shape as saveAuth: the result goes to showContent on success, and failures go to
     * showError.
     */
    public void applyemplyee(Map<String, String> map) {

        // Calls the no-argument showError, so unlike saveAuth no message text reaches the view on
        // failure.
        mRetrofitHelper.applyemplyee(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> result) {
                        if (mView != null) {
                            mView.showContent(result);
                        }
                    }
                });
    }

    /**
     * Delivers a list of NameAuthenBean to ListSeller. An empty list still reaches ListSeller, and
     * a failed request goes to showError.
     */
    public void claimseller(Map<String, String> map) {

        mRetrofitHelper.claimseller(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NameAuthenBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e instanceof CustomException ? e.getMessage() : "网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<NameAuthenBean>> result) {
                        if (mView != null) {
                            // The BaseBean-wrapped list is passed whole; the presenter neither
                            // inspects nor filters it.
                            mView.ListSeller(result);
                        }
                    }
                });
    }

    /**
     * Fetches a single NameAuthenBean and passes it to showSeller. Errors are only logged, so the
     * view gets no callback at all when this request fails.
     */
    public void getAuth(Map<String, String> map) {

        mRetrofitHelper.getAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NameAuthenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NameAuthenBean> result) {
                        if (mView != null) {
                            mView.showSeller(result);
                        }
                    }
                });
    }

    /**
     * A showContent caller that reports failures to the view. Timeouts and CustomException
     * messages both go through showError.
     */
    public void auth(Map<String, String> map) {

        mRetrofitHelper.auth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors that are neither timeouts nor CustomException match no branch and
                        // are only logged.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            mView.showError(str);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> result) {
                        if (mView != null) {
                            mView.showContent(result);
                        }
                    }
                });
    }

    /**
     * Delivers results the same way as getAuth, but through RetrofitHelper.serchAuth: the result
     * goes to showSeller and failures are only logged.
     */
    public void serchAuth(Map<String, String> map) {

        mRetrofitHelper.serchAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NameAuthenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NameAuthenBean> result) {
                        if (mView != null) {
                            mView.showSeller(result);
                        }
                    }
                });
    }

    /**
     * Fetches routes for showRouteList. Timeouts get the fixed message, and a CustomException's
     * message goes to showImg as in getData. Other errors are only logged.
     */
    public void routeList(Map<String, String> map) {
        mRetrofitHelper.routeList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            mView.showImg(str);
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteListBean> result) {
                        if (mView != null) {
                            mView.showRouteList(result);
                        }
                    }
                });
    }

    /**
     * Delivers the load list to showLoadList. Failures go to showError.
     */
    public void loadsList(Map<String, String> map) {
        mRetrofitHelper.loadsList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LoadBeanlList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The choice is made by type alone: a CustomException's message is
                            // shown as is, and any other throwable becomes the fixed network-error
                            // message.
                            mView.showError(e instanceof CustomException ? e.getMessage() : "网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LoadBeanlList> result) {
                        if (mView != null) {
                            mView.showLoadList(result);
                        }
                    }
                });
    }

    /**
     * Uploads one multipart file part through RetrofitHelper.upfile. Unlike the other methods, the
     * response here is a plain String, not a BaseBean.
     */
    public void upLoad(MultipartBody.Part part) {

        mRetrofitHelper.upfile(part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each condition includes the null check, so when there is no view neither
                        // branch runs and the error is only logged.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            mView.showImg(str);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(String result) {
                        if (mView != null) {
                            // Both the upload's returned string and a CustomException message
                            // arrive at showImg, so the view receives them through the same
                            // method. Timeouts go to showError instead.
                            mView.showImg(result);
                        }
                    }
                });
    }
}
