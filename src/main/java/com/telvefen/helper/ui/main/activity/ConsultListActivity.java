/*
 * Shows the user's consultations as a paged list and lets a logged-in user start a new one.
 * Opening the screen requests a refresh, which asks ConsultPresenter.appQuesList for page 1.
 * Scrolling to the bottom asks for the next page. Each reply arrives in showData, which fills
 * listString, the list the adapter was built on. The fields current and onMore carry the paging
 * state between the refresh listener, the load-more listener and showData, while the next button
 * checks a stored login flag and opens either the login screen or ConsultOnlineActivity.
 */
package com.telvefen.helper.ui.main.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.adapter.ConsultListAdapter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ConsultListActivity extends BaseActivity<ConsultPresenter> implements ConsultContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvConsult)
    RecyclerView rvConsult;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ConsultListAdapter mAdapter = null;
    /**
     * Shared with mAdapter by reference: showData clears or extends this list in place and then
     * calls notifyDataSetChanged, so swapping in a new list object would leave the adapter showing
     * the old one.
     */
    List<ConsulTypeBean> listString = new ArrayList<>();
    private String size = "10";
    /**
     * One-based number of the page last requested; a refresh resets it to 1 and each load-more
     * raises it by one before sending the request.
     */
    private int current = 1;
    /**
     * Cleared when a later page comes back empty, so further load-more events send no request;
     * only a refresh sets it back to true.
     */
    private boolean onMore = true;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_consult_list;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("咨询列表");

        mAdapter = new ConsultListAdapter(this,listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvConsult.setLayoutManager(manager);
        rvConsult.setAdapter(mAdapter);
        rvConsult.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new ConsultListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {

            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the is_login flag through SPUtils; when it is false the user is sent to
                // LoginCodeActivity instead of the consult form.
                if (!SPUtils.getBoolean(ConsultListActivity.this, "is_login")){
                    Intent intent = new Intent(ConsultListActivity.this, LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(ConsultListActivity.this, ConsultOnlineActivity.class);
                startActivity(intent);
            }
        });

        // Requests a refresh so the first page loads without a pull gesture; the refresh listener
        // set just below sends the request.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                current = 1;
                onMore = true;
                mPresenter.appQuesList(size,current+"");
                // showData may have switched load-more off after an empty page, so a refresh turns
                // it back on.
                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (onMore){
                    current++;
                    mPresenter.appQuesList(size,current+"");
                }

            }
        });

    }

    @Override
    public void showContent(BaseBean<String> b) {

    }

    @Override
    public void showData(BaseBean<MineConsultBean> b) {
        // Both indicators are stopped before the code is checked, so the spinner also ends when
        // the reply code is not 1; such a reply leaves the list unchanged.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh();
        if (1 == b.getCode()){
            if (b.getContent() != null && b.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list and later pages append to it: with 10 items shown, page
                // 2 returning 10 records gives 20.
                if (1 == current) {
                    listString.clear();
                }
                listString.addAll(b.getContent().getRecords());
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 means there are no consultations, so the list is emptied; an
                // empty later page means the end was reached, so a toast is shown, load-more is
                // switched off and onMore is cleared.
                if (1 == current){
                    listString.clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    showToast("暂无更多咨询!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> c) {

    }

    @Override
    public void showError() {

    }
}
