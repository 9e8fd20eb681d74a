/*
 * Sends point and loads requests with map parameters, plus a multipart file upload, through the
 * injected RetrofitHelper and routes each reply to a view callback. Replies carrying a NetDotBean
 * go to showPonitList, replies with a String payload go to showResult, and the upload's String
 * goes to showImg. Each request is subscribed when its method is called, runs on a new thread and
 * calls back on the Android main thread. Error handling differs from one method to another: some
 * errors are shown through showError, some are folded into showResult or showImg, and some are
 * only logged. The only state is the RetrofitHelper and mView, which is inherited from
 * RxPresenter.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.NetDotBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.NetDotContract;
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

/**
 * mView, used by every callback, comes from RxPresenter; a success reply is dropped while it is
 * null.
 */
public class NetDotPresenter extends RxPresenter<NetDotContract.View> implements NetDotContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger builds this through NetDotPresenter_Factory, passing the RetrofitHelper from its
     * provider.
     */
    @Inject
    public NetDotPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {
        // The params go to pointAdd, and the resulting NetDotBean reaches showPonitList, the same
        // callback the list queries below use.
        mRetrofitHelper.pointAdd(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures here are logged and reported to the view through showError.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A CustomException shows its own message; a timeout, a refused
                            // connection or any other throwable shows the fixed message.
                            mView.showError(e instanceof CustomException ? e.getMessage() : "网络异常!");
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
     * 丢弃点
     */
    public void pointDelete(Map<String, String> params) {
        // A String reply from pointDelete goes to showResult.
        mRetrofitHelper.pointDelete(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Folds the error into a fresh BaseBean whose data is the message, so
                            // failure arrives through the same showResult callback as success; the
                            // bean's other fields keep BaseBean's defaults.
                            BaseBean<String> b = new BaseBean<>();
                            b.setData(e instanceof CustomException ? e.getMessage() : "网络异常!");
                            mView.showResult(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if (mView != null) {
                            mView.showResult(baseBean);
                        }
                    }
                });
    }

    /**
     * 丢弃 loads 信息
     */
    public void loadsDelete(Map<String, String> params) {
        // The reply goes to showResult; on failure the error is only logged and the view is not
        // called.
        mRetrofitHelper.loadsDelete(params)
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
                    public void onNext(BaseBean<String> baseBean) {
                        if (mView != null) {
                            mView.showResult(baseBean);
                        }
                    }
                });
    }

    /**
     * 保存点
     */
    public void pointSave(Map<String, String> params) {
        // The saved point comes back as a NetDotBean and goes to showPonitList unchanged; errors
        // are only logged.
        mRetrofitHelper.pointSave(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 点列表
     */
    public void pointlist(Map<String, String> params) {
        // The list reply goes to showPonitList without changes.
        mRetrofitHelper.pointlist(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Socket and general timeouts and refused connections show the fixed
                        // message and a CustomException shows its own message.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException
                                || e instanceof ConnectException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                            mView.showError(msg);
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
     * 获取 loads 地址列表
     */
    public void loadsListAddress(Map<String, String> params) {
        // Fetches the loads address list; the reply goes to showPonitList.
        mRetrofitHelper.loadsListAddress(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the two timeout types are matched here; a ConnectException falls
                        // through to the log alone.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                            mView.showError(msg);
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
     * Adds a loads entry from params; only a reply with code 1 reaches the view.
     */
    public void loadsAdd(Map<String, String> params) {
        mRetrofitHelper.loadsAdd(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts show the fixed message; a CustomException's message goes to
                        // showResult, which shows it, and every other error is only logged.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean<>();
                            b.setData(((CustomException) e).getMessage());
                            mView.showResult(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> baseBean) {
                        // For example, a reply with code 1 reaches the view with code 2, while
                        // code 0 or any other value is dropped with no view call.
                        if (mView != null && 1 == baseBean.getCode()) {
                            // The other methods here pass their NetDotBean to showPonitList with
                            // the code unchanged, so code 2 marks a reply from this path.
                            baseBean.setCode(2);
                            mView.showPonitList(baseBean);
                        }
                    }
                });
    }

    /**
     * 上传图片或文件
     */
    public void upLoad(MultipartBody.Part part) {
        // Sends one multipart part; the reply is a plain String, not a BaseBean, and is passed to
        // showImg as a path.
        mRetrofitHelper.upfile(part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // A CustomException's message goes to showImg, the same callback a
                            // successful upload uses.
                            String imgPhth = ((CustomException) e).getMessage();
                            mView.showImg(imgPhth);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(String imgPath) {
                        // A path that arrives after the view is detached is discarded.
                        if (mView != null) {
                            mView.showImg(imgPath);
                        }
                    }
                });
    }
}
