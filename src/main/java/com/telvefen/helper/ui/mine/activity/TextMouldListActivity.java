/*
 * Lets the user pick entries from a list that the presenter loads, in one of two modes set by the
 * "type" extra. In mode 0 the list loads at start and one row is single-selected. The next button
 * then sends that row's id to mouldPre, and showString opens WeiContractActivity with the returned
 * content. In mode 1 the list is cleared and questionQuery is called on every onResume, rows are
 * checked into idsList, and the ids go to questionAdd as one comma-joined string. showCaseBean
 * takes each list result, replaces listString and builds a fresh adapter whose click listener
 * updates selectPosition or idsList.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.telvefen.helper.ui.mine.adapter.MouldListAdapter;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TextMouldListActivity extends BaseActivity<LitigantTextPresenter> implements LitigantTextContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.etSearch_key)
    EditText etSearch_key;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MouldListAdapter mAdapter = null;
    List<TextTypeBean.Records> listString = new ArrayList<>();
    /**
     * Index into listString of the chosen row in mode 0, or -1 when none is chosen; it goes back
     * to -1 on each successful list load, so a stale index never outlives its list.
     */
    private int selectPosition = -1;
    private int type = 1;       //0快捷生成、预览      1、问题
    private String caseId = "";
    private String textType = "";
    private String ids = "";
    /**
     * Ids of the checked rows in mode 1, added on check and removed on uncheck; their order is the
     * order in which they were checked.
     */
    private List<String> idsList = new ArrayList<>();
    private TextTypeBean typeBean = null;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mould_list;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("选择模板");

        // The extra defaults to 0, not to the field's initial 1, so a caller that sends no "type"
        // (as TextTypeAddActivity does) gets template mode.
        type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseId"))) {
            caseId = getIntent().getStringExtra("caseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("textType"))) {
            textType = getIntent().getStringExtra("textType");
        }
        // Only the value 1 selects question mode; any other value takes the template branch.
        if (1 == type) {

            if(getIntent().getSerializableExtra("typeBean")!=null){
                typeBean = (TextTypeBean) getIntent().getSerializableExtra("typeBean");
            }

            tvTitle.setText("选择问题");
            tvNext.setText("新增快捷答题");
            id_tv_right.setText("新增问题");
            id_tv_right.setVisibility(View.VISIBLE);
            layoutImg.setVisibility(View.GONE);
            id_iv_right.setVisibility(View.GONE);
        } else {
            tvTitle.setText("选择模板");
            tvNext.setText("生成预览");
            // Mode 0 loads at once through the refresh listener registered below, which queries
            // with an empty keyword; mode 1 loads from onResume instead.
            refreshLayout.autoRefresh();
        }


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.mouldList("", textType);
            }
        });

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);

        etSearch_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionString, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // event unconsumed.
                if (actionString == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.mouldList(etSearch_key.getText().toString().trim(), textType);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ivSearch, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                // A true result from Utils.isFastrequest(1500) drops the tap, so rapid repeat taps
                // don't resend the search.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                mPresenter.mouldList(etSearch_key.getText().toString().trim(), textType);
                break;
            case R.id.tvNext:
                // In mode 0 a row must be chosen first, because selectPosition indexes listString
                // below.
                if (0 == type && selectPosition < 0) {
                    showToast("请选择一个模板！");
                    return;
                }
                if (1 == type) {
                    if (idsList.size() <= 0) {
                        showToast("请选择问题！");
                        return;
                    }
                    // The field is reset so earlier taps don't pile up. Each id gets a leading
                    // comma, and substring(1) strips the first one: ["3","7"] gives ",3,7", which
                    // becomes "3,7".
                    ids = "";
                    for (int i = 0; i < idsList.size(); i++) {
                        ids = ids + "," + idsList.get(i);
                    }
                    mPresenter.questionAdd(caseId, ids.substring(1, ids.length()));
                } else {
                    mPresenter.mouldPre(caseId, listString.get(selectPosition).getId());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (1 == type) {
            // Empties the visible list before re-querying, so rows from before the pause aren't
            // shown while the request is pending.
            listString.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mPresenter.questionQuery();
        }

    }

    @Override
    public void showSub(BaseBean<List<TextTypeBean>> listBaseBean) {

    }

    @Override
    public void showString(BaseBean<String> baseBean) {
        // Only code 1 counts as success; any other code leaves the screen open with no message
        // here.
        if (1 == baseBean.getCode()) {
            if (1 == type) {
                showToast("笔录生成成功!");
            } else {
                Intent intent = new Intent(this, WeiContractActivity.class);
                intent.putExtra("textType", textType);
                // Reads the title through selectPosition, so listString must not have been
                // reloaded since the user chose the row.
                intent.putExtra("title", listString.get(selectPosition).getName());
                intent.putExtra("content", baseBean.getContent());
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void showCaseBean(BaseBean<TextTypeBean> tListBaseBean) {
        // The refresh spinner is stopped whatever the result code.
        refreshLayout.finishRefresh();
        if (1 == tListBaseBean.getCode()) {
            selectPosition = -1;
            // A null content or an empty record list falls to the else branch, which shows an
            // empty list, reusing the adapter if one exists.
            if (tListBaseBean.getContent() != null && tListBaseBean.getContent().getRecords().size() > 0) {
                listString.clear();
                listString.addAll(tListBaseBean.getContent().getRecords());
                // A new adapter is built for each load and gets the mode and typeBean; the
                // listener below must be attached to this new instance.
                mAdapter = new MouldListAdapter(this, listString,type,typeBean);
                rvList.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new MouldListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, boolean isCheck,CheckBox cb) {
                        // Single choice: the adapter is told the new index so it can mark that
                        // row.
                        if (type == 0) {
                            selectPosition = position;
                            mAdapter.setSelectPosition(selectPosition);
                        }else{
                            // isCheck is the checkbox state the adapter reports after the tap.
                            if(isCheck){
                                idsList.add(listString.get(position).getId());
                            }else{
                                if(idsList.size()>0){
                                    idsList.remove(listString.get(position).getId());
                                }
                            }
                        }
                    }
                });

            } else {
                listString.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter = new MouldListAdapter(this, listString,type,typeBean);
                    rvList.setAdapter(mAdapter);
                }
            }
        }
    }
}
