/*
 * Runs a login screen with two modes, SMS code and password, switched by two radio buttons that
 * change the input hints, the loginType sent to the server and which underline view is blue.
 * Tapping tv_code checks the phone number, starts a 60-second resend countdown and calls the
 * presenter's authcode, whose reply arrives in showContent; a failed reply stops the countdown
 * there. The login button calls alogin with the typed entry in the code slot or the password slot,
 * depending on the mode. A successful reply in showData stores the session values through SPUtils
 * and opens MainActivity. runningThree is shared by the timer, the tv_code handler and
 * showContent.
 */
package com.telvefen.helper.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.mine.activity.PwdCodeActivity;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_foget)
    TextView tv_foget;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.rbPhone)
    RadioButton rbPhone;
    @BindView(R.id.rbPWD)
    RadioButton rbPWD;
    private Handler mHandler = new Handler();
    /**
     * True while the resend countdown runs. It blocks another code request from tv_code until
     * onFinish or a failed reply clears it.
     */
    private boolean runningThree = false;
    /**
     * Set to "Code" or "PSD" by the radio listeners and passed as the fourth argument of alogin;
     * the default "Code" matches phone mode until a radio button changes.
     */
    private String loginType = "Code";
    /**
     * Filled from the "exit" intent extra only when that extra is non-empty; otherwise it stays
     * "".
     */
    private String exit = "";

    /**
     * Runs for 60000 ms with a tick every 1000 ms; the label shows the whole seconds left by
     * integer division, so 59,400 ms left shows "59秒".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Set again on every tick, so taps on tv_code are ignored for as long as the countdown
            // shows seconds.
            runningThree = true;
            tvCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag and restoring the label lets the next tap on tv_code request a new
            // code.
            runningThree = false;
            tvCode.setText("重新发送");
        }
    };

    private Runnable mRunnable = new Runnable() {

        @Override

        public void run() {
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_code;
    }


    @Override
    protected void initEventAndData() {
        // Prefills the phone saved by the last successful login in showData.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "login_phone"))) {
            etUsername.setText(SPUtils.getString(this, "login_phone"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("exit"))) {
            exit = getIntent().getStringExtra("exit");
        }

        // Each listener acts only when its button becomes checked and unchecks the other one, so
        // the two buttons stay exclusive; the uncheck fires the other listener with false, which
        // does nothing.
        rbPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPwd.setHint("请输入验证码");
                    etUsername.setHint("请输入您的手机号");
                    loginType = "Code";
                    tv_foget.setVisibility(View.GONE);
                    rbPWD.setChecked(false);
                    view_2.setBackgroundColor(getResources().getColor(R.color.white));
                    view_1.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        });

        rbPWD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPwd.setHint("请输入密码");
                    loginType = "PSD";
                    etUsername.setHint("用户名/邮箱");
                    tv_foget.setVisibility(View.VISIBLE);
                    rbPhone.setChecked(false);
                    view_1.setBackgroundColor(getResources().getColor(R.color.white));
                    view_2.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (etPwd.getText().toString().trim().length() == 4) {
                    if (!TextUtils.isEmpty(etUsername.getText().toString().trim())) {

                        if (Utils.isMobileNO(etUsername.getText().toString().trim().replaceAll(" ", ""))) {
                        }
                    }
                }
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500))
                    return;
                // These checks run in both modes: after trimming, the entry must be non-empty and
                // at least 4 characters long, so "123" is rejected.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }

                if (etPwd.getText().toString().trim().length() < 4) {
                    showToast("验证码的长度不够4位");
                    return;
                }
                // In password mode the entry goes in the last argument and the second stays ""; in
                // code mode it is the other way round. All spaces are stripped from the username,
                // so "138 0000 0000" becomes "13800000000". user_type comes from preferences,
                // which SplashActivity seeds on first launch.
                if (rbPWD.isChecked()) {
                    mPresenter.alogin(etUsername.getText().toString().trim().replaceAll(" ", ""), "",
                            SPUtils.getString(LoginCodeActivity.this, "user_type"), loginType, etPwd.getText().toString().trim());
                } else {
                    mPresenter.alogin(etUsername.getText().toString().trim().replaceAll(" ", ""), etPwd.getText().toString().trim(),
                            SPUtils.getString(LoginCodeActivity.this, "user_type"), loginType, "");
                }

            }
        });
    }

    @OnClick({R.id.tvYin, R.id.tv_code, R.id.tvExplain, R.id.tv_foget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExplain:
            // Both labels fall through to the same web page.
            case R.id.tvYin:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.app-site.example/ysxy.html");
                startActivity(intent);
                break;
            case R.id.tv_foget:
                // Opens PwdCodeActivity with a "type" extra of "1".
                startActivity(new Intent(this, PwdCodeActivity.class).putExtra("type", "1"));
                break;

            case R.id.tv_code:
                // Taps are ignored while the resend countdown is running.
                if (!runningThree) {
                    String phone = etUsername.getText().toString().trim().replaceAll(" ", "");
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入您的手机号!");
                        return;
                    }
                    if (!Utils.isMobileNO(phone)) {
                        showToast("您输入的手机号格式不对!");
                        return;
                    }
                    // The countdown starts before the request is sent; a failed reply cancels it
                    // in showContent.
                    downTimer.start();
                    mPresenter.authcode(phone);

                }
                break;
        }
    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {
        // Code 1 means success; if content is null, nothing happens: no toast and no navigation.
        if (1 == baseBean.getCode()) {
            if (baseBean.getContent() != null) {
                LogUtils.d("b.getContent" + baseBean.getContent());

                // Saves the phone with its spaces removed; initEventAndData reads it back to
                // prefill the field.
                SPUtils.putString(this, "login_phone", etUsername.getText().toString().trim().replaceAll(" ", ""));
                SPUtils.putString(this, "access_token", baseBean.getContent().getToken());
                SPUtils.putInt(this, "role_lawyer", baseBean.getContent().getUserType());
                SPUtils.putString(this, "user_id", baseBean.getContent().getUid());
                SPUtils.putBoolean(this, "is_login", true);
                SPUtils.putInt(this, "orgAgencyState", baseBean.getContent().getOrgAgencyState());
                SPUtils.putString(this, "orgAgencyId", baseBean.getContent().getOrgAgencyId());
                SPUtils.putString(this, "agencyId", baseBean.getContent().getAgencyI());
                SPUtils.putInt(this, "is_Real", baseBean.getContent().getIsReal());
                SPUtils.putInt(this, "isLawyer", baseBean.getContent().getIsLawyer());
                SPUtils.putInt(this, "isLawyerAdd", baseBean.getContent().getIsLawyerAdd());
                showToast("登录成功!");
                // Opens the first tab of MainActivity, then finish removes the login screen from
                // the back stack.
                Intent intent = new Intent(LoginCodeActivity.this, MainActivity.class);
                intent.putExtra("currentIndex", 0);
                startActivity(intent);
                finish();
            }


        } else {

            showToast(baseBean.getMsg());
        }
    }



    @Override
    public void showContent(BaseBean<String> baseBean) {
        if (1 == baseBean.getCode()) {
            showToast("获取验证码成功!");
        } else {
            // Stops the countdown, clears the flag and restores the label so the user can ask for
            // a code again straight away.
            downTimer.cancel();
            runningThree = false;
            tvCode.setText("重新发送");
            showToast(baseBean.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showError() {

        // Only shows a toast; the countdown is left running, so a new code can be requested only
        // after onFinish.
        showToast("请求失败");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending mRunnable posts and stops the timer so that onTick and onFinish no
        // longer write to tvCode after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        downTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen.
        finish();
    }

}
