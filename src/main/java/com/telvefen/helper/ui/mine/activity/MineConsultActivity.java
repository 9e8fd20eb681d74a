/*
 * Shows a paged list of question records in a RecyclerView backed by mList. initEventAndData wires
 * the back button, picks the title from a stored role value, requests the first page through the
 * presenter and binds MineConsultAdapter to mList. The presenter answers through the
 * ConsultContract.View callbacks: showData appends records to mList, and showError closes
 * load-more. Pull-to-refresh resets the paging fields and the list before requesting again, and
 * onMore decides whether load-more gestures advance pageindex.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.contract.ConsultContract;
import com.telvefen.helper.ui.mine.adapter.MineConsultAdapter;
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
 * 我的咨询 / 我的解答 列表
 */
public class MineConsultActivity extends BaseActivity<ConsultPresenter> implements ConsultContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvProof)
    RecyclerView rvProof;
    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    /**
     * Shared with the adapter built in initEventAndData; showData appends to it and refresh clears
     * it, so each change is followed by notifying mAdapter.
     */
    List<ConsulTypeBean> mList = new ArrayList<>();
    MineConsultAdapter mAdapter = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_consult;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The int stored under "role_lawyer" picks the title: only the value 1 gives the first
        // text, any other value gives the second.
        if (1 == SPUtils.getInt(this, "role_lawyer")) {
            tvTitle.setText("我的咨询");
        } else {
            tvTitle.setText("我的解答");
        }

        // The trimmed search box text is the filter. showData notifies mAdapter, which is assigned
        // just below, so the result must not be delivered synchronously during this call.
        mPresenter.myQuesList(etSearch.getText().toString().trim());

        mAdapter = new MineConsultAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvProof.setLayoutManager(manager);
        rvProof.setAdapter(mAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*隐藏软键盘*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false lets the editor's default handling of the action still run after
                // the keyboard is hidden.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging to page 1 and reopens load-more, which showError may have closed.
                // The list is emptied and the adapter notified before the request, so the new page
                // is not appended after old rows.
                pageindex = 1;
                onMore = true;
                refreshLayout.setEnableLoadMore(true);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.myQuesList(etSearch.getText().toString().trim());
                // The refresh indicator stops right after the request is issued, not when showData
                // runs.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances pageindex only while onMore is true; after showError clears it, further
                // gestures leave the page number unchanged until a refresh.
                if (onMore)
                    pageindex += 1;
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Selects the showError branch: 2 clears the list on page 1, 0 shows layoutEmpty instead of
     * the list on page 1, and 1 takes neither branch.
     */
    private int type = 1;
    private int pagesize = 15;
    private int pageindex = 1;
    private boolean onMore = true;

    Map<String, String> params = new HashMap<>();

    @Override
    public void showContent(BaseBean<String> bean) {

    }

    @Override
    public void showData(BaseBean<MineConsultBean> bean) {
        // A code of 1 is treated as success. Null content or an empty record list leaves mList and
        // the view unchanged, so rows only accumulate here.
        if (1 == bean.getCode()) {
            if (bean.getContent() != null && bean.getContent().getRecords().size() > 0) {
                mList.addAll(bean.getContent().getRecords());
                mAdapter.notifyDataSetChanged();
            }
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
        if (type == 2) {
            if (pageindex == 1) {
                mList.clear();
                rvProof.setAdapter(mAdapter);
            }
        } else if (type == 0) {
            if (pageindex == 1) {
                layoutEmpty.setVisibility(View.VISIBLE);
                rvProof.setVisibility(View.GONE);
            }
        }

        // Whatever the type, an error ends the load-more animation, disables load-more and clears
        // onMore; a failure on page 3 leaves pageindex at 3 until a refresh sets it to 1.
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.id_iv_right, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_right:
                // Opens EstablishAddressActivity with a "type" extra of 1 under request code 909;
                // onActivityResult here only passes the result to the base class.
                Intent intentSend = new Intent(this, EstablishAddressActivity.class);
                intentSend.putExtra("type", 1);
                startActivityForResult(intentSend, 909);
                break;
            case R.id.ivSearch:
                pageindex = 1;
                break;
        }
    }
}
