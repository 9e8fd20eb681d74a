/*
 * Displays one opposing party or third party, filled from an EntrustPo passed in the starting
 * Intent. The integer "type" extra only picks the heading. Whether the party has a company name
 * picks between the company layout and the natural-person layout. The confirm button is hidden. Of
 * the PersonInfoContract.View callbacks, only the one carrying a message does anything, showing it
 * as a toast.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.LawyerBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.contract.PersonInfoContract;

/**
 * 展示 原告 被告 信息
 */
public class PlaintiffShowActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.layoutCompany)
    LinearLayout layoutCompany;
    @BindView(R.id.layoutPerson)
    LinearLayout layoutPerson;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSex)
    TextView etSex;
    @BindView(R.id.etNation)
    TextView etNation;
    @BindView(R.id.et_year)
    TextView et_year;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.etCD)
    EditText etCD;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.etFaRen)
    EditText etFaRen;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCode)
    EditText etCode;
    private LitigantCaseBean litigantCaseBean = null;
    private EntrustPo entrustPoEdit = null;
    /**
     * Defaults to 5 both here and when the Intent has no "type" extra; any other value is shown as
     * a third party.
     */
    private int type = 5;//5 对方当事人，其他为第三人

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_plaintiff_add;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm button is hidden on this screen, so the user cannot trigger its click
        // branch.
        tv_comfirm.setVisibility(View.GONE);
        // Stays empty unless an EntrustPo extra arrives, in which case the party kind below
        // replaces it before it becomes the toolbar title.
        String title = "";
        type = getIntent().getIntExtra("type", 5);

        // Everything in this block runs only when the Intent carries an "entrustPo" extra; without
        // it the fields keep their layout defaults and the title is blank.
        if (getIntent().getSerializableExtra("entrustPo") != null) {
            entrustPoEdit = (EntrustPo) getIntent().getSerializableExtra("entrustPo");
            etDetail.setText(entrustPoEdit.getAddress());
            tvCompany.setText(entrustPoEdit.getAddStr());
            etName.setText(entrustPoEdit.getName());
            etCD.setText(entrustPoEdit.getIdcard());
            etTel.setText(entrustPoEdit.getTel());
            etCompanyName.setText(entrustPoEdit.getCompanyName());

            // A non-empty company name marks a legal person: the organisation code is filled in
            // and the company layout replaces the person layout. Otherwise the natural-person
            // layout is shown and the code field is left unset.
            if (!TextUtils.isEmpty(entrustPoEdit.getCompanyName())) {
                etCode.setText(entrustPoEdit.getOrgCode());
                tvType.setText("法人");
                layoutCompany.setVisibility(View.VISIBLE);
                layoutPerson.setVisibility(View.GONE);
            } else {
                tvType.setText("自然人");
                layoutCompany.setVisibility(View.GONE);
                layoutPerson.setVisibility(View.VISIBLE);
            }

            // The name goes into the legal-representative field in both branches, so for a company
            // it is also shown as the representative's name.
            etFaRen.setText(entrustPoEdit.getName());

            // For example, type 5 gives the opposing-party heading, and type 3 or any other non-5
            // value gives the third-party heading, in both the toolbar and tv_top.
            if (5 == type) {
                title = "对方当事人信息";
                tv_top.setText("对方当事人信息");
            } else {
                title = "第三人信息";
                tv_top.setText("第三人信息");
            }
        }
        tvTitle.setText(title);
    }

    @OnClick({R.id.layoutCompany, R.id.layoutPerson, R.id.layoutDetail, R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutCompany:
                break;
            case R.id.layoutPerson:
                break;
            case R.id.layoutDetail:
                break;
            case R.id.tv_comfirm:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showContent(BaseBean<OSSBean> c) {

    }

    @Override
    public void showString(BaseBean<String> b) {

    }

    @Override
    public void showBean(BaseBean<LawyerBean> bean) {
    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String errorMsg) {
        // This is the only error callback that reports anything.
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
