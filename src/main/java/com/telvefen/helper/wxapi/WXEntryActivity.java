/*
 * Receives WeChat SDK callbacks for login and sharing, and runs a three-step network chain after a
 * successful login. onStart builds the IWXAPI and hands it the launch intent, and onNewIntent
 * reuses that instance, so the SDK calls back into onReq or onResp. A login code goes to
 * getAccessToken, whose result feeds getInfo, which may in turn call webind. Each step runs its
 * request on a new thread and handles the answer on the main thread. The identity and profile
 * fields are shared between these steps and are also saved to preferences through SPUtils.
 */
package com.telvefen.helper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvefen.helper.app.Constants;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.bean.WeChatInfo;
import com.telvefen.helper.moder.bean.WechatLoginBean;
import com.telvefen.helper.moder.http.CustomException;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private RetrofitHelper mRetrofitHelper;
    /**
     * Compared against BaseResp.getType() in onResp; responses of this type are treated as login
     * results and all others as share results.
     */
    public int WX_LOGIN = 1;
    private IWXAPI iwxapi;

    /**
     * Filled from the token exchange in getAccessToken's onNext; open_id and union_id are later
     * sent again by webind.
     */
    private String access_token = "";
    private String open_id = "";
    private String union_id = "";

    // 微信需要信息

    private String nickname = "";
    /**
     * Profile values copied from the user-info response in getInfo, then sent by webind.
     */
    private String language = "";
    private String city = "";
    private String province = "";
    private String country = "";
    private String avatar_url = "";
    private int gender = 0;
    /**
     * Kept from onResp so that getInfo can copy its errCode into the profile response later in the
     * chain.
     */
    private SendAuth.Resp resp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRetrofitHelper = new RetrofitHelper();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        LogUtils.d("------------------------什么情况");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; the handling below relies on
        // iwxapi having been created in onStart.
        this.setIntent(intent);
        iwxapi.handleIntent(intent, this);
        // Finishes right after dispatch; any request started from onResp keeps running and reports
        // through its subscriber.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on every start and given the current intent, which is how the result carried by
        // the launching intent reaches onResp.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("-----------------------*" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("------------------------" + baseResp.getType());
        if (baseResp.getType() == WX_LOGIN) {
            // The cast assumes that a response of type WX_LOGIN is a SendAuth.Resp.
            resp = (SendAuth.Resp) baseResp;


            //微信登录回调
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The authorization code is the only input to the token exchange and is not
                    // stored.
                    String code = String.valueOf(resp.code);

                    //微信第一步用code获取access_token
                    LogUtils.d("code" + code);
                    getAccessToken(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    Toast.makeText(this, "用户取消登录", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_LONG).show();
                    break;
                default:
                    finish();
                    break;
            }


        } else {
            System.out.println("------------分享回调------------");
            // 微信分享回调啊  ERR_OK = 0(用户同意) ERR_AUTH_DENIED = -4（用户拒绝授权）ERR_USER_CANCEL = -2（用户取消）

            switch (baseResp.errCode) {
                // Error codes other than these three get no toast and reach the finish call below.
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    Toast.makeText(this, "分享拒绝", Toast.LENGTH_LONG).show();
                    break;
            }
        }
        // Runs after both branches, so even a successful login finishes the activity here while
        // getAccessToken's request is still pending.
        finish();
    }


    private void getAccessToken(String code) {

        // Exchanges the code for a token. A failure only shows a toast and logs, which ends the
        // chain; onCompleted does nothing.
        mRetrofitHelper.wxLogin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatLoginBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(WechatLoginBean response) {
                        // 只记录openid，不把access_token写进日志
                        LogUtils.d("WechatLoginBean" + response.getOpenid());
                        // Copies the identifiers into fields for webind and persists open_id and
                        // union_id; the access token itself is kept only in memory.
                        access_token = response.getAccess_token();
                        open_id = response.getOpenid();
                        union_id = response.getUnionid();
                        String access = response.getAccess_token();

                        String openId = response.getOpenid();

                        SPUtils.putString(WXEntryActivity.this, "open_id", open_id);
                        SPUtils.putString(WXEntryActivity.this, "union_id", union_id);

                        //微信第二步获取用户信息
                        getInfo(access, openId);

                    }
                });
    }

    /**
     * Second step: fetches the profile for the token and openid, saves it, then reads the
     * Wx_bind_login preference to decide whether to bind.
     */
    public void getInfo(String access, String openId) {

        mRetrofitHelper.getInfo(access, openId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeChatInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(WeChatInfo response) {
                        // Uses the login response kept in resp; getInfo is reached only through
                        // the login path, after resp was assigned.
                        response.setErrCode(resp.errCode);
                        LogUtils.d("TAG获取个人信息" + response.toString());

                        nickname = response.getNickname();
                        gender = response.getSex();
                        language = response.getLanguage();
                        city = response.getCity();
                        province = response.getProvince();
                        country = response.getCountry();
                        avatar_url = response.getHeadimgurl();

                        // Each profile value is written under its own preference key, using the
                        // key strings exactly as spelled here.
                        SPUtils.putInt(WXEntryActivity.this, "gender", gender);
                        SPUtils.putString(WXEntryActivity.this, "language", language);
                        SPUtils.putString(WXEntryActivity.this, "city", city);
                        SPUtils.putString(WXEntryActivity.this, "province", province);
                        SPUtils.putString(WXEntryActivity.this, "country", country);
                        SPUtils.putString(WXEntryActivity.this, " nick_name", nickname);
                        SPUtils.putString(WXEntryActivity.this, "is_headimg", avatar_url);

                        LogUtils.d("ss" + SPUtils.getInt(WXEntryActivity.this, "Wx_bind_login"));


                        // A stored value of 0 ends the chain with the profile saved, 1 goes on to
                        // bind the account, and any other value also does nothing more.
                        if (0 == SPUtils.getInt(WXEntryActivity.this, "Wx_bind_login")) {


                        } else if (1 == SPUtils.getInt(WXEntryActivity.this, "Wx_bind_login")) {

                            //进行绑定微信
                            webind();
                        }


                    }
                });

    }


    /**
     * Third step: sends the collected identity and profile fields to the app's server to bind this
     * WeChat account.
     */
    public void webind() {
        //绑定微信
        Map<String, String> params = new HashMap<>();
        // The token comes from the "access_token" preference rather than from the access_token
        // field set in getAccessToken.
        params.put("access_token", SPUtils.getString(this, "access_token"));
        params.put("open_id", open_id);
        params.put("union_id", union_id);
        params.put("app_id", "YOUR_WECHAT_APP_ID");
        params.put("nickname", nickname);
        // gender is sent as its decimal string; for example 1 becomes "1".
        params.put("gender", gender + "");
        params.put("language", language);
        params.put("city", city);
        params.put("province", province);
        params.put("country", country);
        params.put("avatar_url", avatar_url);


        // The map goes through getParam before wabind sends it, with the answer handled on the
        // main thread.
        mRetrofitHelper.wabind(mRetrofitHelper.getParam(params)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts get a network message, and a CustomException is shown as the
                        // account already being bound by someone else. Anything else gets a
                        // generic bind failure, and every case finishes.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            Toast.makeText(getApplicationContext(),
                                    "网络异常!", Toast.LENGTH_SHORT).show();

                        } else if (e instanceof CustomException) {
                            Toast.makeText(getApplicationContext(),
                                    "此微信已被其他人绑定，请核对!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "绑定失败!", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> b) {
                        // Only code 1 counts as success, which saves the nickname under
                        // Constants.WX_bind; every outcome finishes the activity.
                        if (1 == b.getCode()) {
                            SPUtils.putString(WXEntryActivity.this, Constants.WX_bind, nickname);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "绑定失败!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }


}
