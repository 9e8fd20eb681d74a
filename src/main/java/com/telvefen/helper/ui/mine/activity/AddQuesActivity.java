/*
 * Sends a new question text for the record id passed in the intent. A tap on tvNext is debounced,
 * the trimmed text must be non-empty, and it goes with the id through addReceive; a code 1 reply
 * shows a toast and closes the screen.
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

public class AddQuesActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etDes)
    TextView etDes;


    /**
     * Stays empty when the intent has no id extra, and is then sent as is.
     */
    private String id = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_quest;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText("接待笔录 问题新增");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvNext) {
            // Taps within 1500 ms of the previous one are dropped.
            if (Utils.isFastrequest(1500)) {
                return;
            }
            // Text made only of spaces counts as empty.
            if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
                showToast("请输入您的接待笔录问题!");
                return;
            }
            mPresenter.addReceive(id, etDes.getText().toString().trim());
        }
    }

    @Override
    public void showString(BaseBean<String> bean) {
        // Only a code 1 reply closes the screen; otherwise the typed text stays for another try.
        if (1 == bean.getCode()) {
            showToast("接待笔录问题设置成功!");
            finish();

        }
    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> bean) {

    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> bean) {

    }
}
