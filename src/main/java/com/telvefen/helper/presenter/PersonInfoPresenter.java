/*
 * Sends personal, agency and lawyer authentication and edit requests, detail queries, a user check
 * and an OSS permission query through the injected RetrofitHelper, and routes each reply to the
 * view. Every request method builds one RxJava Observable, subscribes on a new thread and observes
 * on the Android main thread, so the view callbacks run on the UI thread. Successful replies go to
 * showContent, showString or showBean, in some methods only after their code is checked or
 * rewritten, and failures go to showError or are only logged. The methods share no state besides
 * mRetrofitHelper and the view held by RxPresenter, so they can be called in any order.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.PersonInfoContract;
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
 * 个人信息认证、编辑
 */
public class PersonInfoPresenter extends RxPresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter {

    /**
     * Source of every request Observable in this class; set once by the injected constructor and
     * not reassigned.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger builds the presenter through this constructor; PersonInfoPresenter_Factory passes in
     * the RetrofitHelper taken from its provider.
     */
    @Inject
    public PersonInfoPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Required by the contract but has an empty body, so calling it sends no request and never
     * reaches the view.
     */
    @Override
    public void getData(Map<String, String> map) {

    }

    /**
     * 获取OSS权限
     */
    public void getOss() {
        // Schedulers.newThread() starts a fresh thread for each subscription, and observeOn moves
        // the callbacks to the main thread so the view can touch UI widgets.
        mRetrofitHelper.getOss()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<OSSBean>>() {
                    // Nothing happens on completion; the view learns of success only through
                    // onNext.
                    @Override
                    public void onCompleted() {
                    }

                    // ConnectException, SocketTimeoutException and TimeoutException all become one
                    // network message on the view. A CustomException is shown with its message.
                    // Every error is logged, whether it was shown or not.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<OSSBean> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<OSSBean> b) {
                        // With no view attached the reply is dropped; otherwise the whole
                        // BaseBean, code and content included, goes to showContent.
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * 个人认证
     */
    public void auth(String mobile,String nickName,String headPic,String name,String nation,String sex,
                    String idcard,String birthday,String idcardAddress,String address,String idcardZ,
                    String idcardF,String startDate,String endDate,String province,String city,String area,String addStr) {
        // All eighteen parameters are Strings and are forwarded by position, so a swapped argument
        // still compiles but sends the wrong field; the order must match personalAdd.
        mRetrofitHelper.personalAdd(mobile,nickName,headPic,name,nation,sex,idcard,birthday,idcardAddress
        ,address,idcardZ,idcardF,startDate,endDate,province,city,area, addStr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A CustomException from this request is logged, and its message is shown on
                    // the view.
                    @Override
                    public void onError(Throwable e) {
                        // The three timeout and connection types share one fixed message; any
                        // other Throwable that is not a CustomException is only logged.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        // The reply goes unchanged to showString, so the view must read its code
                        // to tell success from a refusal.
                        if (mView != null) {
                            mView.showString(b);
                        }
                    }
                });
    }

    /**
     * 完善机构信息
     * @param id
     * @param type
     * @param agencyName
     * @param agencyCode
     * @param manager
     * @param province
     * @param address
     * @param busPic
     * @param tel
     * @param memo
     * @param licencePic
     * @param city
     * @param area
     * @param logo
     */
    public void agencyEdit(String id, String type,String agencyName,
                                   String agencyCode,String manager,String province,String address,String busPic,String tel
                                   ,String memo,String licencePic,String city,String area,String addStr,String logo) {
        // Fifteen Strings are forwarded by position; addStr sits between area and logo in both
        // this signature and the helper call.
        mRetrofitHelper.agencyEdit(id, type,  agencyName, agencyCode, manager, province, address, busPic, tel,
                memo, licencePic, city, area, addStr,logo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A CustomException is turned into a BaseBean only when its code is -1. Its
                    // message is sent as content through showString, the same callback used for
                    // success, so only the code separates the two cases. Exceptions with other
                    // codes go to showError with their message.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            b.setCode(((CustomException) e).getCode());
                            if (-1 == b.getCode()) {
                                b.setContent(((CustomException) e).getMessage());
                                mView.showString(b);
                            } else {
                                mView.showError(((CustomException) e).getMessage());
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<String> b) {
                        // Successful replies and code -1 errors both arrive at showString, so the
                        // view's handling there must inspect the code.
                        if (mView != null) {
                            mView.showString(b);
                        }
                    }
                });
    }

