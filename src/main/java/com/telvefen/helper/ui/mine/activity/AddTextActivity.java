/*
 * Shows the document types returned by LitigantTextPresenter in a list and makes the right-hand
 * "确定" label visible. initEventAndData binds the adapter to subList and then calls listTextType.
 * showSub adds the result to that same list and refreshes the adapter.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.ui.mine.adapter.LitigantTextAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加文书目录
 */

public class AddTextActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvText)
    RecyclerView rvText;

    private LitigantTextAdapter mAdapter = null;

    /**
     * The adapter keeps this list reference, so the list is filled in place rather than replaced.
     */
    private List<TextTypeBean> subList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_text;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTextActivity.this.finish();
            }
        });

        tvTitle.setText("添加文书目录");
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("确定");
        // The adapter is set up before listTextType is called, so showSub finds mAdapter assigned.
        mAdapter = new LitigantTextAdapter(this, subList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvText.setLayoutManager(manager);
        rvText.setAdapter(mAdapter);


        mPresenter.listTextType();

    }


    @Override
    public void showString(BaseBean<String> bean) {

    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> bean) {
        if (1 == bean.getCode()) {
            // Null or empty content leaves the list unchanged. A non-empty result is appended to
            // whatever is already there and does not replace it.
            if (bean.getContent() != null && bean.getContent().size() > 0) {
                subList.addAll(bean.getContent());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> bean) {

    }
}
