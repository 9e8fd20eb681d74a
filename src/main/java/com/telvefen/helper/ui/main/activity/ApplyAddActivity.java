/*
 * Lets the user ask to join the company passed in as a NameAuthenBean "sellerBean" extra, showing
 * its alias and prefilling the phone with the saved login number. The name field rejects emoji
 * input through emojiFilter. Submit checks the name and phone, strips spaces from the phone, and
 * sends the seller id, name and phone through the presenter's applyemplyee. showContent toasts the
 * reply; on code 1 it opens SuccessActivity with the same bean and closes this screen.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.telvefen.helper.moder.bean.LoadBeanlList;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.RouteListBean;
import com.telvefen.helper.moder.bean.SellerFirstBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.BindEnterprisePresenter;
import com.telvefen.helper.presenter.contract.BindEnterpriseContract;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyAddActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_name)
    EditText tv_all_name;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tv_name)
    EditText tv_name;
    /**
     * Set only when the extra is present; submit reads its seller id.
     */
    private NameAuthenBean authenBean;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_add;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("加入该企业");
        if (getIntent().getSerializableExtra("sellerBean") != null) {
            authenBean = (NameAuthenBean) getIntent().getSerializableExtra("sellerBean");
            tvCompany.setText("您申请加入" + authenBean.getSeller_alias_name());
            // The phone field is prefilled only when a non-empty login_phone is stored.
            if (!TextUtils.isEmpty(SPUtils.getString(this, "login_phone"))) {
                tv_name.setText(SPUtils.getString(this, "login_phone"));
            }
        }
        // setFilters replaces any filters already on the field, and only the name field gets this
        // one.
        tv_all_name.setFilters(new InputFilter[]{emojiFilter});
    }
    /**
     * 表情过滤
     */
    InputFilter emojiFilter = new InputFilter() {

        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole inserted chunk is scanned. On any match it is rejected as "" with a toast,
            // so pasting "ab" followed by an emoji drops all of it. Returning null keeps the input
            // unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (TextUtils.isEmpty(tv_all_name.getText().toString().trim())) {
                    showToast("请输入您的姓名!");
                    return;
                }
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    showToast("请输入您手机号码!");
                    return;
                }
                // Spaces are removed before validation, and the same stripped value is sent as
                // mobile_no.
                if (!Utils.isMobileNO(tv_name.getText().toString().trim().replaceAll(" ", ""))) {
                    showToast("请输入您手机号码不正确!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("logistic_seller_id", authenBean.getSeller_id());
                params.put("user_name", tv_all_name.getText().toString().trim());
                params.put("mobile_no", tv_name.getText().toString().trim().replaceAll(" ", ""));
                mPresenter.applyemplyee(params);
                break;
        }
    }

    @Override
    public void showSeller(BaseBean<NameAuthenBean> baseBean) {

    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> baseBean) {

    }

    @Override
    public void showContent(BaseBean<String> baseBean) {

        // The reply's data is toasted whatever the code; only code 1 moves on.
        showToast(baseBean.getData());
        if (1 == baseBean.getCode()) {
            Intent intent = new Intent(ApplyAddActivity.this, SuccessActivity.class);
            // Forwards the same company bean so the success screen can use it.
            intent.putExtra("sellerBean", authenBean);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showInfo(BaseBean<SellerFirstBean> baseBean) {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> baseBean) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> baseBean) {

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> baseBean) {

    }

    @Override
    public void showImg(String b) {

    }

    @Override
    public void showError() {
        // Request failures only show a toast and leave the form for another try.
        showToast("请求失败");
    }
}
