/*
 * Runs each evidence, case, profile and feedback request through RetrofitHelper and hands the
 * reply to the ProofContract view. Every method follows one shape: the request's Observable is
 * subscribed on a new thread and observed on the Android main thread. An anonymous Subscriber then
 * passes onNext results to a matching view method (showInfo, showContent, showString, showCase or
 * showResult). Timeouts, and in most methods ConnectException, are reported as one fixed network
 * message, some methods also show CustomException code -8061, and every error is logged. Several
 * methods rewrite a success code of 1 to 2, 3 or 4 before calling showString, so one view method
 * can tell the calls apart.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.RxPresenter;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.contract.ProofContract;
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
 * Holds no state beyond the injected RetrofitHelper and the view reference mView from RxPresenter;
 * each call starts its own request on its own thread, so overlapping calls may finish in any
 * order.
 */
public class ProofPresenter extends RxPresenter<ProofContract.View> implements ProofContract.Presenter {

	/**
	 * Source of every request Observable; set once by the injected constructor and never replaced.
	 */
	private RetrofitHelper mRetrofitHelper;

	/**
	 * Called by Dagger through ProofPresenter_Factory, which passes in the RetrofitHelper from its
	 * provider.
	 */
	@Inject
	public ProofPresenter(RetrofitHelper mRetrofitHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
	}

	/**
	 * Loads the evidence list for id and type and passes the whole BaseBean, whatever its code, to
	 * showInfo.
	 */
	@Override
	public void getData(String id, String type) {
		// Work runs on a fresh thread and results come back on the main thread, so the view calls
		// in the callbacks run on the UI thread.
		mRetrofitHelper.detailEvidence(id, type)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<List<ProofFragmentBean>>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Connection failures and both timeout types share one message; every
						// other error, CustomException included, ends up only in the log here.
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							// The view may be detached by the time the reply arrives, so it is
							// checked before use.
							if (mView != null) {
								mView.showError("网络异常!");
							}

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}

