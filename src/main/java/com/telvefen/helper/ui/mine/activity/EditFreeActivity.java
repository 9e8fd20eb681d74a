/*
 * Shows a list of three blank rows handed to EditFreeAdapter, laid out by FullyLinearLayoutManager
 * with nested scrolling turned off.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.mine.adapter.EditFreeAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EditFreeActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    EditFreeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_free;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("编辑运费");
        // The three empty strings give the adapter three rows; anything shown in them comes from
        // the adapter.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new EditFreeAdapter(EditFreeActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(EditFreeActivity.this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        // With nested scrolling off, the RecyclerView does not take part in a parent view's
        // nested-scroll handling.
        rvFree.setNestedScrollingEnabled(false);
    }
}
