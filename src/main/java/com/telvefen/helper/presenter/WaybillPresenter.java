/*
 * Sends waybill, signing, upload and banner requests through RetrofitHelper and passes each reply
 * to the WaybillContract view. Every method runs its request on a new thread and delivers results
 * on the Android main thread, checking mView for null before each view call. The list and count
 * requests choose the error text by exception type, while the requests that end in showSign call
 * the no-argument showError for any failure. receiveDeliver and deliverBill replace a success code
 * of 1 before calling showSign, so the view reads a request-specific code from one shared
 * callback. Most methods log the helper reference before subscribing.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.NumberDetail;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.WaybillContract;
import com.telvefen.helper.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillPresenter extends RxPresenter<WaybillContract.View> implements WaybillContract.Presenter {

    /**
     * Set once by the constructor and shared by every request method; nothing in this class
     * reassigns it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WaybillPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;

    }

    /**
     * Loads the waybill list into showContent; listlogistic and listloDetail feed the same
     * callback, so replies from all three look alike to the view.
     */
    @Override
    public void getData(Map<String, String> postMap) {
        // Logs the helper reference before the request; the same line opens most methods below.
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.logisticList(postMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts show a fixed network-error text and a CustomException shows its
                        // message. Any other throwable calls the no-argument showError.
                        if (mView == null) {
                            // With no view held, the error is logged here and the method returns
                            // before any branching.
                            LogUtils.d("error>>>>>" + e);
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage();
                            mView.showError(errorMsg);
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> baseBean) {
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }


    /**
     * Requests waybill counts and passes the NumberDetail reply to showCount.
     */
    public void logisticCount(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.logisticCount(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NumberDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            LogUtils.d("error>>>>>" + e);
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            //网络连接超时或者访问超时请求
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // The exception code is appended straight after the message with no
                            // separator, e.g. message "failed" and code 3 give "failed3"; getData,
                            // by contrast, shows the message alone.
                            String errorMsg = ((CustomException) e).getMessage() + ((CustomException) e).getCode();
                            mView.showError(errorMsg);
                        } else {
                            // Any other throwable still reaches the view through the no-argument
                            // showError, unlike RoutePresent, where such errors are only logged.
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NumberDetail> baseBean) {
                        if (mView != null) {
                            mView.showCount(baseBean);
                        }
                    }
                });
    }

    /**
     * Same flow and error text as logisticCount, but through listlogistic, and the
     * RouteWaybillBean reply goes to showContent.
     */
    public void listlogistic(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.listlogistic(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            LogUtils.d("error>>>>>" + e);
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            //网络连接超时或者访问超时请求
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage() + ((CustomException) e).getCode();
                            mView.showError(errorMsg);
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> baseBean) {
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    /**
     * Detail request; the reply goes to showContent and the error text follows listlogistic,
     * message plus code.
     */
    public void listloDetail(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.listloDetail(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            LogUtils.d("error>>>>>" + e);
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            //网络连接超时或者访问超时请求
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage() + ((CustomException) e).getCode();
                            mView.showError(errorMsg);
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> baseBean) {
                        if (mView != null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    /**
     * status is the code the view receives when the server reports 1; it is final so the
     * subscriber can read it after this method returns.
     */
    public void receiveDeliver(Map<String, String> map, final int status) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.receiveDeliver(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, timeout or not, calls the no-argument showError; the
                        // exception type appears only in the log.
                        if (mView != null) {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<ResultBean> baseBean) {
                        if (mView != null) {
                            // A success code of 1 is replaced by status before the view sees it,
                            // e.g. status 4 and server code 1 give code 4; any other server code
                            // passes through unchanged.
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(status);
                            }
                            mView.showSign(baseBean);
                        }
                    }
                });
    }

    /**
     * Stock receipt request; unlike receiveDeliver, a reply is shown only when its code is 1.
     */
    public void receivestock(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.receivestock(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> baseBean) {
                        if (mView != null) {
                            // Replies with any code other than 1 stop here, calling neither
                            // showSign nor showError.
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(1);

                                mView.showSign(baseBean);

                            }

                        }
                    }
                });
    }

    /**
     * Passes the reply to showSign with its code untouched, so a success arrives as code 1.
     */
    public void psigning(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.psigning(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> baseBean) {
                        if (mView != null) {
                            mView.showSign(baseBean);
                        }
                    }
                });
    }

    /**
     * Delivery request; it differs from receiveDeliver only in the fixed replacement code.
     */
    public void deliverBill(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.deliverBill(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> baseBean) {
                        if (mView != null) {
                            // A success code of 1 is rewritten to 2 before showSign, e.g. server
                            // code 1 gives 2 and server code 0 stays 0.
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(2);
                            }
                            mView.showSign(baseBean);
                        }
                    }
                });
    }

    /**
     * Uploads one multipart file part; the reply is a plain String passed to showImg rather than a
     * BaseBean.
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
                        if (mView == null) {
                            LogUtils.d("error>>>>>" + e);
                            return;
                        }
                        // Throwables other than timeouts and CustomException reach no view method
                        // and are only logged.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            /**网络连接超时或者访问超时请求*/
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String errorMsg = ((CustomException) e).getMessage();
                            // A CustomException message goes to showImg, not showError, so the
                            // image callback receives both upload results and upload failure text.
                            mView.showImg(errorMsg);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(String baseBean) {
                        if (mView != null) {
                            mView.showImg(baseBean);
                        }
                    }
                });
    }

    /**
     * Fetches banners for the map's criteria and shows the reply through showBanner; any failure
     * calls the no-argument showError. Unlike most methods here, it logs no helper reference
     * first.
     */
    public void getBannerList(Map<String, String> map) {
        mRetrofitHelper.getBannerList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<BannerBean>>() {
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
                    public void onNext(BaseBean<BannerBean> baseBean) {
                        if (mView != null) {
                            mView.showBanner(baseBean);
                        }

                    }
                });

    }


}
