/*
 * Sends each case-related request through RetrofitHelper and hands the parsed result to the
 * attached view. Each public method calls one RetrofitHelper method, subscribes on a new thread
 * and observes on the Android main thread, so the anonymous Subscriber's onNext and onError run on
 * the UI thread. Several requests report through the same view method (showString, showCaseBean,
 * showInfo), so many onNext handlers rewrite the bean's code (1 becomes 2, 3 or 5) and many error
 * handlers build a bean with code -1 or -2, leaving the view to branch on the code. Each call into
 * the view is preceded by a null check on mView, and most handlers turn connection, socket-timeout
 * and timeout exceptions into one fixed network-error message through showError. The only state
 * held here is the injected RetrofitHelper plus the view reference inherited from RxPresenter.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds RxPresenter's view type to LitigantCaseContract.View, so mView exposes showInfo,
 * showContent, showCaseBean, showString, showResult and showError to the callbacks below.
 */
public class LitigantCasePresenter extends RxPresenter<LitigantCaseContract.View> implements LitigantCaseContract.Presenter {

    /**
     * Set once in the constructor and used by every request method; nothing here reassigns it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * The javax.inject annotation lets the dependency-injection graph build this presenter and
     * supply the RetrofitHelper, so callers obtain it by injection rather than constructing it by
     * hand.
     */
    @Inject
    public LitigantCasePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> map) {
    }


    /**
     * Fetches consultation types for the given type and tags the response code by type so the view
     * can tell the lists apart in showInfo. For example, getType("family") delivers the list with
     * code 3. The parameter is final because the anonymous Subscriber reads it inside onNext.
     */
    public void getType(final String type) {
        // The whole chain is lazy until subscribe; subscribeOn moves the request onto a fresh
        // thread and observeOn moves the callbacks back to the main thread, which the view needs
        // before it touches any widgets.
        mRetrofitHelper.getType(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<List<ConsulTypeBean>>>() {
            // Completion carries no data; every view update in this class happens in onNext or
            // onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Connection refusals and both kinds of timeout share one branch, and each of them
                // shows the same fixed network-error text instead of the exception's own message.
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // A CustomException is reported through showInfo, the same channel as success,
                    // with code -1 and the exception message copied into both data and msg, so the
                    // view must check the code before it treats data as a list.
                    BaseBean bean = new BaseBean();
                    bean.setData(((CustomException) e).getMessage());
                    bean.setMsg(((CustomException) e).getMessage());
                    bean.setCode(-1);
                    mView.showInfo(bean);
                }
                // Logging runs after either branch and also for exceptions that match neither
                // branch; such exceptions reach no view method at all.
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<List<ConsulTypeBean>> bean) {
                if (null != mView) {
                    // Only "job" (2), "family" (3) and "TY" (4) are relabelled; any other type
                    // keeps the server's code. equals is called on the literal, so a null type
                    // falls through without an exception.
                    if ("job".equals(type)){
                        bean.setCode(2);
                    }else if ("family".equals(type)){
                        bean.setCode(3);
                    }else if ("TY".equals(type)){
                        bean.setCode(4);
                    }
                    mView.showInfo(bean);
                }
            }
        });
    }

    /**
     * Fetches an OSSBean and passes it unchanged to showContent, the only request in this class
     * that uses showContent, so no code rewriting is needed to identify it.
     */
    public void getOss() {
        mRetrofitHelper.getOss()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<OSSBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (e instanceof CustomException) {
                    BaseBean bean = new BaseBean();
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<OSSBean> bean) {
                // The bean is forwarded as received, so the view sees the server's code and must
                // handle non-success codes itself.
                if (null != mView) {
                    mView.showContent(bean);
                }
            }
        });
    }

    /**
     * All five arguments go to the server as strings in this order; the paging values size and
     * current are not checked or converted here. Success and CustomException failures both arrive
     * at showCaseBean, the failure carrying code -1 and the exception message in msg.
     */
    public void mineCaseQuery(String state, String size, String current, String title, String caseType) {
        mRetrofitHelper.mineCaseQuery(state, size, current, title, caseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<LitigantCaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // This raw BaseBean has no content, so a view that reads the case data from
                    // showCaseBean has to check for code -1 first.
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    mView.showCaseBean(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<LitigantCaseBean> bean) {
                if (null != mView) {
                    mView.showCaseBean(bean);
                }
            }
        });
    }

    /**
     * Submits a new case built from postBean. Results share showCaseBean with mineCaseQuery and
     * mineDetailBase, and none of the three alters the success code, so the view has to know which
     * request it issued last.
     */
    public void caseAdd(PostBean postBean) {
        mRetrofitHelper.caseAdd(postBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<LitigantCaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // The error bean is built the same way as in mineCaseQuery: code -1 and the
                    // exception message in msg.
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    mView.showCaseBean(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<LitigantCaseBean> bean) {
                if (null != mView) {
                    mView.showCaseBean(bean);
                }
            }
        });
    }

    /**
     * Loads one case's base details by id and forwards the response to showCaseBean unchanged,
     * with the same -1 error bean as the other showCaseBean requests.
     */
    public void mineDetailBase(String id) {
        mRetrofitHelper.mineDetailBase(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<LitigantCaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    mView.showCaseBean(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<LitigantCaseBean> bean) {
                if (null != mView) {
                    mView.showCaseBean(bean);
                }
            }
        });
    }

    /**
     * Loads case details by id. Unlike the other showCaseBean requests, a success only reaches the
     * view when the server code is 1.
     */
    public void caseDetail(String id) {
        mRetrofitHelper.caseDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<LitigantCaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    mView.showCaseBean(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<LitigantCaseBean> bean) {
                // A code 1 response is relabelled 2 so the view can tell it from the unchanged
                // code 1 beans that mineCaseQuery, caseAdd and mineDetailBase deliver. A response
                // with any other code is dropped without calling the view.
                if (null != mView && 1 == bean.getCode()) {
                    bean.setCode(2);
                    mView.showCaseBean(bean);
                }
            }
        });
    }

    /**
     * Uploads the evidence described by resultBean. The List<Integer> in the response is never
     * read; the view only receives a new BaseBean<String> through showString.
     */
    public void evidenceAdd(ResultBean resultBean) {
        mRetrofitHelper.evidenceAdd(resultBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<List<Integer>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {

                    BaseBean<String> b = new BaseBean<>();
                    if (1 == ((CustomException) e).getCode()) {
                        mView.showString(b);
                    }
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<List<Integer>> bean) {
                if (null != mView) {
                    // The forwarded bean is fresh, so it carries only the code set here and
                    // nothing from the server's content or message; when the response code is not
                    // 1, showString is not called.
                    BaseBean<String> b = new BaseBean<>();
                    if (1 == bean.getCode()) {
                        b.setCode(1);
                        mView.showString(b);
                    }
                }
            }
        });
    }

    /**
     * Requests a list of strings for the given id and turns it into ConsulTypeBean items so it can
     * reach the same showInfo channel that getType and caseType use.
     */
    public void editType(final String id) {
        mRetrofitHelper.editType(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    b.setData(((CustomException) e).getMessage());
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<List<String>> bean) {
                // A response whose code is not 1 is dropped and the view is not notified.
                if (null != mView && 1 == bean.getCode()) {
                    List<ConsulTypeBean> mList = new ArrayList<>();
                    // The index runs from 1 to size, reading element i - 1, so each item is paired
                    // with its 1-based position. Content ["a", "b"] yields ConsulTypeBean("a", 1)
                    // and ConsulTypeBean("b", 2); an empty list yields an empty mList that is
                    // still shown.
                    for (int i = 1; i <= bean.getContent().size(); i++) {
                        ConsulTypeBean consulTypeBean = new ConsulTypeBean(bean.getContent().get(i - 1), i);
                        mList.add(consulTypeBean);
                    }
                    BaseBean<List<ConsulTypeBean>> b = new BaseBean<>();
                    b.setContent(mList);
                    // Code 2 is the same value getType assigns for "job", so on showInfo the view
                    // cannot tell this list from a "job" list by code alone.
                    b.setCode(2);
                    mView.showInfo(b);
                }
            }
        });
    }


    /**
     * Fetches the case type list and forwards it to showInfo with the server's code unchanged, so
     * a code 1 here differs from the 2 to 4 that getType assigns.
     */
    public void caseType() {
        mRetrofitHelper.caseType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<List<ConsulTypeBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    b.setData(((CustomException) e).getMessage());
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<List<ConsulTypeBean>> bean) {
                // The bean is passed through as received, including any content the server sent.
                if (null != mView) {
                    mView.showInfo(bean);
                }
            }
        });
    }

    /**
     * Sends a status change for a case, with state and opinions passed as given. Success is
     * forwarded unchanged to showString.
     */
    public void caseStutusEdit(String caseId, String state, String opinions) {
        mRetrofitHelper.caseStutusEdit(caseId, state, opinions)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // The failure bean sets code -1 and copies the exception message into both msg
                    // and content, so a view that reads content as text still finds the message.
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    bean.setContent(((CustomException) e).getMessage());
                    mView.showString(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (null != mView) {
                    mView.showString(bean);
                }
            }
        });
    }

    /**
     * Sends the seven strings positionally to entrustEdit. All are Strings, so the compiler will
     * not catch two arguments swapped; the order must match RetrofitHelper's parameter list.
     */
    public void entrustEdit(String accuserId, String id, String caseId, String tel, String type, String name, String idcard) {
        mRetrofitHelper.entrustEdit(accuserId, id, caseId, tel, type, name, idcard)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // Unlike caseStutusEdit, this failure bean fills msg only and leaves content
                    // empty.
                    BaseBean<String> b = new BaseBean<>();
                    b.setCode(-1);
                    b.setMsg(((CustomException) e).getMessage());
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> s) {
                if (null != mView) {
                    mView.showString(s);
                }
            }
        });
    }

    /**
     * Loads the signed-in user's details and delivers them through showResult, the only request
     * here that uses that view method.
     */
    public void personalDetail() {
        mRetrofitHelper.personalDetail()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (e instanceof CustomException) {
                    BaseBean bean = new BaseBean();
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<UserInfo> bean) {
                if (null != mView) {
                    mView.showResult(bean);
                }
            }
        });
    }

    /**
     * Deletes an entrusted record by id. Only a code 1 success reaches the view, relabelled 2;
     * other codes are dropped.
     */
    public void entrustDel(String id) {
        mRetrofitHelper.entrustDel(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    // Code -1 with the message in msg, the same failure shape used by the other
                    // showString deletes.
                    b.setCode(-1);
                    b.setMsg(((CustomException) e).getMessage());
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> b) {
                if (null != mView && 1 == b.getCode()) {
                    b.setCode(2);
                    mView.showString(b);
                }
            }
        });
    }

    /**
     * Deletes an accuser by id. Unlike entrustDel, responses with codes other than 1 are still
     * forwarded unchanged, so the view may receive server failure codes here.
     */
    public void accuserDel(String id) {
        mRetrofitHelper.accuserDel(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    b.setCode(-1);
                    b.setMsg(((CustomException) e).getMessage());
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> b) {
                if (null != mView ) {
                    // Code 1 becomes 2 before forwarding, the same relabelling entrustDel and
                    // caseReason use.
                    if (1 == b.getCode()) {
                        b.setCode(2);
                    }
                    mView.showString(b);
                }
            }
        });
    }

    /**
     * Deletes the duiDel record by id and forwards every success to showString with the server's
     * code as received.
     */
    public void duiDel(String id) {
        mRetrofitHelper.duiDel(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    b.setCode(-1);
                    b.setMsg(((CustomException) e).getMessage());
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> b) {
                if (null != mView ) {
                    b.getCode();
                    mView.showString(b);
                }
            }
        });
    }

    /**
     * Sends the reason and state for a case. As in entrustDel, only a code 1 success is shown,
     * relabelled 2.
     */
    public void caseReason(String id, String state, String reason) {
        mRetrofitHelper.caseReason(id, state, reason)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    BaseBean<String> b = new BaseBean<>();
                    b.setCode(-1);
                    // The failure reaches showString with code -1 and the exception message as
                    // msg.
                    b.setMsg(((CustomException) e).getMessage());
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> b) {
                if (null != mView && 1 == b.getCode()) {
                    b.setCode(2);
                    mView.showString(b);
                }
            }
        });
    }

    /**
     * Forwards thirteen strings positionally, including address parts (province, city, area,
     * addstr, address), in the exact order RetrofitHelper.duifangEdit declares them. Because every
     * parameter is a String, a reordering compiles but sends values to the wrong fields.
     */
    public void duifangEdit(String companyName, String id, String caseId, String tel, String type, String name, String idcard, String orgCode, String province, String city, String area, String addstr, String address) {
        mRetrofitHelper.duifangEdit(companyName, id, caseId, tel, type, name, idcard, orgCode, province, city, area, addstr, address)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // A raw BaseBean is used so it can be passed to showString despite the generic
                    // type; it carries code -1 and the message in msg.
                    BaseBean bean = new BaseBean();
                    bean.setCode(-1);
                    bean.setMsg(((CustomException) e).getMessage());
                    mView.showString(bean);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> b) {
                // Only a code 1 success is shown, relabelled 2; any other code produces no view
                // call.
                if (null != mView && 1 == b.getCode()) {
                    b.setCode(2);
                    mView.showString(b);
                }
            }
        });
    }

    /**
     * Submits the accuser data in accuserPo and forwards the response unchanged to showString.
     */
    public void accuserEdit(AccuserPo accuserPo) {
        mRetrofitHelper.accuserEdit(accuserPo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                    mView.showError("网络异常!");
                } else if (null != mView && e instanceof CustomException) {
                    // Failures here use code -2 rather than the -1 used by most other showString
                    // requests, so the view can tell an accuserEdit failure from those by its
                    // code.
                    BaseBean<String> b = new BaseBean<>();
                    b.setMsg(((CustomException) e).getMessage());
                    b.setCode(-2);
                    mView.showString(b);
                }
                LogUtils.d("error>>>>>" + e);
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (null != mView) {
                    mView.showString(bean);
                }
            }
        });
    }

    /**
     * Records acceptance of a case with a number, a date string and a url, all passed as given.
     * Success goes unchanged to showString and failure uses code -2, the same pattern as
     * accuserEdit, kaiting, pjue and addDocPic.
     */
    public void accept(String caseId, String no, String acceptDate, String url) {
        mRetrofitHelper.accept(caseId, no, acceptDate, url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean<>();
                            b.setMsg(((CustomException) e).getMessage());
                            b.setCode(-2);
                            mView.showString(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (null != mView) {
                            mView.showString(bean);
                        }
                    }
                });
    }

    /**
     * Sends caseId, acceptDate and url to kaiting. It handles results like accept: an unchanged
     * success and a code -2 bean with the exception message on failure.
     */
    public void kaiting(String caseId, String acceptDate, String url) {
        mRetrofitHelper.kaiting(caseId, acceptDate, url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean<>();
                            b.setMsg(((CustomException) e).getMessage());
                            b.setCode(-2);
                            mView.showString(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (null != mView) {
                            mView.showString(bean);
                        }
                    }
                });
    }

    /**
     * Sends caseId, acceptDate and url to pjue, with the same result handling as accept and
     * kaiting.
     */
    public void pjue(String caseId, String acceptDate, String url) {
        mRetrofitHelper.pjue(caseId, acceptDate, url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean<>();
                            b.setMsg(((CustomException) e).getMessage());
                            b.setCode(-2);
                            mView.showString(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (null != mView) {
                            mView.showString(bean);
                        }
                    }
                });
    }

    /**
     * Attaches a document image url to a case under the two given type strings. Success goes
     * unchanged to showString and failure is a code -2 bean.
     */
    public void addDocPic(String caseId, String type1, String type2, String url) {
        mRetrofitHelper.addDocPic(caseId, type1, type2, url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean<>();
                            b.setMsg(((CustomException) e).getMessage());
                            b.setCode(-2);
                            mView.showString(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (null != mView) {
                            mView.showString(bean);
                        }
                    }
                });
    }

    /**
     * Checks a user by agencyId, idCard and type. Success and failure both go to showString, so
     * the code is how the view separates them.
     */
    public void checkUser(String agencyId, String idCard, String type) {
        mRetrofitHelper.checkUser(agencyId, idCard, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            // As in caseStutusEdit, the failure message goes into both msg and
                            // content under code -1.
                            BaseBean bean = new BaseBean();
                            bean.setCode(-1);
                            bean.setMsg(((CustomException) e).getMessage());
                            bean.setContent(((CustomException) e).getMessage());
                            mView.showString(bean);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (null != mView) {
                            // Code 1 becomes 3 so this success is distinct from the code 2 results
                            // of the delete and edit requests. Other codes are forwarded
                            // unchanged; for example a server code 0 reaches the view as 0.
                            if (1 == bean.getCode()) {
                                bean.setCode(3);
                            }
                            mView.showString(bean);
                        }
                    }
                });
    }

    /**
     * Sends a case-number value for caseId. Only a code 1 success reaches the view, relabelled 5;
     * failures arrive as code -1 beans.
     */
    public void caseNoType(String value, String caseId) {
        mRetrofitHelper.caseNoType(value, caseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView && (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (null != mView && e instanceof CustomException) {
                            BaseBean bean = new BaseBean();
                            bean.setCode(-1);
                            bean.setMsg(((CustomException) e).getMessage());
                            mView.showString(bean);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        // Code 5 is used only here, so a showString bean with code 5 can only come
                        // from caseNoType; responses with any other code are dropped.
                        if (null != mView && 1 == bean.getCode()) {
                            bean.setCode(5);
                            mView.showString(bean);
                        }
                    }
                });
    }

}
