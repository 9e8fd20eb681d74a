/*
 * Password-change chooser with two rows: one opens HasPwdActivity and the other opens
 * PwdCodeActivity. The settings screen's password row also opens PwdCodeActivity directly. Apart
 * from the title and back button, there is no state or logic.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;

public class ModifyPwdActivity extends BaseActivity<LoginPresenter> {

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
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("修改密码");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife routes clicks from both rows here, and the view ID selects the activity to
     * start.
     */
    @OnClick({R.id.layout_has, R.id.layout_no})
    public void onViewClicked(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.layout_has:
                intent = new Intent(this,HasPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_no:
                intent = new Intent(this,PwdCodeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
