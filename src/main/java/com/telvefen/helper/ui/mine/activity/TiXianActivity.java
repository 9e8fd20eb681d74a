/*
 * Shows a withdrawal request form. The amount comes from the Siteinfo passed in the intent and the
 * name from SPUtils under "name". Both bank fields must be non-empty before cashApply is called
 * with the amount, card number, bank and name as shown on screen. The screen closes only when the
 * response code is 1. The system back button is overridden to do nothing, so ivBack is the way
 * out.
 */
package com.telvefen.helper.ui.mine.activity;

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
import com.telvefen.helper.presenter.MineWalletPresenter;
import com.telvefen.helper.presenter.contract.MineWalletContract;
import com.telvefen.helper.util.SPUtils;

public class TiXianActivity extends BaseActivity<MineWalletPresenter> implements MineWalletContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rbTixian)
    TextView rbTixian;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etBankNo)
    EditText etBankNo;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * Held only when the intent supplies it; it fills the amount shown.
     */
    Siteinfo siteinfo = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("提现申请");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a "siteinfo" extra, tvMoney and tvName keep their layout text, and that text is
        // still what cashApply sends.
        if(getIntent().getSerializableExtra("siteinfo")!=null){
            siteinfo = (Siteinfo) getIntent().getSerializableExtra("siteinfo");
            tvMoney.setText(siteinfo.getAmount2());
            tvName.setText(SPUtils.getString(this,"name"));

        }
    }

    @OnClick({R.id.rbTixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbTixian:
                if(TextUtils.isEmpty(etBank.getText().toString().trim())){
                    showToast("发卡银行不能为空!");
                    return;
                }
                if(TextUtils.isEmpty(etBankNo.getText().toString().trim())){
                    showToast("银行号码不能为空!");
                    return;
                }
                // Argument order is amount, card number, bank, name, all trimmed and read from the
                // views rather than from siteinfo.
                mPresenter.cashApply(tvMoney.getText().toString().trim(),etBankNo.getText().toString().trim(),etBank.getText().toString().trim(),tvName.getText().toString().trim());
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * An empty body swallows the system back press, so the user must leave through ivBack or a
     * successful submit.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void showContent(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showString(BaseBean<String> baseBean) {
        // A code other than 1 leaves the form filled in so the user can retry; no error is shown
        // here.
        if(1==baseBean.getCode()){
            finish();
        }
    }
}
