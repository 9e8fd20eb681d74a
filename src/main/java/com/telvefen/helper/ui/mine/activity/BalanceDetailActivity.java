/*
 * Lists either account-flow records or withdrawal records, chosen by the "type" intent extra. The
 * list is filled only through pull-to-refresh. The refresh listener calls accountFlow or cashQuery
 * depending on type, and showContent replaces the list with the returned records. Load-more is
 * switched off, so only the records from a single response are shown.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.MineWalletPresenter;
import com.telvefen.helper.presenter.contract.MineWalletContract;
import com.telvefen.helper.ui.mine.adapter.BalanceDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细和提现明细界面
 */
public class BalanceDetailActivity extends BaseActivity<MineWalletPresenter> implements MineWalletContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;

    // 明细
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    // 空数据提示
    @BindView(R.id.noDetail)
    TextView noDetail;

    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    // 判断是否有更多数据
    private boolean onMore = true;
    BalanceDetailAdapter detailAdapter = null;
    private List<TextTypeBean> stringList = new ArrayList<>();

    /**
     * The default is 0 when the extra is missing, and any non-zero value selects the withdrawal
     * view.
     */
    private int type = 0;// 0代表余额明细界面;1代表提现明细界面

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvHomeTitle.setText("余额明细");
        } else {
            tvHomeTitle.setText("提现明细");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceDetailActivity.this.finish();
            }
        });


        // The first load is started by triggering a refresh instead of calling the presenter
        // directly; the listener set below chooses which request to send.
        mRefreshLayout.autoRefresh();
        // The adapter also receives type, and it shares stringList, so the list is updated in
        // place.
        detailAdapter = new BalanceDetailAdapter(this, stringList, type);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(detailAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onMore = true;
                if (type == 0) {
                    mPresenter.accountFlow();// 查询账户流水
                } else {
                    mPresenter.cashQuery();// 提现明细
                }
            }
        });
    }

    @Override
    public void showContent(BaseBean<Siteinfo> bean) {
        // The refresh indicator is stopped before the result code is checked, so it also stops
        // when the request fails.
        mRefreshLayout.finishRefresh();
        if (1 == bean.getCode()) {
            // Null or empty content keeps the records already shown. A non-empty result clears the
            // list and replaces it entirely.
            if (bean.getContent() != null && bean.getContent().getRecords().size() > 0) {
                stringList.clear();
                stringList.addAll(bean.getContent().getRecords());
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showString(BaseBean<String> bean) {

    }
}
