/*
 * Binds a phone number by SMS code, using the phone, open_id, union_id and type extras from the
 * intent. The header shows the last four digits of the phone. tv_next checks that the code has at
 * least 6 characters, then sends open_id, union_id, an app id, the phone and the code as one map
 * to the presenter's mobibind; the result arrives in showData. tv_code starts a 60-second resend
 * countdown and calls authcode, whose result arrives in showContent.
 */
package com.telvefen.helper.ui.login;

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

import java.util.HashMap;
import java.util.Map;

public class VeriyCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvEnd)
    TextView tvEnd;

    private String type = "";
    private String phone = "";
    private String open_id = "";
    private String union_id = "";
    /**
     * True from the first tick until onFinish; unlike the login screen, a failed code reply does
     * not reset it.
     */
    private boolean runningThree = false;

    /**
     * 60000 ms with 1000 ms ticks; the label shows whole seconds left, so 42,700 ms left reads
     * "42秒".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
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
        tvTitle.setText("输入短信验证码");
        // Without a phone extra the method returns early, so the ids and the type keep "" and no
        // hint is shown; the back button and the title are set before this check.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone")))
            return;
        phone = getIntent().getStringExtra("phone");
        open_id = getIntent().getStringExtra("open_id");
        union_id = getIntent().getStringExtra("union_id");
        type = getIntent().getStringExtra("type");
        // Removes spaces, then takes characters 7 to 10, so "138 0000 1234" becomes "13800001234"
        // and shows "1234".
        tvEnd.setText("已向您的手机尾号为" + phone.replaceAll(" ", "").substring(7, 11) + " 发送验证码");
    }

    @OnClick({R.id.tv_next, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (Utils.isFastrequest(500))
                    return;
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }

                // This screen needs at least 6 characters, whereas the login screen needs 4.
                if (etCode.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }


                Map<String, String> params = new HashMap<>();
                params.put("open_id", open_id);
                params.put("union_id", union_id);
                params.put("app_id", "YOUR_WECHAT_APP_ID");
                // Spaces are stripped here, matching the form that authcode receives.
                params.put("mobile_no", phone.replaceAll(" ", ""));
                params.put("authcode", etCode.getText().toString().trim());
                mPresenter.mobibind(params);

                break;
            case R.id.tv_code:
                if (!runningThree) {
                    // No format check here, because the phone came from the intent; the countdown
                    // starts before the request is sent.
                    downTimer.start();
                    mPresenter.authcode(phone.replaceAll(" ", ""));
                }
                break;
        }
    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {
        // On success only a toast appears; the screen stays open.
        if (1 == baseBean.getCode()) {
            showToast("手机号绑定成功!");
        } else {

            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showContent(BaseBean<String> baseBean) {
        if (1 == baseBean.getCode()) {
            showToast("获取验证码成功!");
        } else {

            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showError() {

        showToast("请求失败");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to tvCode after the activity
        // is destroyed.
        downTimer.cancel();
        super.onDestroy();
    }
}
