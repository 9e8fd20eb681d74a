/*
 * Shows the replies of a single question identified by the "questionId" intent extra.
 * initEventAndData requests that question through the presenter and binds ConsultDetailAdapter to
 * listString. showData replaces the whole list with the response's reply list and hands the
 * response uid to the adapter. Pull-to-refresh and load-more both re-request the same questionId,
 * updating pageindex and onMore along the way, and send nothing when no id was supplied.
 */
package com.telvefen.helper.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LawyerRepayBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.ui.main.adapter.ConsultDetailAdapter;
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
 * 咨询详情
 */
public class MineConsultDetailActivity extends BaseActivity<ConsultPresenter> implements ConsultContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvConsultDetail)
    RecyclerView rvConsultDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ConsultDetailAdapter mAdapter = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_consult_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("咨询详情");

        // TextUtils.isEmpty is true for null or empty, so without a usable extra questionId stays
        // null, no request is made and the list stays empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("questionId"))) {
            questionId = getIntent().getStringExtra("questionId");
            mPresenter.quesDetail(questionId);
        }

        // The adapter holds listString, the same list that showData clears and refills, so only
        // notifyDataSetChanged is needed afterwards.
        mAdapter = new ConsultDetailAdapter(this, listString, 1);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvConsultDetail.setLayoutManager(manager);
        rvConsultDetail.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                // Refresh and load-more both send only the question id; the paging fields changed
                // around the call are not passed to quesDetail.
                if (questionId != null)
                    mPresenter.quesDetail(questionId);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageindex grows only while onMore is true; two load-more gestures after a
                // refresh move it from 1 to 3.
                if (onMore)
                    pageindex += 1;
                if (questionId != null)
                    mPresenter.quesDetail(questionId);
                refreshLayout.finishLoadMore();
            }
        });
    }

    List<LawyerRepayBean> listString = new ArrayList<>();

    @Override
    public void showContent(BaseBean<String> bean) {

    }

    @Override
    public void showData(BaseBean<MineConsultBean> bean) {
        // All three checks must pass. On a non-1 code, null content or a null reply list, the
        // current rows stay as they are.
        if (1 == bean.getCode() && bean.getContent() != null && bean.getContent().getQuesHdListVoList() != null) {
            // Clearing before addAll makes each response replace the list, so repeated refresh or
            // load-more requests for the same question do not duplicate replies.
            listString.clear();
            listString.addAll(bean.getContent().getQuesHdListVoList());
            mAdapter.setMineUid(bean.getContent().getUid());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    private String questionId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 909 with RESULT_OK it builds a local map of the paging values as
        // strings, such as "15" and "1" on the first page.
        if (909 == requestCode && Activity.RESULT_OK == resultCode) {
            Map<String, String> params = new HashMap<>();
            params.put("pagesize", "" + pagesize);
            params.put("pageindex", "" + pageindex);
        }
    }

    private int pagesize = 15;
    private int pageindex = 1;
    private boolean onMore = true;

    Map<String, String> params = new HashMap<>();
}
