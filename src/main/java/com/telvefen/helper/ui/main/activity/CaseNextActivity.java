/*
 * Collects the case description and the client's demand as the next step of a case entrustment,
 * then submits the case. It takes a PostBean from the intent extra "postBean", prefills both edit
 * texts from it, and on tvNext validates them and writes the trimmed text into that same bean
 * before passing it to the presenter's caseAdd. The presenter answers through showCaseBean, which
 * opens MineCaseDetailActivity for the new case and closes this screen. The other view callbacks
 * have empty bodies.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;

import java.util.List;

public class CaseNextActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.etPursue)
    EditText etPursue;

    /**
     * Set only from the intent extra; onViewClicked writes into it without a null check, so the
     * starting screen must pass "postBean" before tvNext is tapped.
     */
    private PostBean postBean = null;

    private String desLy = "";
    private String pursueLy = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_case_next;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("案件委托受理");

        // Prefilling from the bean keeps any description and demand already stored in it when this
        // step is reopened.
        if(getIntent().getSerializableExtra("postBean") != null ){
            postBean = (PostBean) getIntent().getSerializableExtra("postBean");
            etDes.setText(postBean.getDes());
            etPursue.setText(postBean.getPursue());
        }
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tvNext){
            // Checks run in order and stop at the first empty field, so only one toast appears;
            // trimming makes whitespace-only input count as empty.
            if(TextUtils.isEmpty(etDes.getText().toString().trim())){
                showToast("请填写案件的描述!");
                return;
            }
            if(TextUtils.isEmpty(etPursue.getText().toString().trim())){
                showToast("请填您的诉求!");
                return;
            }

            // Stores the trimmed text, so leading and trailing spaces the user typed are never
            // sent.
            postBean.setDes(etDes.getText().toString().trim());
            postBean.setPursue(etPursue.getText().toString().trim());
            postBean.setDesLy(desLy);
            postBean.setPursueLy(pursueLy);
            mPresenter.caseAdd(postBean);

        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> b) {

    }

    @Override
    public void showString(BaseBean<String> b) {

    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> b) {
        // Only code 1 counts as success; any other code is ignored, and the user stays on this
        // screen with no message.
        if( 1 == b.getCode()){
            Intent intent = new Intent(this, MineCaseDetailActivity.class);
            // When a successful result carries no content, nothing happens and this activity stays
            // open.
            if(b.getContent() != null){
                intent.putExtra("id", b.getContent().getId());
                intent.putExtra("caseNo", b.getContent().getCaseNo());
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MineCaseDetailActivity in the task is
                // brought forward and the activities above it are closed, instead of a second copy
                // being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<OSSBean> b) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {

    }
}
