/*
 * Edits one question-and-answer record passed in as the "record" extra. The fields are prefilled
 * from that record. On submit, the trimmed question and answer are sent to the presenter's
 * questionEdit together with the record's id and case id. A success code in showString closes the
 * screen.
 */
package com.telvefen.helper.ui.mine.activity;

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
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.util.Utils;

import java.util.List;

/**
 * 编辑问题
 */
public class QuestEditActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvTitle)
    EditText tvQuest;
    @BindView(R.id.etDes)
    EditText etDes;

    /**
     * Read from the "id" extra, but the submit call takes its ids from record instead.
     */
    private String id = "";
    private TextTypeBean.Records record;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quest_edit;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("编辑笔录");
        id = getIntent().getStringExtra("id");
        etDes.setFocusable(true);
        // The record is only loaded when the extra is present; otherwise both fields start empty.
        if (null != getIntent().getSerializableExtra("record")) {
            record = (TextTypeBean.Records) getIntent().getSerializableExtra("record");
            tvQuest.setText(record.getAsk());
            etDes.setText(record.getAnswer());
            if (!TextUtils.isEmpty(record.getAnswer())) {
                // The cursor is placed at the end of the answer. For example, "abc"
                // (length 3) gives selection 3. An empty answer is skipped.
                etDes.setSelection(etDes.getText().length());
            }
        }

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Repeat taps within 1500 ms are ignored. Only the question is required; an empty
                // answer is sent as an empty string.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                if (TextUtils.isEmpty(tvQuest.getText().toString().trim())) {
                    showToast("请输入您的问题!");
                    return;
                }

                // The last argument is always an empty string.
                mPresenter.questionEdit(record.getId(),record.getCaseId(),tvQuest.getText().toString().trim(),etDes.getText().toString().trim(),"");

                break;
        }
    }



    @Override
    public void showCaseBean(BaseBean<TextTypeBean> content) {

    }

    @Override
    public void showString(BaseBean<String> content) {
        // Non-success codes show nothing and keep the screen open.
        if (1 == content.getCode()) {
            showToast("编辑成功!");
            finish();
        }
    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> content) {

    }

}
