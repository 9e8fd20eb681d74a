/*
 * Shows a fixed vertical list of six identical city entries under a fixed title; it makes no
 * presenter calls and handles no row clicks.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.CoopDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoopDetailActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.rvCooperation)
    RecyclerView rvCooperation;
    CoopDetailAdapter coopDetailAdapter = null;
    List<String> cooList = new ArrayList<>();


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lawyer_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("(上饶)合作商家");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        // The adapter receives cooList itself, so the rows are exactly these six hardcoded
        // entries, and nothing here loads more.
        coopDetailAdapter = new CoopDetailAdapter(CoopDetailActivity.this, cooList);
        rvCooperation.setItemAnimator(new DefaultItemAnimator());

        // LinearLayoutManager lays rows out vertically by default, giving one row per entry.
        rvCooperation.setLayoutManager(new LinearLayoutManager(this));
        rvCooperation.setAdapter(coopDetailAdapter);
    }

}
