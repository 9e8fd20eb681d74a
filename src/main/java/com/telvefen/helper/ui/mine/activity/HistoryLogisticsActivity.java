/*
 * Shows historical waybills (logistic_status 8) page by page in a RecyclerView, with
 * pull-to-refresh and load-more. Every request reuses one params map, and only "pageindex" changes
 * after setup. pageindex and onMore hold the paging state that the refresh and load-more listeners
 * advance and showContent updates. In showContent, page 1 replaces the list and later pages append
 * to it. An empty page turns load-more off, and on page 1 it also swaps the list for the tvOn
 * empty view.
 */
package com.telvefen.helper.ui.mine.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.BannerBean;
import com.telvefen.helper.moder.bean.NumberDetail;
import com.telvefen.helper.moder.bean.ResultBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.moder.bean.WaybillBean;
import com.telvefen.helper.presenter.WaybillPresenter;
import com.telvefen.helper.presenter.contract.WaybillContract;
import com.telvefen.helper.ui.main.adapter.WaitDeliverAdapter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史运单
 */
public class HistoryLogisticsActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    /**
     * The adapter is built over mList itself, so showContent changes the items by editing this
     * list.
     */
    WaitDeliverAdapter mAdapter = null;
    List<WaybillBean> mList = new ArrayList<>();
    /**
     * Read from the "mine" extra with a default of 1; any other value hides layoutImg and the
     * right-hand text.
     */
    private int mine = 1;
    private String search_key = "";
    WaybillBean waybillBean = null;
    /**
     * pageindex is 1-based, and onMore turns false once the server returns an empty page.
     */
    private int pagesize = 6;
    private int pageindex = 1;
    private boolean onMore = true;

    @BindView(R.id.tvOn)
    TextView tvOn;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built once in initEventAndData and resent on every request; the listeners overwrite only
     * "pageindex".
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_logistics;

    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mine = getIntent().getIntExtra("mine", 1);
        if (getIntent().getSerializableExtra("WaybillBean") != null) {
            waybillBean = (WaybillBean) getIntent().getSerializableExtra("WaybillBean");
        }

        if (1 == mine) {
            tvTitle.setText("历史运单");

        } else {
            // The title is the same in both branches; only the header controls differ.
            tvTitle.setText("历史运单");
            layoutImg.setVisibility(View.GONE);
            id_tv_right.setVisibility(View.GONE);
        }


        params.put("search_key", search_key);//搜索关键词
        params.put("pagesize", pagesize + "");//每页数量
        params.put("pageindex", pageindex + "");//页码,当前页数
        if (waybillBean != null) {
            // through_id is sent only when a WaybillBean extra came with the intent.
            params.put("through_id", waybillBean.getMain_through_id() + "");//节点ID
        }
        params.put("logistic_status", 8 + "");//8:历史运单
        params.put("logistic_seller_id", SPUtils.getString(this, "seller_id"));
        // The first page is requested before the adapter and listeners are set up; its result is
        // handled in showContent.
        mPresenter.listlogistic(params);
        // The adapter is also given 8, the same value as the logistic_status filter.
        mAdapter = new WaitDeliverAdapter(this, mList,8);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvOrder.setLayoutManager(manager);
        rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the first one included, gets a 20-pixel gap above it.
                outRect.top = 20;
            }
        });
        rvOrder.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and turns load-more on again, since showContent
                // may have turned it off after an empty page.
                pageindex = 1;
                onMore = true;
                params.put("pageindex", "" + pageindex);
                mPresenter.listlogistic(params);
                mRefreshLayout.setEnableLoadMore(true);
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once onMore is false, a load-more gesture sends no request.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", "" + pageindex);
                    mPresenter.listlogistic(params);
                }
            }
        });


    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<RouteWaybillBean> result) {
        // Both spinners are stopped and the list view is shown again before the response code is
        // checked, so a non-1 code leaves the old items visible.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        tvOn.setVisibility(View.GONE);
        rvOrder.setVisibility(View.VISIBLE);
        if (1 == result.getCode()) {
            if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                // Example: a refresh that returns 6 items replaces the list; page 2 with 4 items
                // then appends, giving 10 rows.
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(result.getData().getData());
                // Setting the same adapter again makes the RecyclerView rebind every row from
                // mList.
                rvOrder.setAdapter(mAdapter);
            } else {
                // An empty first page clears the list and shows tvOn. An empty later page keeps
                // the rows already loaded and only stops paging.
                if (pageindex == 1) {
                    mList.clear();
                    tvOn.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);

                }
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;
            }


        }
    }

    @Override
    public void showCount(BaseBean<NumberDetail> result) {

    }

    @Override
    public void showImg(String imgUrl) {

    }

    @Override
    public void showSign(BaseBean<ResultBean> result) {

    }

    @Override
    public void showBanner(BaseBean<BannerBean> result) {

    }

    @OnClick(R.id.layoutImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.layoutImg:
                break;


        }

    }
}
