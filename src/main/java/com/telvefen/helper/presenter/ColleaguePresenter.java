/*
 * Sends colleague requests through RetrofitHelper: unbind, check and list. Each BaseBean result is
 * passed to a ColleagueContract.View. Each method runs its call on a new thread and observes on
 * the Android main thread, so the view callbacks happen there. The view field is inherited from
 * RxPresenter and is checked for null before every onNext delivery. getData and checkColle both
 * deliver through showString, so the view receives their results through one method.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseChildBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.ColleagueContract;
import com.telvefen.helper.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColleaguePresenter extends RxPresenter<ColleagueContract.View>
        implements ColleagueContract.Presenter {

    /**
     * Set once by the constructor and shared by all three request methods.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Called by ColleaguePresenter_Factory with the RetrofitHelper from its provider.
     */
    @Inject
    public ColleaguePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Calls RetrofitHelper.unbindColle. Failures are only logged, so the view is not told when the
     * unbind fails.
     */
    @Override
    public void getData(Map<String, String> map) {
        mRetrofitHelper.unbindColle(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> result) {
                        if (mView != null) {
                            mView.showString(result);
                        }
                    }
                });
    }

    /**
     * Sends a check request. A CustomException's message goes to showError, and every other error,
     * timeouts included, gets the fixed network-error message.
     */
    public void checkColle(Map<String, String> map) {
        mRetrofitHelper.checkColle(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof CustomException) {
                                mView.showError(e.getMessage());
                            } else {
                                mView.showError("网络异常!");
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> result) {
                        if (mView != null) {
                            mView.showString(result);
                        }
                    }
                });
    }

    /**
     * Fetches the colleague list, which arrives as a BaseBean wrapping a BaseChildBean that wraps
     * a List of ColleageBean. The whole wrapper goes to showContent without being unpacked.
     */
    public void collList(Map<String, String> map) {
        mRetrofitHelper.collList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<BaseChildBean<List<ColleageBean>>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // collList and checkColle report failures to the view. Here timeouts get a
                        // fixed message, CustomException text goes to showError, and any other
                        // error is only logged.
                        if (mView == null) {
                            // The view has detached, so there is nothing to report to.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            mView.showError(str);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<BaseChildBean<List<ColleageBean>>> result) {
                        if (mView != null) {
                            mView.showContent(result);
                        }
                    }
                });
    }
}
