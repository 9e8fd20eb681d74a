/*
 * Shows the memo screen: a back button, a title and a list whose adapter receives three empty
 * strings, so it draws three rows. The list is built once in initEventAndData and is not refreshed
 * afterwards. Its adapter and row data are kept in fields on this activity.
 */
package com.telvefen.helper.ui.lawyer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.lawyer.adapter.MineMemorAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**我的备忘录*/
public class MineMemoranActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvNotice)
    RecyclerView rvMemoran;
    MineMemorAdapter mAdapter=null;
    List<String> listString=new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_memoran;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("我的备忘录");

        // Each entry becomes one row for the adapter, so the number of entries added here decides
        // how many rows appear.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter=new MineMemorAdapter(this,listString);
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);
        rvMemoran.setLayoutManager(manager);
        rvMemoran.setAdapter(mAdapter);
        // With nested scrolling off, the list does not pass its scroll events on to a scrolling
        // parent.
        rvMemoran.setNestedScrollingEnabled(false);

    }

    @OnClick(R.id.ivAdd)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                break;
        }
    }
}
