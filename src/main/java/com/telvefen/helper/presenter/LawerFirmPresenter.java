/*
 * Sends twelve kinds of network request through the injected RetrofitHelper and passes each answer
 * to the attached LawerFirmContract view. Every request method follows one pattern: it subscribes
 * to the helper's observable on a new background thread and receives callbacks on the Android main
 * thread. LawyerBean results go to showContent and String results go to showString. Connection
 * failures and timeouts reach the view through showError with one fixed message, and every error
 * is logged. Edit, add and hearedit rewrite a success code of 1 into 2 or 3 before calling
 * showString, so that single view callback can tell which request answered.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.LawerFirmContract;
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
 * Holds no per-request state. Each call creates its own anonymous Subscriber, so several requests
 * may be in flight at once, and their answers arrive in whatever order the server completes them.
 */
public class LawerFirmPresenter extends RxPresenter<LawerFirmContract.View> implements LawerFirmContract.Presenter{
    /**
     * Shared by all request methods. It is assigned only in the constructor, so every request goes
     * through the same helper instance.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger builds this presenter through LawerFirmPresenter_Factory, which passes in the
     * provided RetrofitHelper.
     */
    @Inject
    public LawerFirmPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    /**
     * The contract requires this method, but it has no body: the params map is ignored and no
     * request is sent.
     */
    @Override
    public void getData(Map<String, String> params) {

    }

    /**
     * Passes the four strings unchanged to RetrofitHelper.agencyQuery. The page value current is
     * forwarded as text, with no parsing or range check here. The LawyerBean answer reaches
     * showContent with its code untouched, unlike LawyerPresenter.agencyQuery, which forwards only
     * code 1.
     */
    public void agencyQuery(String agencyName, String type, String current, String area){
        // subscribeOn starts the request on a new thread for each call. observeOn moves onNext and
        // onError to the main thread so the view can update widgets.
        mRetrofitHelper.agencyQuery( agencyName, type, current, area)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ConnectException, SocketTimeoutException and
                        // java.util.concurrent.TimeoutException produce the user-facing message.
                        // Any other throwable, CustomException included, ends up only in the log.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");

                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        // Runs for every error type, after the view message if there is one.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<LawyerBean> baseBean) {
                     // When mView is null the answer is dropped without a view call.
                     if(mView!=null){
                         mView.showContent(baseBean);
                     }
                    }
                });
    }
    /**
     * Same flow as agencyQuery, but with only a name and a page string. The result goes to
     * showContent exactly as received.
     */
    public void gearQuery( String agencyName, String current){
        mRetrofitHelper.gearQuery( agencyName,  current)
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

                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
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
     * Sends name, current and size to RetrofitHelper.contentList. Both paging values are strings
     * passed through without validation.
     */
    public void contentList(String name, String current, String size){
        mRetrofitHelper.contentList( name,  current,  size)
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

                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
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
     * Mirrors contentList but calls RetrofitHelper.legalList. Both answers reach the same
     * showContent with unchanged codes, so the callback itself carries no marker of which list
     * replied.
     */
    public void legalList( String name, String current, String size){
        mRetrofitHelper.legalList( name,  current,  size)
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

                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(final BaseBean<LawyerBean> baseBean) {
                        if(mView!=null) {
                            mView.showContent(baseBean);
                        }
                    }
                });
    }


    /**
     * Fetches one item by id. Its result also lands in showContent, the callback shared with the
     * list queries.
     */
    public void contentDetail(String id){
        mRetrofitHelper.contentDetail( id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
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
     * Uses a String-payload subscriber, so the answer goes to showString rather than showContent.
     */
    public void changeAgency(String id ){
        mRetrofitHelper.changeAgency( id )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null){
                            // The code is left as the server sent it, so a success arrives as 1,
                            // apart from the 2 and 3 that the edit, add and hearedit requests use
                            // on this same callback.
                            mView.showString(baseBean);
                        }
                    }
                });
    }
    /**
     * Two-argument query through RetrofitHelper.guwenQuery. Its result is delivered to showContent
     * like the other LawyerBean requests.
     */
    public void guwenQuery(String name, String current){
        mRetrofitHelper.guwenQuery( name, current)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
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
     * Forwards all eight strings, in the same order, to RetrofitHelper.guwenAdd. Every argument is
     * a String, so a swapped pair would still compile and be sent. The result goes to showString
     * unchanged, so its success code stays 1.
     */
    public void guwenAdd(String id, String userId, String name, String contact, String tel, String memo, String serve, String serveTime){
        mRetrofitHelper.guwenAdd( id,  userId,  name, contact, tel, memo,  serve,  serveTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null){
                            mView.showString(baseBean);
                        }
                    }
                });
    }

    /**
     * Passes fifteen strings by position to RetrofitHelper.agencyEdit. As with agencyAdd, the
     * compiler cannot catch a reordered argument, so the order must match the helper's signature.
     */
    public void agencyEdit( String id,  String type, String agencyName, String agencyCode, String manager,  String province, String address, String busPic, String tel, String memo, String licencePic, String city, String area, String addStr, String logo){
        mRetrofitHelper.agencyEdit( id,  type,  agencyName,  agencyCode,  manager,  province,  address,  busPic,  tel,  memo,  licencePic,  city,  area,  addStr, logo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null) {
                            // success code is remapped so the view can tell which request answered
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(2);
                            }
                            // Example: a server code of 1 reaches the view as 2, while a code of 0
                            // or -1 is passed on unchanged.
                            mView.showString(baseBean);
                        }
                    }
                });
    }

    /**
     * Takes the same fifteen arguments in the same order as agencyEdit and applies the same 1-to-2
     * remap. At the view, an add success and an edit success therefore look alike.
     */
    public void    agencyAdd(String id, String type, String agencyName, String agencyCode, String manager,  String province, String address, String busPic, String tel, String memo, String licencePic, String city, String area, String addStr, String logo){
        mRetrofitHelper.agencyAdd( id,  type,  agencyName,  agencyCode,  manager,  province,  address,  busPic,  tel,  memo,  licencePic,  city,  area,  addStr, logo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null){
                            // Only code 1 is changed; every other code reaches showString as the
                            // server sent it.
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(2);
                            }
                            mView.showString(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends a single name to RetrofitHelper.hearedit and maps success to code 3. This keeps it
     * apart from the 2 that agencyEdit and agencyAdd send through the same showString callback.
     */
    public void hearedit(final String agencyName) {
        mRetrofitHelper.hearedit(agencyName)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(mView!=null) {
                            // Example: code 1 becomes 3, while any other code, such as 0, reaches
                            // showString as is.
                            if (1 == baseBean.getCode()) {
                                baseBean.setCode(3);
                            }
                            mView.showString(baseBean);
                        }
                    }
                });    }

    /**
     * Queries by title and type and returns the LawyerBean answer through showContent, with codes
     * unchanged.
     */
    public void fanQuery(String title, String type) {
        mRetrofitHelper.fanQuery( title, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LawyerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException|| e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException){
                            BaseBean<String> b=new BaseBean<>();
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
}
