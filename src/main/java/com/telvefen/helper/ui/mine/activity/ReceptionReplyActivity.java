/*
 * Shows one question from the "record" extra and sends the typed answer to the presenter's
 * receiveQueryreceiveReply, together with the record's id, case id and question text. On a success
 * code the screen closes, and ReceptionRecordActivity reloads its list when it resumes.
 */
package com.telvefen.helper.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * 回答问题
 */
public class ReceptionReplyActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvTitle)
    TextView tvQuest;
    /**
     * Typed as TextView; only its text is read on submit.
     */
    @BindView(R.id.etDes)
    TextView etDes;

    private String id = "";
    private TextTypeBean.Records record;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reply_quest;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("接待笔录");
        id = getIntent().getStringExtra("id");

        if (null != getIntent().getSerializableExtra("record")) {
            record = (TextTypeBean.Records) getIntent().getSerializableExtra("record");
            // The question is shown with a "问题：" prefix, but the raw ask text is what gets
            // submitted.
            tvQuest.setText("问题：" + record.getAsk());
        }

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Taps within 1500 ms are ignored, and an answer that is blank after trimming is
                // rejected with a toast.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
                    showToast("请输入您的回答!");
                    return;
                }

                mPresenter.receiveQueryreceiveReply(record.getId(), record.getCaseId(), record.getAsk(), etDes.getText().toString().trim(), "");

                break;
        }
    }


    @Override
    public void showCaseBean(BaseBean<TextTypeBean> content) {

    }

    @Override
    public void showString(BaseBean<String> content) {
        // Non-success codes leave the screen open with no message.
        if (1 == content.getCode()) {
            showToast("问题已回复成功!");
            finish();
        }
    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> content) {

    }

}
