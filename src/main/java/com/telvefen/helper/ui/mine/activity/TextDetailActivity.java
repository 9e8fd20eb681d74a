/*
 * Shows the question records of one case, reloading them through the presenter as page 1 with a
 * page size of 50 each time the screen resumes. The intent extras "id" and "caseState" pick the
 * case and decide whether the role and bottom bars stay visible. Results come back through two
 * callbacks: showCaseBean fills the list, and showString switches on the returned code to chain
 * into mouldDoc, finish, or reload. listString is shared with the adapter, so it is always changed
 * in place and then followed by notifyDataSetChanged.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.TextTypeBean;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.contract.LitigantTextContract;
import com.telvefen.helper.ui.mine.adapter.TextDetailAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TextDetailActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvTextDetail)
    RecyclerView rvTextDetail;

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.tvNotice)
    TextView tvNotice;

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.lyaoutRole)
    LinearLayout lyaoutRole;

    /**
     * Built in initEventAndData over listString. Item clicks report positions into that same list.
     */
    TextDetailAdapter mAdapter = null;
    /**
     * The same instance the adapter holds. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<TextTypeBean.Records> listString = new ArrayList<>();
    /**
     * Case id sent with every presenter call. It stays "" when the intent carries no non-empty
     * "id".
     */
    private String id = "";
    private String ids = "";
    private String caseState = "";
    /**
     * Content of the last query that returned records. It is null until then and is handed to
     * TextMouldListActivity as "typeBean".
     */
    private TextTypeBean typeBean = null;
    /**
     * Page sent to receiveQuery. While it is 1, a result replaces the list instead of appending to
     * it.
     */
    private int current = 1;
    private boolean onMore = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_text_detail;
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
        // The extra is read only when it is non-empty, so the field keeps "" instead of becoming
        // null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseState"))) {
            caseState = getIntent().getStringExtra("caseState");
        }

        // equals is called on the literal, so an unset caseState cannot throw here.
        if ("90".equals(caseState)) {
            lyaoutRole.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }

        mAdapter = new TextDetailAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvTextDetail.setLayoutManager(manager);
        rvTextDetail.setAdapter(mAdapter);
        rvTextDetail.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new TextDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes listString, which is the adapter's own list, so it picks the
                // tapped record. The dialog gets the record's id, not the case id.
                showExitDialog(listString.get(position).getId());

            }
        });

        // With load-more off, only pull-to-refresh or autoRefresh starts a query, and both start
        // at page 1.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                onMore = true;
                mPresenter.receiveQuery(id, current + "", 50 + "");

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the listener above, so coming back from AddQuesActivity or
        // TextMouldListActivity reloads the records.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showString(BaseBean<String> bean) {
        // The code tells which request finished. Code 1 passes the returned content as the body of
        // a "0" mouldDoc call. Code 2 reports the document was generated and closes. Code 3
        // follows a deletion and reloads. Code 6 only toasts, and code 5 closes.
        if (1 == bean.getCode()) {
            mPresenter.mouldDoc(id, "委托手续", "接待及风险告知笔录", bean.getContent(), "0");
        } else if (2 == bean.getCode()) {
            showToast("接待及风险告知笔录生成成功!");
            finish();
        } else if (3 == bean.getCode()) {
            showToast("接待笔录删除成功!");
            refreshLayout.autoRefresh();
        } else if (6 == bean.getCode()) {
            showToast("接待笔录通知成功!");
        } else if (5 == bean.getCode()) {
            finish();
        }

    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> bean) {
        // Both spinners stop before the code is checked, so a failed query does not leave the
        // refresh indicator running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (1 == bean.getCode()) {
            if (bean.getContent().getRecords() != null && bean.getContent().getRecords().size() > 0) {
                typeBean = bean.getContent();
                // Page 1 replaces the list and later pages append. An empty page 1 clears the
                // list, while an empty later page only toasts and turns load-more off.
                if (1 == this.current) {
                    listString.clear();
                }
                listString.addAll(bean.getContent().getRecords());
                mAdapter.notifyDataSetChanged();
            } else {
                if (1 == this.current) {
                    listString.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("没有更多文书!");
                    refreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }
            }
        }
    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> bean) {

    }

    @OnClick({R.id.ivAdd, R.id.tvNotice, R.id.tvNext, R.id.ivEnter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                Intent in = new Intent(this, AddQuesActivity.class);
                in.putExtra("id", id);
                startActivity(in);
                break;
            case R.id.tvNext:
                // Generation needs at least one record.
                if (listString.size() <= 0) {
                    showToast("请选择问题新增或导入！");
                    return;
                }
                // Generation goes straight ahead if any record has a non-empty answer. For
                // example, with answers "", "" and "ok", the loop stops at i=2 and mouldPre runs
                // at once. With all answers empty, showDialog asks first.
                boolean isfinish = false;
                for (int i = 0; i < listString.size(); i++) {
                    if (!TextUtils.isEmpty(listString.get(i).getAnswer())) {
                        isfinish = true;
                        break;
                    }
                }
                if (!isfinish) {
                    showDialog(id);
                    return;
                }
                mPresenter.mouldPre(id, "9");
                break;
            case R.id.ivEnter:
                Intent intent = new Intent(this, TextMouldListActivity.class);
                intent.putExtra("caseId", id);
                intent.putExtra("type", 1);
                // typeBean is still null here when no query has returned records yet.
                intent.putExtra("typeBean", typeBean);
                startActivity(intent);
                break;
            case R.id.tvNotice:
                if (listString.size() <= 0) {
                    showToast("请选择问题新增或导入！");
                    return;
                }
                mPresenter.noticeDui(id);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the case-id field. It is the record id passed to questionDel.
     */
    private void showExitDialog(final String id) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("提示\n确认删除此笔录么!").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.questionDel(id);
            }
        }).create();
        dialog.show();

        // getButton returns the buttons only once the dialog has been shown, so the colouring must
        // come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Confirmation for generating with no answers. On confirm it sends the same mouldPre request
     * as the direct path.
     */
    private void showDialog(final String id) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("提示\n当事人还未回答任何问题，确定生成风险告知书么!")
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.mouldPre(id, "9");
                    }
                }).create();
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}
