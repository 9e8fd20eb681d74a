/*
 * A form for requesting electronic waybills, with fields for quantity, phone, consignee and
 * detailed address, plus a checkbox. Only the apply button does anything. It checks the phone,
 * then the consignee, then the detailed address, and shows a toast and stops at the first check
 * that fails. The quantity field and the checkbox are not read.
 */
package com.telvefen.helper.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.util.Utils;

/**
 * 申请电子面单
 */
public class ApplyFaceSheetActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.et_num)
    EditText etNum;// 申请数量

    @BindView(R.id.et_phone)
    EditText etPhone;// 联系电话

    @BindView(R.id.et_address)
    EditText etAddress;// 收货人

    @BindView(R.id.tv_addr)
    TextView tvAddr;// 选择地址

    @BindView(R.id.tv_address)
    TextView tvAddress;// 详细地址

    @BindView(R.id.cb_1)
    CheckBox cb1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_sheet;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我要申请电子面单");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyFaceSheetActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_addr, R.id.tv_address, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:// 选择地址

                break;

            case R.id.tv_address:// 详细地址

                break;

            case R.id.tv_apply:// 申请
                // A tap is ignored when Utils.isFastrequest(500) reports a recent request.
                if (Utils.isFastrequest(500)) {
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("联系电话不能为空");
                    return;
                }

                // The number passes if Utils accepts it as either a mobile number or a fixed-line
                // number.
                if (!Utils.isMobileNO(etPhone.getText().toString().trim()) && !Utils.isFixedPhone(etPhone.getText().toString().trim())) {
                    showToast("输入的电话号码格式不对");
                    return;
                }

                // Unlike the phone number, these fields are not trimmed, so spaces count as
                // content and also count toward the 5-character minimum.
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("收货人不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    showToast("详细地址不能为空");
                    return;
                }

                // The length is counted in characters. For example, "北京市朝阳" has 5 characters and
                // passes, while "北京市朝" has 4 and is rejected.
                if (tvAddress.getText().toString().length() < 5) {
                    showToast("详细地址不能少于5个字");
                    return;
                }
                break;
        }
    }
}
