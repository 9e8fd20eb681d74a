/*
 * Sends the login screen's requests to the server and passes each reply to the attached
 * LoginContract.View. Each public method takes an RxJava Observable from the injected
 * RetrofitHelper, subscribes on a new background thread and handles the results on the Android
 * main thread. mView is the view field inherited from RxPresenter, and results reach the screen
 * only while it is set. In onError, a connection failure or either timeout type becomes one fixed
 * showError message. A CustomException has its message, and sometimes its code, copied into a new
 * BaseBean, which goes through the same view callback as a successful reply.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Supplies the Observable for every request in this class; it is set only by the injected
     * constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger calls this with a RetrofitHelper; the constructor only stores it, so no request
     * starts until a view calls one of the methods below.
     */
    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Kept to satisfy LoginContract.Presenter but sends nothing, so screens must call the specific
     * request methods instead.
     */
    @Override
    public void getData(Map<String, String> params) {
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void authcode(String mobile) {
        // Sends the literal "Login" with the number, so every code requested through this method
        // is of that one kind.
        mRetrofitHelper.authcode(mobile, "Login")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    // Nothing to do on completion; the single reply is handled in onNext, and
                    // failures are handled in onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // All three exception types count as network failures and share one fixed
                        // message; the mView check keeps a detached screen from being called.
                        if (mView != null && (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (mView != null && e instanceof CustomException) {
                            // A server-side CustomException also reaches showContent, with a new
                            // bean that carries only the server's message.
                            BaseBean<String> b = new BaseBean();
                            b.setMsg(e.getMessage());
                            mView.showContent(b);
                        }
                        // Errors that are neither network failures nor CustomException reach only
                        // this log line, and the view is not told.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        // The screen may have been closed while the request ran, so the reply is
                        // dropped when mView is null.
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }

                });
    }


    /**
     * 设置密码
     *
     * @param param
     */
    public void pwdSet(Map<String, String> param) {
        // Sends the caller's form map unchanged. A successful Siteinfo bean goes to showInfo,
        // while a server error is turned into a string bean for showContent.
        mRetrofitHelper.pwdSet(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            // The server message is stored with setData rather than setMsg, so the
                            // view must read it from the data field of this bean.
                            b.setData(((CustomException) e).getMessage());
                            mView.showContent(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        if (mView != null) {
                            mView.showInfo(b);
                        }
                    }

                });
    }


    /**
     * Same flow as pwdSet above but through the separate RetrofitHelper.pwdset request, with the
     * same callbacks: showInfo on success and showContent with the message in data on a server
     * error.
     */
    public void pwdset(Map<String, String> param) {
        mRetrofitHelper.pwdset(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> b = new BaseBean();
                            b.setData(((CustomException) e).getMessage());
                            mView.showContent(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        if (mView != null) {
                            mView.showInfo(b);
                        }
                    }

                });
    }


    /**
     * 手机号绑定
     *
     * @param param param
     */
    public void mobibind(Map<String, String> param) {

        // Both the reply and a server error arrive through showData, so the view tells them apart
        // by the bean's contents.
        mRetrofitHelper.mobibind(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            BaseBean<Siteinfo> b = new BaseBean();
                            // The error bean carries only the message in msg, with no data and no
                            // code set.
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showData(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        if (mView != null) {
                            mView.showData(b);
                        }
                    }

                });
    }


    /**
     * 登录
     *
     * @param loginName 手机号
     * @param checkCode 验证码
     * @param userType  用户类型
     * @param loginType 登录类型
     * @param password  密码
     */
    public void alogin(String loginName, String checkCode, String userType, String loginType, String password) {
        // The platform argument is fixed to "Android" and sits third, between checkCode and
        // userType, in the order login takes its six values.
        mRetrofitHelper.login(loginName, checkCode, "Android", userType, loginType, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            BaseBean<Siteinfo> b = new BaseBean();
                            // Both the server's code and message are copied, so showData receives
                            // the same code and msg fields that an ordinary reply would carry.
                            b.setCode(((CustomException) e).getCode());
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showData(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        if (mView != null) {
                            // Logs the reply code before handing the bean over.
                            LogUtils.d("b.getCode()" + b.getCode());
                            mView.showData(b);
                        }
                    }

                });
    }

    /**
     * 获取token
     *
     * @param param
     */
    public void getToken(Map<String, String> param) {
        // The token request goes through RetrofitHelper.getTest, and both a reply and a server
        // error bean are delivered through showInfo.
        mRetrofitHelper.getTest(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            BaseBean<Siteinfo> b = new BaseBean();
                            b.setMsg(((CustomException) e).getMessage());
                            // The error bean carries only msg, so the view gets no data object in
                            // this case.
                            mView.showInfo(b);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        if (mView != null) {
                            mView.showInfo(b);
                        }
                    }

                });

    }


    /**
     * 切换登录
     *
     * @param type type
     */
    public void reloadType(String type) {

        // Sends the chosen login type. Replies go to showContent, and so do server errors, but
        // only those whose code is -1.
        mRetrofitHelper.reloadType(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38!");
                        } else if (e instanceof CustomException) {
                            // For example, a CustomException with code -1 reaches the view with
                            // its message in the content field, while one with any other code is
                            // only logged.
                            if (-1 == ((CustomException) e).getCode()) {
                                BaseBean<String> b = new BaseBean();
                                b.setCode(((CustomException) e).getCode());
                                b.setContent(((CustomException) e).getMessage());
                                mView.showContent(b);
                            }

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }

                });
    }

}
