/*
 * Shows a screen titled "add law firm" on the notice layout, with a back arrow that closes it and
 * one click handler bound to the select-all checkbox and the commit button.
 */
package com.telvefen.helper.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;

public class SimpleAddFirmActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initEventAndData() {
         ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("新增律所");
    }


    @OnClick({R.id.cb_all_radio, R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_radio:
                break;
            case R.id.tvCommit:
                break;
            default:
                break;
        }
    }
}