						// Runs for every error, after any message has been shown.
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<List<ProofFragmentBean>> b) {
						if (mView != null) {
							mView.showInfo(b);
						}
					}
				});
	}

	/**
	 * Fetches OSS data and passes the OSSBean reply to showContent, the same view method
	 * evidenceDetail uses.
	 */
	public void getOss() {
		mRetrofitHelper.getOss().subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<OSSBean>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<OSSBean> b) {
						if (mView != null) {
							mView.showContent(b);
						}
					}
				});
	}

	/**
	 * Posts the CaseSignPo for id; the reply reaches showString with its server code unchanged.
	 */
	public void docSign(String id, CaseSignPo postBean) {
		mRetrofitHelper.docSign(id, postBean)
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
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
	 * Same flow as docSign, sending the CaseSignPo for id to satisfie and showing the reply
	 * through showString with its code unchanged.
	 */
	public void satisfie(String id, CaseSignPo postBean) {
		mRetrofitHelper.satisfie(id, postBean)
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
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
	 * Loads the group list for id, pid and flag into showInfo, the view method getData also uses;
	 * a code of 1 arrives as 2 here, while a getData reply keeps 1.
	 */
	public void caseGroup(String id, String pid, String flag) {
		mRetrofitHelper.caseGroup(id, pid, flag)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<List<ProofFragmentBean>>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// mView is tested inside the condition, so with no view a network error
						// falls through to the CustomException test, fails it, and is only logged.
						if (mView != null && (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException)) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<List<ProofFragmentBean>> b) {
						if (mView != null) {
							// remap the success code so the view can tell this result apart
							if (1 == b.getCode()) {
								b.setCode(2);
							}
							mView.showInfo(b);
						}
					}
				});
	}

	/**
	 * Sends the group edit fields in the order given and shows the reply through showString
	 * without changing its code.
	 */
	public void caseGroupEdit(String id, String pid, String name,
			String caseId, String content) {
		mRetrofitHelper
				.caseGroupEdit(id, pid, name, caseId, content)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (mView != null && (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException)) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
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
	 * Fetches one evidence item for id and pid with the isSee value; the OSSBean reply goes to
	 * showContent just as getOss's does.
	 */
	public void evidenceDetail(String id, String pid, String isSee) {
		mRetrofitHelper.evidenceDetail(id, pid, isSee)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<OSSBean>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<OSSBean> b) {
						if (mView != null) {
							mView.showContent(b);
						}
					}
				});
	}

	/**
	 * Submits the PostBean and passes the LitigantCaseBean reply to showCase, the only place in
	 * this class that calls that view method.
	 */
	public void caseAdd(PostBean postBean) {
		mRetrofitHelper.caseAdd(postBean).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<LitigantCaseBean>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<LitigantCaseBean> b) {
						if (mView != null) {
							mView.showCase(b);
						}
					}
				});
	}

	/**
	 * Sends the profile fields in the order given to RetrofitHelper.personalEdit; the reply
	 * reaches showString with its code unchanged.
	 */
	public void personalEdit(String nickName, String headPic, String address,
							 String province, String city, String area, String addStr, String qm) {
		mRetrofitHelper.personalEdit(nickName, headPic, address, province, city, area, addStr, qm)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// ConnectException is in this check, so for this call it shows the network
						// message.
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							// Only a CustomException whose code is -8061 has its message shown to
							// the view; any other code, such as -1, is only logged.
							String imgPhth = ((CustomException) e).getMessage();
							if (-8061 == ((CustomException) e).getCode()) {
								mView.showError(imgPhth);
							}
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
	 * Requests UserInfo with no arguments and passes the reply to showResult.
	 */
	public void personalDetail() {
		mRetrofitHelper.personalDetail()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<UserInfo>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// ConnectException is checked here, so it shows the network message.
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<UserInfo> b) {
						if (mView != null) {
							mView.showResult(b);
						}
					}
				});
	}

	/**
	 * Deletes evidence by id; a success code of 1 reaches showString as 2, the same remap
	 * caseEvidenceDel applies.
	 */
	public void evidenceDel(String id) {
		mRetrofitHelper.evidenceDel(id)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Same error rule as personalEdit: ConnectException is checked, and only
						// code -8061 is shown.
						if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException
								|| e instanceof TimeoutException) {
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							String imgPhth = ((CustomException) e).getMessage();
							if (-8061 == ((CustomException) e).getCode()) {
								mView.showError(imgPhth);
							}
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							// remap the success code so the view can tell this result apart
							if (1 == b.getCode()) {
								b.setCode(2);
							}

							mView.showString(b);
						}
					}
				});
	}

	/**
	 * Passes caseId, id and typeid to evidenceMove; unlike evidenceDel, the reply keeps its server
	 * code, so a success arrives at showString as 1.
	 */
	public void evidenceMove(String caseId, String id, String typeid) {
		mRetrofitHelper.evidenceMove(caseId, id, typeid)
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							// The message is read before the code test, but it is only used when
							// the code is -8061; the casts cannot fail after the instanceof test.
							String imgPhth = ((CustomException) e).getMessage();
							if (-8061 == ((CustomException) e).getCode()) {
								mView.showError(imgPhth);
							}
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
	 * Deletes case evidence by id, remapping a success code of 1 to 2 as evidenceDel does.
	 */
	public void caseEvidenceDel(String id) {
		mRetrofitHelper.caseEvidenceDel(id)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BaseBean<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// This test names only the two timeout types, so a ConnectException skips
						// the network message and is only logged; both branches also require a
						// live view.
						if (mView != null && (e instanceof SocketTimeoutException
								|| e instanceof TimeoutException)) {
							mView.showError("网络异常!");

						} else if (mView != null && e instanceof CustomException) {
							String imgPhth = ((CustomException) e).getMessage();
							if (-8061 == ((CustomException) e).getCode()) {
								mView.showError(imgPhth);
							}
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							// remap the success code so the view can tell this result apart
							if (1 == b.getCode()) {
								b.setCode(2);
							}

							mView.showString(b);
						}
					}
				});
	}

	/**
	 * Submits tel, content and url; only a reply with code 1 reaches showString, so any other code
	 * is dropped without the view being told.
	 */
	public void adviseAdd(String tel, String content, String url) {
		mRetrofitHelper.adviseAdd(tel, content, url)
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							if (1 == b.getCode()) {
								mView.showString(b);
							}

						}
					}
				});
	}

	/**
	 * Updates the picture url for id; like adviseAdd, only a reply with code 1 is passed on to the
	 * view.
	 */
	public void editPic(String id, String url) {
		mRetrofitHelper.editPic(id, url).subscribeOn(Schedulers.newThread())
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							if (1 == b.getCode()) {
								mView.showString(b);
							}

						}
					}
				});
	}

	/**
	 * Sends the isSee value for id; the view hears only of success, which it sees with code 3.
	 */
	public void changeSee(String id, String isSee) {
		mRetrofitHelper.changeSee(id, isSee).subscribeOn(Schedulers.newThread())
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							// remap the success code so the view can tell this result apart
							if (1 == b.getCode()) {
								// Remapping and showing happen only together here: code 1 arrives
								// as 3, while a code of 0 is never shown.
								b.setCode(3);
								mView.showString(b);
							}

						}
					}
				});
	}

	/**
	 * Saves desc for picture id; every reply is shown, with code 1 rewritten to 4 and other codes
	 * passed as they are, so 1 becomes 4 and 0 stays 0.
	 */
	public void updatePicDes(String id, String desc) {
		mRetrofitHelper.updatePicDes(id, desc).subscribeOn(Schedulers.newThread())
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
							mView.showError("网络异常!");

						} else if (e instanceof CustomException) {
							BaseBean bean = new BaseBean();
						}
						LogUtils.d("error>>>>>" + e);
					}

					@Override
					public void onNext(BaseBean<String> b) {
						if (mView != null) {
							// remap the success code so the view can tell this result apart
							if (1 == b.getCode()) {
								b.setCode(4);
							}
							mView.showString(b);

						}
					}
				});
	}
}
