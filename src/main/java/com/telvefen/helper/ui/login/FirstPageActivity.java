/*
 * Lets the user pick one of four account kinds, stores the pick, and asks LoginPresenter to send
 * it through reloadType. The pick lives in SharedPreferences under user_type: onViewClicked writes
 * it and showContent reads it back once the presenter replies. When the reply code is 1,
 * showContent turns that string into a numeric role and opens MainActivity. Any other code shows
 * the returned content as a toast.
 */
package com.telvefen.helper.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.util.SPUtils;

import flyn.Eyes;

public class FirstPageActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Filled in onResume from the launching intent's type extra. It keeps its previous value, at
     * first the empty string, when the extra is missing or empty.
     */
    private  String type = "";
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_first_page;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.blue));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void showError() {

    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                //普通用户
                SPUtils.putString(this, "user_type","User");
                break;
            case R.id.tv_2:
                //律师
                SPUtils.putString(this, "user_type","Lawyer");
                break;
            case R.id.tv_3:
                //律师事务所
                SPUtils.putString(this, "user_type","LawFirm");
                break;
            case R.id.tv_4:
                //其他机构
                SPUtils.putString(this, "user_type","Organization");
                break;
        }
        // Runs for every click and reads the preference back instead of using a local value. A
        // view id outside the four cases therefore resends whatever kind was saved earlier.
        mPresenter.reloadType( SPUtils.getString(this, "user_type"));
    }

    @Override
    public void showData(BaseBean<Siteinfo> data) {

    }

    @Override
    public void showContent(BaseBean<String> data) {
        if(1 == data.getCode()){
            // Never changed, so currentIndex is always stored as 0.
            int currentIndex = 0;
            // Maps the saved kind to role_lawyer: User gives 1, Lawyer 2 and LawFirm 3. Any other
            // value, including Organization or a missing entry, gives 4.
            if("User".equals(SPUtils.getString(this, "user_type"))){
                SPUtils.putInt(this, "role_lawyer",1);
            }else if("Lawyer".equals(SPUtils.getString(this, "user_type"))){
                SPUtils.putInt(this, "role_lawyer",2);
            }else if("LawFirm".equals(SPUtils.getString(this, "user_type"))){
                SPUtils.putInt(this, "role_lawyer",3);
            }else {
                SPUtils.putInt(this, "role_lawyer",4);
            }
            Intent intent = new Intent(this, MainActivity.class);
            // The firstPage marker is written on every success. This activity is not finished, so
            // it stays below MainActivity on the back stack.
            SPUtils.putString(this, "firstPage", "firstPage");
            SPUtils.putInt(this, "currentIndex", currentIndex);
            startActivity(intent);
        }else{
            showToast(data.getContent());
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> data) {

    }
}
