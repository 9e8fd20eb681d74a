/*
 * Shows a "my litigants" screen whose list holds three empty-string rows drawn by EditFreeAdapter,
 * with a back button that closes the activity.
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

public class MineLitigantActivity extends BaseActivity<LoginPresenter> {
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
        return R.layout.activity_mine_litigant;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的当事人");


        // Three placeholder strings give the adapter three rows to draw.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new EditFreeAdapter(this,listString);

        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);

        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        // Nested scrolling is turned off, so this list does not take part in nested scroll
        // dispatch with a scrolling parent.
        rvFree.setNestedScrollingEnabled(false);
    }
}
