/*
 * Sends consultation-question requests through RetrofitHelper and routes each result to the
 * ConsultContract view. Each public method starts an RxJava 1 request that is subscribed on a new
 * thread and observed on the Android main thread, so the callbacks can touch the view directly.
 * Successful replies go to showContent, showData or showInfo depending on the payload type.
 * Failures are sorted into network errors, which go to showError, and CustomException, whose
 * message is wrapped in a BaseBean and sent to showContent. The only state shared by the methods
 * is the injected RetrofitHelper and the inherited mView.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsultPresenter extends RxPresenter<ConsultContract.View> implements ConsultContract.Presenter {
    /**
     * Set once by the injected constructor and used by every request method except getData.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Marks the constructor for injection so ConsultPresenter_Factory can build the presenter with
     * a RetrofitHelper from its provider.
     */
    @Inject
    public ConsultPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Required by ConsultContract.Presenter, but the body is empty, so the params map is ignored
     * and no request is sent.
     */
    @Override
    public void getData(Map<String,String> params) {
    }

    /**
     * Submits a question of the given type with its text. The server's BaseBean<String> reply goes
     * to showContent, the same view method that receives server errors.
     */
    public void quesAdd(String quesType, String content){
        // Schedulers.newThread runs the request on a fresh thread, and observeOn moves every
        // Subscriber callback below onto the main thread.
        mRetrofitHelper.quesAdd(quesType,content)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<String>>() {
                    // Left empty because each result is fully handled in onNext and completion
                    // needs no extra step.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In this handler a missing view means the error is logged and the method
                        // returns, so neither branch below runs.
                        if (mView == null) {
                            LogUtils.d("error>>>>>"+e);
                            return;
                        }
                        // Connection failures and both kinds of timeout share one fixed
                        // network-error message. Any other exception that is not a CustomException
                        // reaches only the log line.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            // The server error message becomes the bean's data.
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
                        // Runs for every error that gets past the view check, including the ones
                        // already shown.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> quesRspVOList) {
                        // A result that arrives while mView is null is dropped.
                        if (mView != null) {
                            mView.showContent(quesRspVOList);
                        }
                    }
                });
    }

    /**
     * Loads one question by qid and passes the MineConsultBean reply to showData. A server error
     * still arrives through showContent as a string bean.
     */
    public void quesDetail(String qid){
        mRetrofitHelper.quesDetail(qid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<MineConsultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same sorting as quesAdd: network failures go to showError, a
                        // CustomException message goes to showContent, and anything else is only
                        // logged.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            // The server error message becomes the bean's data here as well.
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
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
     * Fetches the consultation types for the given type key. The list goes to showInfo, the third
     * success callback next to showContent and showData.
     */
    public void getType(String type){
        mRetrofitHelper.getType(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<List<ConsulTypeBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            // The error bean is BaseBean<String> even though this request succeeds
                            // with a list, so errors and results reach the view through different
                            // methods.
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<ConsulTypeBean>> quesRspVOList) {
                        if (mView != null) {
                            mView.showInfo(quesRspVOList);
                        }
                    }
                });
    }

    /**
     * Requests one page of questions, passing size and current to RetrofitHelper unchanged as
     * strings. The page bean goes to showData, a callback it shares with quesDetail and
     * myQuesList.
     */
    public void appQuesList(String size, String current){
        mRetrofitHelper.appQuesList(size,current)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<MineConsultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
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
     * Posts a reply to question qid together with uid and pid. As with quesAdd, the string reply
     * goes to showContent.
     */
    public void quesReply(String qid, String content, String uid, String pid){
        mRetrofitHelper.quesReply(qid,content,uid,pid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> quesRspVOList) {
                        if (mView != null) {
                            mView.showContent(quesRspVOList);
                        }
                    }
                });
    }

    /**
     * Requests the question list filtered by strTitle and delivers the MineConsultBean reply to
     * showData.
     */
    public void myQuesList(String strTitle){
        mRetrofitHelper.myQuesList(strTitle)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean<MineConsultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> info = new BaseBean<>();
                            info.setData(((CustomException) e).getMessage());
                            mView.showContent(info);
                        }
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


}
