/*
 * Builds a document online from a body and a name that the user enters. The case id and text type
 * from the intent are passed with both fields to the presenter's mouldDoc. The presenter replies
 * through LitigantTextContract.View: showCaseBean fills both fields, and showString closes the
 * screen with a toast. Both callbacks act only on a response code of 2.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 在线生成文书
 */
public class OnlineProductActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etNo)
    EditText etNo;
    @BindView(R.id.etTextName)
    EditText etTextName;
    /**
     * Stays empty unless the intent has a non-empty "caseId" extra.
     */
    private String id = "";
    private String textType = "";
    private String signId = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_online_text;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            id = getIntent().getStringExtra("caseId");
            // textType is read only when caseId is present, so without a case it stays "".
            textType = getIntent().getStringExtra("textType");
        }
        tvTitle.setText("在线生成");

    }

    @OnClick({R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // When this check returns true the click does nothing; the check runs before any
                // validation or request.
                if (Utils.isFastrequest(1500L)) {
                } else {
                    // The body is checked before the name, so at most one prompt toast shows per
                    // click.
                    if (TextUtils.isEmpty(etNo.getText().toString().trim())) {
                        showToast("请输入文书内容!");
                    } else if (TextUtils.isEmpty(etTextName.getText().toString().trim())) {
                        showToast("请输入文书名称!");
                    } else {
                        // The arguments go in this order: case id, text type, trimmed name,
                        // trimmed body, and the fixed flag "1".
                        mPresenter.mouldDoc(id, textType, etTextName.getText().toString().trim(), etNo.getText().toString().trim(), "1");
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> data) {
        if (2 == data.getCode()) {
            // The reply's content fills the body field and its type2 fills the name field.
            etNo.setText(data.getContent().getContent());
            etTextName.setText(data.getContent().getType2());
        }
    }

    @Override
    public void showString(BaseBean<String> data) {
        if (2 == data.getCode()) {
            finish();
            showToast("操作成功！");
        }

    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> data) {

    }
}
