/*
 * Drives the verification-code step for changing or resetting a password: it takes the phone
 * number from the stored login phone, asks the presenter to send a code, and once the user has
 * typed a six-character code it passes the phone, the code and the mode on to HasPwdActivity. A
 * non-empty "type" extra switches the screen to the forgotten-password form, where the phone is
 * typed in. Without that extra, the stored phone is used as it is. The presenter replies through
 * showContent. On success it starts a 60-second countdown, and while the countdown runs, further
 * send requests are blocked.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

/**
 * 忘记密码
 * 1.发送验证码
 */
public class PwdCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.et_phone)
    EditText et_phone;


    /**
     * The full phone number sent to the presenter. It is set from preferences and, in
     * forgotten-password mode, overwritten from the input field on every click.
     */
    private String phone = "";
    private String subphone = "";
    /**
     * Copied from the "type" extra and forwarded unchanged to the next screen; it stays empty in
     * change-password mode.
     */
    private String type = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_veriy_code;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(SPUtils.getString(this, "login_phone"))) {
            // substring(7, 11) keeps characters 7 through 10, so an 11-digit number such as
            // 13800001234 gives "1234", the tail shown in the hint text.
            subphone = SPUtils.getString(this, "login_phone").substring(7, 11);
            phone = SPUtils.getString(this, "login_phone");
        }
        tvTitle.setText("修改密码");

        // Any non-empty "type" extra selects forgotten-password mode: the phone input is shown
        // prefilled with the stored number and the tail-number hint is hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            tvTitle.setText("忘记密码");
            layout_1.setVisibility(View.VISIBLE);
            et_phone.setText(phone);
            tvEnd.setVisibility(View.GONE);
            type = getIntent().getStringExtra("type");
        }
        // The hint text is set in both modes but is only visible in change-password mode.
        tvEnd.setText("已向您的手机尾号" + subphone + "发送验证码");

    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Spaces are removed, so a number typed as "138 0000 1234" becomes "13800001234" before
        // validation.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            phone = et_phone.getText().toString().trim().replaceAll(" ", "");

        }
        switch (view.getId()) {
            // Taps are ignored while the countdown runs. Otherwise the phone must be non-empty and
            // pass Utils.isMobileNO before the presenter is asked to send a code.
            case R.id.tv_code:
                //发送验证码
                if (!runningThree) {
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入您的手机号!");
                        return;
                    }
                    if (!Utils.isMobileNO(phone)) {
                        showToast("您输入的手机号格式不对!");
                        return;
                    }
                    mPresenter.authcode(phone);
                }
                break;
            // Taps within 500 ms of the previous request are dropped. The code only has to be
            // non-empty and at least six characters after trimming; it is not checked against the
            // server on this screen.
            case R.id.tv_next:
                //下一步
                if (Utils.isFastrequest(500)) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (etCode.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }
                Intent intent = new Intent(this, HasPwdActivity.class);
                intent.putExtra("phone", phone);
                // The "pwd" extra is always the literal string "pwd".
                intent.putExtra("pwd", "pwd");
                intent.putExtra("type", type);
                intent.putExtra("authcode", etCode.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showData(BaseBean<Siteinfo> content) {

    }


    @Override
    public void showContent(BaseBean<String> content) {
        // A code of 1 means the send succeeded and starts the countdown. Any other code shows the
        // response's data string as the message.
        if (1 == content.getCode()) {
            downTimer.start();
            showToast("验证码发送成功!");

        } else {
            showToast(content.getData());
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> contentBean) {

    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    /**
     * Set true by onTick and false by onFinish, so it tracks whether countdown ticks are in
     * progress.
     */
    private boolean runningThree = false; //记录倒计时是否在运行中
    /**
     * Runs 60 s with 1 s ticks, and each tick shows the remaining whole seconds; for example,
     * 59500 ms left shows "59秒".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            tvCode.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing into tvCode after the activity
        // is destroyed.
        downTimer.cancel();
        super.onDestroy();
    }
}
