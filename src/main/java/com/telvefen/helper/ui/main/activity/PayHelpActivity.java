/*
 * Shows a static help page with two actions. The back arrow finishes the activity, and the tvNext
 * button opens CaseAppealActivity with an int "type" extra of 1.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;

public class PayHelpActivity extends BaseActivity<LoginPresenter> {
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
        return R.layout.activity_pay_help;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("付费法律申请");
    }

    /**
     * ButterKnife routes only tvNext clicks here. The switch handles just that id, so any other id
     * would fall through without effect.
     */
    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                Intent intent = new Intent(this, CaseAppealActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }
}
