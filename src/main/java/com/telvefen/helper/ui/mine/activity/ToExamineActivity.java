/*
 * Collects a six-digit verification code for the phone number passed in the intent, then forwards
 * it to HasPwdActivity. Tapping tv_code starts a 60-second countdown on that label, and
 * runningThree blocks a restart while it runs. The next button is throttled and checks that the
 * code is non-empty and at least six characters long. It then starts HasPwdActivity with the
 * phone, type, code and a "pwd" extra. The timer is cancelled in onDestroy.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.Utils;

public class ToExamineActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    private String type = "";
    private String phone = "";
    /**
     * True from the first tick until onFinish; it keeps a second tap from restarting the running
     * countdown.
     */
    private boolean runningThree = false;


    /**
     * Runs 60 000 ms in 1 000 ms ticks; integer division drops the fraction, so 59 400 ms left
     * shows as 59秒.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag and showing the resend label lets the next tap start a new
            // countdown.
            runningThree = false;
            tvCode.setText("重新发送");
        }
    };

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
        tvTitle.setText("审核");

        // With no phone extra, phone and type stay "" and tvEnd keeps its layout text, yet tv_next
        // still forwards those empty values.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            return;
        }
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");

        // The whole phone value passed in is inserted into the message.
        tvEnd.setText("已向您的手机尾号为" + phone + "发送验证码");
    }


    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_code:
                if (!runningThree) {
                    // The tap is ignored while a countdown is running.
                    downTimer.start();
                }
                break;

            case R.id.tv_next://下一步

                // A true result from Utils.isFastrequest(500) drops the tap, so a double tap
                // doesn't start HasPwdActivity twice.
                if (Utils.isFastrequest(500)) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }

                // Only a lower bound is checked: "12345" is rejected, but a seven-character code
                // passes.
                if (etCode.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }
                // HasPwdActivity sends the phone and the typed code with the new password, so the
                // server checks the code there, as after PwdCodeActivity.
                Intent  intent = null;
                intent = new Intent(ToExamineActivity.this, HasPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("pwd", "pwd");
                intent.putExtra("type", type);
                intent.putExtra("authcode", etCode.getText().toString().trim());
                startActivity(intent);
                break;

        }
    }


    /**
     * Shown when the presenter reports a failed request; the other callbacks do nothing on this
     * screen.
     */
    @Override
    public void showError() {
        showToast("请求失败");
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showContent(BaseBean<String> baseBean) {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before the activity goes away, so no later tick or finish writes to tvCode
        // after destruction.
        downTimer.cancel();
        super.onDestroy();
    }
}
