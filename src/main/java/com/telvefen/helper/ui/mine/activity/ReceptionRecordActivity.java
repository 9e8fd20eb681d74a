/*
 * Lists reception-note questions for the case id from the "id" extra and lets the user open each
 * one to answer it or submit the whole set. Every onResume triggers a refresh, which resets paging
 * to page 1 and asks the presenter for up to 50 records. showCaseBean refills listString, which
 * the adapter shares, so answers given in ReceptionReplyActivity appear on return. Submitting
 * calls finishText, directly when at least one question has an answer and after a confirmation
 * dialog otherwise, and showString closes the screen on success.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.ui.mine.adapter.ReceptionRecordAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接待笔录列表
 */
public class ReceptionRecordActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {


    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNext)
    TextView tvNext;


    ReceptionRecordAdapter mAdapter = null;

    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<TextTypeBean.Records> listString = new ArrayList<>();
    private String id = "";
    /**
     * The page number sent to receiveQuery; every refresh sets it back to 1.
     */
    private int current = 1;
    /**
     * Cleared when a later page comes back empty and set again on refresh.
     */
    private boolean onMore = true;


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
        tvTitle.setText("接待笔录");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
        mAdapter = new ReceptionRecordAdapter(ReceptionRecordActivity.this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(ReceptionRecordActivity.this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new ReceptionRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ReceptionRecordActivity.this, ReceptionReplyActivity.class);
                // Passes the record itself, which ReceptionReplyActivity reads back as the
                // Serializable "record" extra.
                intent.putExtra("record", listString.get(position));
                startActivity(intent);
            }
        });
        // Only pull-to-refresh is active; further pages are not loaded by scrolling.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                onMore = true;
                // Requests page current with a page size of 50, both sent as strings.
                mPresenter.receiveQuery(id, current + "", "50");
            }

        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan stops at the first record with a non-empty answer. For example, with
                // three records where only the second is answered, isfinish becomes true after two
                // checks and finishText runs without the dialog.
                boolean isfinish = false;

                for (int i = 0; i < listString.size(); i++) {
                    if (!TextUtils.isEmpty(listString.get(i).getAnswer())) {
                        isfinish = true;
                        break;
                    }
                }
                if (!isfinish) {
                    showDialog(id);
                } else {
                    mPresenter.finishText(id);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so each return to this screen reloads page 1.
        refreshLayout.autoRefresh();

    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> content) {
        // Both spinners are stopped before the code check, so a failed response still ends the
        // refresh animation.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (1 == content.getCode()) {
            if (content.getContent().getRecords() != null && content.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list; later pages are appended.
                if (1 == current) {
                    listString.clear();
                }
                listString.addAll(content.getContent().getRecords());
                mAdapter.notifyDataSetChanged();

            } else {
                // An empty page 1 clears the list so stale rows disappear. An empty later page
                // instead ends paging with a toast.
                if (1 == current) {
                    listString.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("没有更多问题!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }

    @Override
    public void showString(BaseBean<String> content) {
        // This is the reply to finishText; on success the screen closes.
        if (1 == content.getCode()) {
            showToast("问题已回复成功!");
            finish();
        }
    }


    @Override
    public void showSub(BaseBean<List<TextTypeBean>> content) {

    }


    private void showDialog(String id) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("提示\n您还未回答任何问题，确定提交么!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends the same finishText call as when an answer already
                        // exists.
                        mPresenter.finishText(id);
                    }
                }).create();
        dialog.show();
        // AlertDialog.getButton only returns the buttons after show() has built the dialog, so the
        // colours are applied afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}
