/*
 * Sends lawyer and agency requests through the injected RetrofitHelper and reports each answer to
 * the attached LawyerContract view. Every request subscribes on a new thread and observes on the
 * Android main thread. Results go to showContent, except for getType, which uses showInfo. Each
 * error path that touches the view first checks mView for null, and in every request but getType a
 * CustomException becomes a BaseBean through showFailure. agencyQuery, agencyDetail and
 * assignLawyer forward only code-1 successes, renumbered to 2.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.LawyerContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state; each call owns its anonymous Subscriber, and all calls share the one
 * helper.
 */
public class LawyerPresenter extends RxPresenter<LawyerContract.View> implements LawyerContract.Presenter{
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LawyerPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    /**
     * The contract requires this method, but it has no body and sends nothing.
     */
    @Override
    public void getData(Map<String, String> params) {

    }

    /**
     * A server error reaches showContent with its code (-1 or -2) and message. The views act only
     * on codes 1 to 3, and LawyerListActivity shows the message of any other code.
     */
    private void showFailure(CustomException e) {
        // A LawyerBean-typed bean is built even for requests with a String payload, because
        // showContent takes that type. The data field is not set here.
        BaseBean<LawyerBean> b = new BaseBean<>();
        b.setCode(e.getCode());
        b.setMsg(e.getMessage());
        // This method does not check mView itself, so callers test it first.
        mView.showContent(b);
    }

    /**
     * Nine filter strings go by position to RetrofitHelper.lawyerQuery. Since all are strings,
     * their order must match the helper's signature. Every onNext result reaches showContent,
     * whatever its code.
     */
    public void lawyerQuery(String size,String current,String name,String agencyId,String orgAgencyId,String speciality,String ageType,String status,String area){
        mRetrofitHelper.lawyerQuery( size,  current,  name,  agencyId,  orgAgencyId,  speciality,  ageType,  status,  area)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check sits inside each condition, so when there is no view both
                        // branches are skipped and the error is only logged.
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");

                        } else if (mView != null && e instanceof CustomException){
                            // The instanceof test in the condition guarantees that the cast holds.
                            showFailure((CustomException) e);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> baseBean) {
                        if(mView!=null){
                            mView.showContent(baseBean);
                        }
                    }
                });
    }
    /**
     * Fetches one lawyer by id. Codes pass through unchanged, so a success keeps code 1 at the
     * view.
     */
    public void lawyerDetail(String id ){
        mRetrofitHelper.lawyerDetail( id )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException)) {
                            mView.showError("网络异常!");

                        } else if (mView != null && e instanceof CustomException){
                            showFailure((CustomException) e);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> baseBean) {
                        if(mView!=null){
                            mView.showContent(baseBean);
                        }
                    }
                });
    }
    /**
     * Uses the same helper call as LawerFirmPresenter.agencyQuery, but only code-1 answers reach
     * the view here.
     */
    public void agencyQuery(String agencyName  , String type, String current,String area){
        mRetrofitHelper.agencyQuery( agencyName,type,current,area )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException)) {
                            mView.showError("网络异常!");

                        } else if (mView != null && e instanceof CustomException){
                            showFailure((CustomException) e);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> baseBean) {
                        // only successful results are passed on, remapped so the view can tell them apart
                        if(mView!=null&&1==baseBean.getCode()){
                            // Example: code 1 arrives at the view as 2, and a code of 0 is dropped
                            // here without any view call.
                            baseBean.setCode(2);
                            mView.showContent(baseBean);
                        }
                    }
                });
    }
    /**
     * Returns a list of ConsulTypeBean through showInfo; it is the one request here that does not
     * report through showContent.
     */
    public void getType(String type){
        mRetrofitHelper.getType( type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<ConsulTypeBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseBean<String> b=new BaseBean<>();
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            b.setData(((CustomException)e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<ConsulTypeBean>> b) {
                        if(mView!=null){
                            mView.showInfo(b);
                        }
                    }
                });
    }

    /**
     * Applies the same filter as agencyQuery: only code 1 is shown, renumbered to 2.
     */
    public void agencyDetail(String id) {
        mRetrofitHelper.agencyDetail(id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException)) {
                            mView.showError("网络异常!");

                        } else if (mView != null && e instanceof CustomException){
                            showFailure((CustomException) e);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> baseBean) {
                        if(mView!=null&&1==baseBean.getCode()){
                            baseBean.setCode(2);
                            mView.showContent(baseBean);
                        }
                    }
                });
    }

    /**
     * caseId and realIds go unchanged to RetrofitHelper.assignLawyer. realIds is a single string,
     * so any joining of several ids happens before this call.
     */
    public void assignLawyer(String caseId, String realIds) {
        mRetrofitHelper.assignLawyer(caseId, realIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException)) {
                            mView.showError("网络异常!");

                        } else if (mView != null && e instanceof CustomException){
                            // Server errors from this String request still go to showContent
                            // through showFailure, the same callback its successes use.
                            showFailure((CustomException) e);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null&&1==baseBean.getCode()){

                            // The String payload is not forwarded. On code 1 a new bean carrying
                            // only code 2 is sent instead, so the view sees the same success
                            // signal as from agencyQuery and agencyDetail.
                            BaseBean<LawyerBean> lawyerBean=new BaseBean<>();
                            lawyerBean.setCode(2);
                            mView.showContent(lawyerBean);
                        }
                    }
                });
    }
}
