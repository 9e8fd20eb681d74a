/*
 * Shows the current company's full name and alias, reading both from SPUtils each time the screen
 * resumes, and links to the certification screen and the alias-editing screen. Both screens are
 * started with request code 1033, so onActivityResult treats their results the same way and
 * updates the labels from whichever seller_name or seller_alias_name extras come back.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.SPUtils;

public class CompanyIntroActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvRenz)
    TextView tvRenz;
    @BindView(R.id.tv_all_name)
    TextView tv_all_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private String type="";
    private String union_id="";
    private String open_id="";
    UserInfo userInfo=null;



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_intro;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("公司简介");
        // The userInfo extra is optional, and userInfo stays null when it is absent.
        if (getIntent().getSerializableExtra("userInfo")!=null){
            userInfo=(UserInfo)getIntent().getSerializableExtra("userInfo");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //默认设置为当前选择的企业
        tv_all_name.setText(SPUtils.getString(this,"seller_name"));
        tv_name.setText(SPUtils.getString(this,"seller_alias_name"));
    }

    @Override
    public void showData(BaseBean<Siteinfo> bean) {

    }

    @Override
    public void showContent(BaseBean<String> bean) {

    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> bean) {

    }


    @OnClick({R.id.tv_name, R.id.layout_company})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.layout_company://公司认证
                intent = new Intent(CompanyIntroActivity.this, CompanyAuthenActivity.class);
                // Passing type 0 makes CompanyAuthenActivity close or show its success screen
                // after certifying, rather than opening MainActivity; the saved seller_id makes it
                // load the existing certification.
                intent.putExtra("type", 0);
                intent.putExtra("seller_id", SPUtils.getString(this, "seller_id"));
                startActivityForResult(intent, 1033);
                break;

            case R.id.tv_name:
                intent = new Intent(CompanyIntroActivity.this, NikeNameActivity.class);
                intent.putExtra("type", 1);
                // The current alias is passed trimmed, as the nickname extra.
                intent.putExtra("nickname", tv_name.getText().toString().trim());
                startActivityForResult(intent, 1033);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 1033 is handled, and each label changes only when its own extra
        // is non-empty; a result carrying only seller_alias_name leaves the full name as it was.
        if (RESULT_OK == resultCode) {
            if (1033 == requestCode) {//设置公司名称
                if (!TextUtils.isEmpty(data.getStringExtra("seller_name"))){
                    tv_all_name.setText(data.getStringExtra("seller_name"));
                }
                if (!TextUtils.isEmpty(data.getStringExtra("seller_alias_name"))){
                    tv_name.setText(data.getStringExtra("seller_alias_name"));
                }
            }
        }
    }
}
