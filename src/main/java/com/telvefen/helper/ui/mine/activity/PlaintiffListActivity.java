/*
 * Shows a screen headed with plaintiff information, whose back arrow closes it and whose body is a
 * vertical list filled from listString through PlaintiffListAdapter; the add and next buttons
 * share one click handler.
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
import com.telvefen.helper.ui.mine.adapter.PlaintiffListAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PlaintiffListActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvPlaintiff)
    RecyclerView rvPlaintiff;

    PlaintiffListAdapter mAdapter = null;
    /**
     * Backing data handed to mAdapter when the screen is set up.
     */
    List<String> listString = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_plaintiff;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("原告信息");


        // Three entries are added before the adapter is built, so the list starts out with three
        // items.
        listString.add("");
        listString.add("");
        listString.add("");

        mAdapter = new PlaintiffListAdapter(this,listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvPlaintiff.setLayoutManager(manager);
        rvPlaintiff.setAdapter(mAdapter);
        // With nested scrolling off, the RecyclerView does not pass scroll deltas to a
        // nested-scrolling parent.
        rvPlaintiff.setNestedScrollingEnabled(false);

    }

    /**
     * One handler for the add and next buttons, branching on the id of the clicked view.
     */
    @OnClick({R.id.ivAdd, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:

                break;
            case R.id.tvNext:

                break;
        }
    }
}
