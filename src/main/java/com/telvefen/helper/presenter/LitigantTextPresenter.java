/*
 * Sends case, document, question and template requests through the injected RetrofitHelper and
 * routes each server reply to the attached LitigantTextContract.View. Every public method builds
 * an Observable from RetrofitHelper, runs it on a fresh thread from Schedulers.newThread(),
 * observes on the Android main thread, and subscribes an anonymous Subscriber whose onNext calls
 * showCaseBean, showString or showSub. Each subscriber's onError turns connection failures and
 * timeouts into the same showError text and logs every error. Several showString paths accept only
 * the success code 1, or rewrite it to another number between 2 and 6, before calling the view.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * mView is inherited from RxPresenter, and every callback below reads it when the reply arrives
 * rather than when the request starts, so if the field is null at that moment the reply is
 * dropped.
 */
public class LitigantTextPresenter extends RxPresenter<LitigantTextContract.View> implements LitigantTextContract.Presenter {
    /**
     * Set once in the constructor and never reassigned; every request method starts from it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Called by LitigantTextPresenter_Factory.get(), which supplies the RetrofitHelper from its
     * provider and then runs member injection.
     */
    @Inject
    public LitigantTextPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Fetches document detail for a case by calling detailDoc with an empty second argument; every
     * reply goes to showCaseBean whatever its code.
     */
    @Override
    public void getData(String case_id) {
        // subscribeOn(Schedulers.newThread()) starts a new thread for each call to run the
        // request, and observeOn(mainThread) moves the callbacks back to the Android main thread
        // so they can touch the view; without that second step the view would be called from the
        // worker thread.
        mRetrofitHelper.detailDoc(case_id,"")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    // No completion work: each request delivers its result through onNext, and
                    // nothing here waits for the end of the stream.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Three exception types count as network trouble: a refused connection, a
                        // socket read timeout and a java.util.concurrent timeout. Only these reach
                        // the view, as the fixed network-error text; anything else, a
                        // CustomException included, ends at the log line below without the view
                        // hearing of it.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            // Checked at error time because the reply is delivered later on the
                            // main thread and the field may be null by then.
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        // Reached for every throwable, whichever branch matched, so each failure
                        // leaves a debug log entry.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        // No code check here: a failure code from the server still reaches
                        // showCaseBean, and the view receives it as is.
                        if (mView != null) {
                            mView.showCaseBean(b);
                        }
                    }
                });
    }
    /**
     * Uses the same RetrofitHelper.docDetail call as docId; the only difference is in onNext,
     * where this one filters by code.
     */
    public void docDetail(String id) {
        mRetrofitHelper.docDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        if (mView != null) {
                            // Only code 1 is forwarded. A reply with any other code, for example
                            // 0, produces no view call at all, and onError does not run either,
                            // since it arrived as a normal reply.
                            if(1==b.getCode()) {
                                mView.showCaseBean(b);
                            }
                        }
                    }
                });
    }
    /**
     * Same request as docDetail, but every reply is forwarded to showCaseBean, so here a code
     * other than 1 does reach the view.
     */
    public void docId(String id) {
        mRetrofitHelper.docDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        if (mView != null) {
                            mView.showCaseBean(b);
                        }
                    }
                });
    }
    /**
     * Queries received documents for a case, one page (current, size) at a time.
     */
    public void receiveQuery(String case_id,String current,String size) {
        // current and size are sent as the strings received; nothing here checks them or advances
        // the page, so a caller wanting the next page passes the next current value itself, e.g.
        // "2" after "1" with size "10".
        mRetrofitHelper.receiveQuery(case_id,current,size)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        // Shares showCaseBean with getData, docDetail, docId, mouldList and
                        // questionQuery, and no code is changed, so nothing in the reply marks it
                        // as a receiveQuery result.
                        if (mView != null) {
                            mView.showCaseBean(b);
                        }
                    }
                });
    }
    /**
     * Sends the answer to a question of a case's reception record.
     */
    public void receiveQueryreceiveReply(String id,String caseId,String ask,String answer,String answerAnnex) {
        // All five strings are sent unchanged, answerAnnex included; nothing here checks for null
        // or empty values.
        mRetrofitHelper.receiveQueryreceiveReply(id,caseId,ask,answer,answerAnnex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        // The reply keeps its server code, the same as in questionEdit, which
                        // takes identical arguments; the view receives both through showString
                        // with nothing added to separate them.
                        if (mView != null) {
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Mirrors receiveQueryreceiveReply: same five arguments, same error handling, and the reply
     * goes to showString with its code unchanged.
     */
    public void questionEdit(String id,String caseId,String ask,String answer,String answerAnnex) {
        mRetrofitHelper.questionEdit(id,caseId,ask,answer,answerAnnex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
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
     * Adds the question ask to a case's reception record. The server code is passed through
     * unchanged.
     */
    public void addReceive(String caseid,String ask) {
        mRetrofitHelper.addReceive(caseid,ask)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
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
     * The only request here whose reply holds a list of TextTypeBean, and the only one routed to
     * showSub; it takes no arguments.
     */
    public void listTextType() {
        mRetrofitHelper.listTextType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<TextTypeBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<TextTypeBean>> b) {
                        if (mView != null) {
                            // No code or size check: an empty list or a failure code is forwarded
                            // to showSub just the same.
                            mView.showSub(b);
                        }
                    }
                });
    }
    /**
     * Loads templates filtered by name and type. Every response goes to showCaseBean.
     */
    public void mouldList(String name,String type) {
        // name and type are forwarded as given; a null or empty value is passed through without a
        // check.
        mRetrofitHelper.mouldList(name,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        if (mView != null) {
                            mView.showCaseBean(b);
                        }
                    }
                });
    }
    /**
     * Sends caseid and id; the reply goes to showString with its code as received, so a success
     * arrives as 1.
     */
    public void mouldPre(String caseid,String id) {
        mRetrofitHelper.mouldPre(caseid,id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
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
     * Five strings are passed straight to RetrofitHelper.mouldDoc; unlike most showString paths,
     * the reply is filtered and recoded below.
     */
    public void mouldDoc(String caseid,String type1, String type2,String content,String extra) {
        mRetrofitHelper.mouldDoc(caseid,type1,type2,content,extra)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Two steps: only code 1 passes, and it is rewritten to 2 before
                            // showing. So a success reaches showString as 2, the same number
                            // docDelete uses, and any other code, e.g. 0, is dropped with no view
                            // call.
                            if(1==b.getCode()) {
                                b.setCode(2);
                                mView.showString(b);
                            }
                        }
                    }
                });
    }
    /**
     * Sends one case id; every reply reaches showString with its server code.
     */
    public void caseDocEdit(String caseid) {
        mRetrofitHelper.caseDocEdit(caseid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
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
     * No arguments; the reply goes unfiltered to showCaseBean, the same view method used by the
     * document and template queries above.
     */
    public void questionQuery() {
        mRetrofitHelper.questionQuery()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TextTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<TextTypeBean> b) {
                        if (mView != null) {
                            mView.showCaseBean(b);
                        }
                    }
                });
    }
    /**
     * Adds the listed question ids to a case. The server code is passed through unchanged.
     */
    public void questionAdd(String caseid,String ids) {
        // ids travels as a single string; joining several ids into it is left to the caller.
        mRetrofitHelper.questionAdd(caseid,ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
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
     * Unlike mouldDoc, which also recodes 1 to 2, this method shows every reply and changes only
     * the success code.
     */
    public void docDelete(String id) {
        mRetrofitHelper.docDelete(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Example: a reply with code 1 reaches showString as 2; one with code
                            // 0 reaches it as 0.
                            if(1==b.getCode()) {
                                b.setCode(2);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Same shape as docDelete, but the success code becomes 3.
     */
    public void questionDel(String id) {
        mRetrofitHelper.questionDel(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Code 1 is shown as 3; any other code passes through as received.
                            if(1==b.getCode()) {
                                b.setCode(3);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Sends id and name; the reply is shown whatever its code.
     */
    public void textEditName(String id,String name) {
        mRetrofitHelper.textEditName(id,name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Code 1 becomes 4 before showing; other codes are left as they are.
                            if(1==b.getCode()) {
                                b.setCode(4);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Sends a document's place in the case's ordering (id, type1, pxh). They are passed as given,
     * without any checks.
     */
    public void caseDocpxh(String id,String type1,String pxh) {
        mRetrofitHelper.caseDocpxh(id,type1,pxh)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Success is rewritten to 5; e.g. code 1 arrives as 5, code 0 as 0.
                            if(1==b.getCode()) {
                                b.setCode(5);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Posts for a single case id. Every response is shown, and only the success code is changed.
     */
    public void noticeDui(String caseId) {
        mRetrofitHelper.noticeDui(caseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // The success number for this method is 6.
                            if(1==b.getCode()) {
                                b.setCode(6);
                            }
                            mView.showString(b);
                        }
                    }
                });
    }
    /**
     * Sends one case id and, like mouldDoc, drops every reply whose code is not 1.
     */
    public void finishText(String caseId) {
        mRetrofitHelper.finishText(caseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            BaseBean baseBean=new BaseBean();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Unlike mouldDoc, the passing reply keeps code 1, so showString sees
                            // the raw success code here.
                            if(1==b.getCode()) {
                                mView.showString(b);
                            }
                        }
                    }
                });
    }
}
