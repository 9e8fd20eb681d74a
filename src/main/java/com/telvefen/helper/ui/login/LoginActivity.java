/*
 * Signs a user in with a phone number and a password. The login button checks the inputs in a
 * fixed order and stops at the first rule that fails, showing its toast. Only after every check
 * passes does it pass the number and a transformed password to LoginPresenter.getData. The phone
 * number stored under login_phone is filled in on start, and an input filter rejects emoji in the
 * password field. Other taps open code-based login or the agreement page in WebActivity.
 */
package com.telvefen.helper.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.RongDivisionEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
* 登录
* */
public class LoginActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.et_username)
    RongDivisionEditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_login)
    ImageView tv_login;
    Context mContext = this;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        //禁止输入表情
        this.etPwd.setFilters(new InputFilter[]{emojiFilter});
        // Fills in the number only when one was stored; otherwise the field is left as it is.
        if(!TextUtils.isEmpty(SPUtils.getString(this, "login_phone"))){
            etUsername.setText(SPUtils.getString(this, "login_phone"));
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Swaps the button image once the trimmed password reaches 6 characters. This is
                // the only place the image is set, so it stays swapped if the text gets shorter
                // again.
                if(etPwd.getText().toString().trim().length() >= 6){
                    tv_login.setImageResource(R.drawable.login_bg);
                }
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (Utils.isFastrequest(500)) {
                    return;
                }
                // Spaces are removed from the number before each check and before sending. A
                // number entered as 138 0000 0000 is therefore checked and sent as 13800000000.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim().replaceAll(" ",""))) {
                    showToast("请输入您的手机号!");
                    return;
                }
                if (!Utils.isMobileNO(etUsername.getText().toString().trim().replaceAll(" ",""))) {
                    showToast("您输入的的手机号不正确");
                    return;
                }
                // Length is measured on the trimmed password: 6 to 16 characters pass, so 5 is
                // rejected and 16 is accepted.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                } else if (etPwd.getText().toString().trim().length() < 6) {
                    showToast("密码为至少6位");
                    return;
                }else if(etPwd.getText().toString().trim().length() > 16){
                    showToast("密码为不能超过16位");
                    return;
                }
                // The agreement box is checked last, so input errors are reported before it.
                if (!cb_1.isChecked()) {
                    showToast("请同意相关平台协议!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile_no",etUsername.getText().toString().trim().replaceAll(" ","") );
                // Only the value Utils.MD5Small returns for the trimmed password goes into params,
                // not the typed text.
                params.put("password", Utils.MD5Small(etPwd.getText().toString().trim()));
                mPresenter.getData(params);
            }
        });
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    /**
     * Clicks from any view other than layout_code and tvExplain fall through the switch and do
     * nothing.
     */
    @OnClick({2131297371, R.id.layout_code, R.id.tvExplain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_code:
                Intent intent1 = new Intent(this,LoginCodeActivity.class);
                // Sends the same code extra of 200 that GuideActivity uses when it opens
                // LoginCodeActivity.
                intent1.putExtra("code", "200");
                startActivity(intent1);
                break;
            case R.id.tvExplain:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.helper-app.example/platform-services-agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rejects an edit as a whole when any character of the inserted text matches the pattern.
     * Pasting text that mixes letters with one emoji therefore drops all of it.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning an empty string discards the inserted text, while returning null keeps the
            // input unchanged.
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
