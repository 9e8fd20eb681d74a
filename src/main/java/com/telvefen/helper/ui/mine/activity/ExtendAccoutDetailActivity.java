/*
 * Shows the bill detail screen: a title, a back button and a list built from a fixed list of three
 * empty strings, so the adapter draws three rows. The right-hand header action is bound to a click
 * handler whose case does nothing.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.ExtendsAccoutAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 账单明细
 */
public class ExtendAccoutDetailActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;

    ExtendsAccoutAdapter mAdapter = null;
    /**
     * Three empty strings are added during setup, which gives the adapter three rows with no text
     * data.
     */
    List<String> listString = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_accout_detail;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("账单明细");

        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new ExtendsAccoutAdapter(ExtendAccoutDetailActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(ExtendAccoutDetailActivity.this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        // Turning off nested scrolling lets the full-height layout manager size the list inside
        // its parent scroll container instead of scrolling on its own.
        rvFree.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_tv_right:

                break;

        }
    }
}