    /**
     * 律师认证
     * @param startDate
     * @param orgAgencyId
     * @param occNo
     * @param occPic
     * @param speciality
     * @param agencyId
     * @param agencyName
     * @param isPub
     * @param memo
     */
    public void lawyerAuth(String startDate, String orgAgencyId, String occNo,
                                   String occPic,String speciality, String agencyId, String agencyName,String isPub,String memo,String occAgePic) {
        // Ten Strings, ending with occAgePic, are forwarded by position to lawyerAdd.
        mRetrofitHelper.lawyerAdd(startDate, orgAgencyId, occNo, occPic, speciality, agencyId, agencyName, isPub, memo, occAgePic)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the fixed text, a CustomException shows its own
                        // message, and every other error is only logged.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        // Unlike duifangEdit, the reply is passed on whatever its code.
                        if (mView != null) {
                            mView.showString(b);
                        }
                    }
                });
    }

    /**
     * 邀请
     * @param companyName
     * @param id
     * @param caseId
     * @param tel
     * @param type
     */
    public void duifangEdit(String companyName, String id, final String caseId, String tel, String type,
                          String name,String idCard,String orgCode,String province,String city,String area,String addstr,String address) {
        // The thirteen arguments go to duifangEdit in the same order as declared here.
        mRetrofitHelper.duifangEdit(companyName, id, caseId, tel, type,  name, idCard, orgCode,  province,  city,  area,  addstr,  address)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Only a reply with code 1 reaches the view, and its code is changed
                            // to 2 first; for example code 1 arrives as 2, while code 0 calls
                            // nothing on the view. showString thus sees code 2 from this request,
                            // whereas auth, lawyerAuth and personalEdit pass their codes
                            // unchanged.
                            if ((1 == b.getCode())){
                                b.setCode(2);
                                mView.showString(b);
                            }
                        }
                    }
                });
    }

    /**
     * 律师基本信息查询
     */
    public void lawyerDetail(String id) {
        // The reply carries a LawyerBean and goes to showBean, the same callback agencyDetail
        // uses.
        mRetrofitHelper.lawyerDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors show the fixed text, a CustomException shows its message,
                        // and all errors are logged.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<LawyerBean> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> b) {
                        if (mView != null) {
                            mView.showBean(b);
                        }
                    }
                });
    }

    /**
     * 机构认证信息查询
     */
    public void agencyDetail(String id) {
        // Uses the same BaseBean<LawyerBean> reply type and showBean callback as lawyerDetail.
        mRetrofitHelper.agencyDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<LawyerBean> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> b) {
                        if (mView != null) {
                            // Only code 1 is forwarded, rewritten to 2, so showBean gets code 2
                            // from this request but the original code from lawyerDetail; any other
                            // code leaves the view untouched.
                            if (1 == b.getCode()){
                                b.setCode(2);
                                mView.showBean(b);
                            }
                        }
                    }
                });
    }

    /**
     * 编辑个人资料
     */
    public void personalEdit(String nickName, String headPic,String address,
                               String province,String city,String area,String addStr, String qm) {
        // Eight Strings are forwarded by position to personalEdit, ending with qm.
        mRetrofitHelper.personalEdit(nickName, headPic, address, province, city,  area, addStr, qm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // ConnectException is part of the network-error check here, so a refused
                    // connection shows the network message. Code -8061 is the only CustomException shown, and
                    // its message goes to showError as it is.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String imgPhth = ((CustomException) e).getMessage();
                            if (-8061 == ((CustomException) e).getCode()){
                                mView.showError(imgPhth);
                            }
                        }
                        // Errors are logged even when nothing was shown, including
                        // CustomExceptions with codes other than -8061.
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
     * 检查用户信息
     */
    public void checkUser(String agencyId, String idCard, String type) {
        // Sends the three values to checkUser; every reply, whatever its code, reaches showString.
        mRetrofitHelper.checkUser(agencyId, idCard, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // A reply whose code is not 1 keeps that code and gets code2 set to
                            // -3; for example code 0 arrives as code 0, code2 -3, while code 1
                            // arrives with code2 as the server sent it.
                            if (1 != b.getCode()){
                                b.setCode2(-3);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
}
