/*
 * Shows a three-column grid of six hardcoded entries and opens CoopDetailActivity when any entry
 * is tapped. The grid's span count and its item decoration both use three columns.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.CooperationAdapter;
import com.telvefen.helper.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点沿线物流商家列表
 */
public class CooperationActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.rvCooperation)
    RecyclerView rvCooperation;
    CooperationAdapter cooperationAdapter = null;
    List<String> cooList = new ArrayList<>();


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("网点沿线物流商家");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        // Six entries at three per row fill exactly two grid rows.
        cooperationAdapter = new CooperationAdapter(CooperationActivity.this, cooList);
        rvCooperation.setItemAnimator(new DefaultItemAnimator());

        rvCooperation.setLayoutManager(new GridLayoutManager(CooperationActivity.this, 3));
        // Uses the same column count, 3, as the GridLayoutManager above, so the decoration works
        // on the same columns as the layout.
        rvCooperation.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rvCooperation.setAdapter(cooperationAdapter);
        cooperationAdapter.setOnItemClickListener(new CooperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is ignored and no extras are sent, so every entry opens the same detail
                // screen.
                Intent intent = new Intent(CooperationActivity.this, CoopDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
