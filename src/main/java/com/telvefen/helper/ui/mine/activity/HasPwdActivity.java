/*
 * Lets the user set a new password, either by changing it or by resetting it after a
 * forgot-password step. The new password is typed twice, checked, trimmed and MD5-hashed, then
 * sent to the presenter along with the phone number and auth code taken from the launching intent.
 * The intent's "type" extra chooses the presenter call (pwdset or pwdSet), the title and the
 * success message. showInfo closes the screen only when the server returns code 1.
 */
package com.telvefen.helper.ui.mine.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.LogUtils;
import com.telvefen.helper.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 旧密码设置
 */
public class HasPwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutOld)
    RelativeLayout layoutOld;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.layout_comfirm)
    RelativeLayout layout_comfirm;
    /**
     * Both fields are filled from the intent only when the "pwd" extra is non-empty; otherwise
     * they are sent as empty strings.
     */
    private String authcode = "";
    private String phone = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_has_pwd;

    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("修改密码");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A non-empty "pwd" extra hides the old-password row and loads phone and authcode; "type"
        // is read here only for the title, and is checked again on submit and in showInfo.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pwd"))) {
            layoutOld.setVisibility(View.GONE);
            phone = getIntent().getStringExtra("phone");
            authcode = getIntent().getStringExtra("authcode");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                tvTitle.setText("忘记密码");
            }
        }
        // setFilters replaces any filters already on these two fields, and etOldPwd gets no emoji
        // filter.
        etPwd.setFilters(new InputFilter[]{emojiFilter});
        etNewPwd.setFilters(new InputFilter[]{emojiFilter});
        layout_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastrequest(500)) {
                    return;
                }

                // The checks run in order, and the first failure shows its toast and stops. Every
                // value is trimmed first, so "abc " and "abc" count as the same password.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
                    showToast("请再次输入新密码!");
                    return;
                }
                if (!etPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一样!");
                    return;
                }
                // Equality has already passed, so both lengths match; a 17-character pair gets
                // past the equality check and is stopped here.
                if (etNewPwd.getText().toString().trim().length()>16) {
                    showToast("密码最长不可超过16位!");
                    return;
                }
                if (etPwd.getText().toString().trim().length()>16) {
                    showToast("密码最长不可超过16位!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile_no", phone);
                params.put("authcode", authcode);
                // The trimmed text is hashed with Utils.MD5Small before it is put in the map, so
                // the map never holds the typed password.
                params.put("password", Utils.MD5Small(etPwd.getText().toString().trim()));
                // A non-empty "type" extra sends the request through pwdset, otherwise through
                // pwdSet; showInfo uses the same test to pick the toast.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    mPresenter.pwdset(params);

                }else {
                    mPresenter.pwdSet(params);

                }

            }
        });

    }

    /**
     * Android calls filter with the text being inserted. If any character of source matches,
     * returning "" drops the whole insertion and shows a toast; returning null keeps the input as
     * typed. The matcher scans all of source, not just start..end.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void showError(String error) {
    }

    @Override
    public void showData(BaseBean<Siteinfo> result) {

    }

    @Override
    public void showContent(BaseBean<String> result) {
        // The data string from the response is logged and shown to the user as is.
        LogUtils.d("b.getData()" + result.getData());
        showToast(result.getData());
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> result) {

        // Only code 1 counts as success; any other code leaves the screen open with no message
        // from this method.
        if (1 == result.getCode()) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                showToast("密码设置成功!");
            }else {
                showToast("密码修改成功!");
            }
            finish();
        }
    }

    @Override
    public void showError() {

    }

}
