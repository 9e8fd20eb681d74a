/*
 * Confirms a submission, by default an online lawyer consultation. When the "type" extra is 1, it
 * confirms a published delegated case awaiting review instead, which reveals the extra row and
 * swaps the status text, button label and image. The buttons lead to the matching list screen, to
 * the detail of the case passed in, or to the home screen. The back arrow, the back button on
 * screen and the hardware back key all start MainActivity and finish this screen, rather than
 * using plain back navigation.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.MineLawCaseActivity;

public class SuccessActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.tvConsult)
    TextView tvConsult;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;


    private int type = 0;//0代表在线咨询律师服务，1代表发布委托案件
    /**
     * These case fields stay empty unless the intent carries a non-empty caseId, and only the
     * proof button forwards them.
     */
    private String caseId = "";
    private String caseNo = "";
    private String accuserNames = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_success;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            caseId = getIntent().getStringExtra("caseId");
            caseNo = getIntent().getStringExtra("caseNo");
            // Read under the key "accusersName" but forwarded as "accuserNames".
            accuserNames = getIntent().getStringExtra("accusersName");
        }
        // The title is the same for both types; only the status area changes for type 1.
        tvTitle.setText("在线咨询");
        if (1 == type) {
            tv_2.setVisibility(View.VISIBLE);
            tvStatus.setText("等待审核");
            tvConsult.setText("我的委托案件");
            layout_2.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.drawable.case_success);
        }
    }


    @OnClick({R.id.tvBack, R.id.tvConsult, R.id.tvProof})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.tvBack:
                mIntent = new Intent(this, MainActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.tvConsult:
                // Type 1 opens the user's delegated cases; any other type opens the consultations
                // list.
                if (1 == type) {
                    mIntent = new Intent(this, MineLawCaseActivity.class);
                    startActivity(mIntent);
                    finish();
                } else {
                    mIntent = new Intent(this, MineConsultActivity.class);
                    startActivity(mIntent);
                    finish();
                }
                break;
            case R.id.tvProof:
                // Opens the detail of the passed case with "current" set to 2. CLEAR_TOP reuses an
                // instance of that screen already in the task and closes the screens above it.
                mIntent = new Intent(this, MineCaseDetailActivity.class);
                mIntent.putExtra("id", caseId);
                mIntent.putExtra("caseNo", caseNo);
                mIntent.putExtra("current", 2);
                mIntent.putExtra("accuserNames", accuserNames);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key acts, and returning true consumes it so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
