/*
 * Settings screen that shows the app version and the WeChat bind state, and routes taps to
 * password change, an upgrade check, a policy web page, WeChat login and logout. The bind state
 * lives in nick_name. It is seeded from the launching intent and refreshed from shared preferences
 * on every resume. The bind row starts WeChat login only while nick_name is still empty. Logout
 * asks for confirmation, then requests deletion of the push alias stored under "user_id" before
 * exiting the app.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.receiver.TagAliasOperatorHelper;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.util.WxShareAndLoginUtils;
import com.tencent.bugly.beta.Beta;

public class MineSetActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_packName)
    TextView tvPackName;
    @BindView(R.id.tvBind)
    TextView tvBind;
    /**
     * An empty value means "not bound" to the bind row's click handler. Once either source
     * supplies a non-empty name, nothing here resets it to empty.
     */
    private  String nick_name="";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("设置");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats null and
        // "" alike, so the label changes only for a real value.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("nick_name"))){
            nick_name=getIntent().getStringExtra("nick_name");
            tvBind.setText("已绑定");
        }
        tvPackName.setText(Utils.getAppVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume. A value written under "wx_bind" while this screen was hidden
        // therefore shows when the user returns. An empty preference leaves the current label and
        // nick_name unchanged.
        if(!TextUtils.isEmpty(SPUtils.getString(this,"wx_bind"))){
            nick_name=SPUtils.getString(this,"wx_bind");
            tvBind.setText("已绑定");
        }
    }

    /**
     * ButterKnife routes clicks from these five view IDs into this one method, which switches on
     * the clicked view's ID.
     */
    @OnClick({R.id.layout_update, R.id.layout_pwd, R.id.tvExplain,R.id.tvBind,R.id.layout_exit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_pwd:
                intent = new Intent(this, PwdCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_update:
               // Hands the check to the Bugly upgrade SDK; this screen does nothing else on this
               // row.
               Beta.checkUpgrade();
                break;
            case R.id.tvExplain:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.legalapp.example/ysxy.html");
                startActivity(intent);
                break;
            case R.id.tvBind:
                // Once bound, tapping the row is ignored.
                if(TextUtils.isEmpty(nick_name)){
                    // Stored before WxLogin is called, so the flag is already in preferences when
                    // the login flow begins.
                    SPUtils.putInt(this,"Wx_bind_login",1);
                    WxShareAndLoginUtils.WxLogin( this);
                }
                break;
            case R.id.layout_exit:
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {

        String  message="提示\n\n退出后不会清空历史数据,下次登录依然可以使用本账号!";
        // The span range starts at index 3. The two title characters sit at 0–1 and the newlines
        // at 2–3, so the range covers the second newline and the whole body but leaves the title
        // out. The 14 is passed through to Utils.getSpanStr.
        SpannableString spannableMessage=Utils.getSpanStr(message, 3,message.length(),14);


        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(spannableMessage)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;//删除
                        // The alias to delete is whatever is stored under "user_id" at the moment
                        // of confirmation.
                        tagAliasBean.alias=SPUtils.getString(MineSetActivity.this,"user_id");
                        tagAliasBean.isAliasAction = true;
                        // The application context is used here rather than this activity, because
                        // Utils.exitApp runs right after and the activity is being torn down.
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 2,tagAliasBean);

                        Utils.exitApp(MineSetActivity.this);

                    }
                })
                .create();
        dialog.show();

        // getButton is called after show(), because the dialog's button views exist only once it
        // has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));//设置确定按钮字体颜色
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));//设置取消按钮字体颜色
    }
}
