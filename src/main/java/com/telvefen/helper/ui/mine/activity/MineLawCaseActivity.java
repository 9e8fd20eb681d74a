/*
 * Lists the user's cases page by page and lets the user act on a case through popups that send a
 * reason or a status change to the presenter. Refresh, resume and the keyboard search action all
 * end in the refresh listener, which queries page 1 with the trimmed search text. Load-more asks
 * for the next page until an empty page or an error clears onMore. showCaseBean merges each
 * response into caseList, which MineLawCaseAdapter displays. Two type lists requested at start
 * fill fieldList and selecList, which back the filter dropdown and the reason picker. showString
 * picks its success toast from the viewPosition last set by shoEdit.
 */
package com.telvefen.helper.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.lawyer.activity.LawyerListActivity;
import com.telvefen.helper.ui.mine.adapter.MineLawCaseAdapter;
import com.telvefen.helper.ui.mine.adapter.PopSpecialAdapter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineLawCaseActivity extends BaseActivity<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvCaseView)
    RecyclerView rvCaseView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.cbSpecial)
    CheckBox cbSpecial;

    /**
     * Looked up again inside the popup views each time the matching popup is shown.
     */
    RecyclerView rvSpecial;
    RecyclerView rvSelect;
    MineLawCaseAdapter mAdapter = null;

    /**
     * Shared with mAdapter and changed in place, so notifyDataSetChanged sees every change without
     * handing the adapter a new list.
     */
    List<LitigantCaseBean.RecordsBean> caseList = new ArrayList<>();
    private int pagesize = 15;
    /**
     * 1-based page number sent as a string; every refresh sets it back to 1, and each load-more
     * step adds 1.
     */
    private int pageindex = 1;
    /**
     * Gates load-more; set false by an empty later page or an error, and set true again on refresh
     * or resume.
     */
    private boolean onMore = true;
    Map<String, String> params = new HashMap<>();
    /**
     * These three popup layouts are inflated once and reused by every show, so their child views
     * keep state between shows unless reset.
     */
    private View view = null;
    private View editView = null;
    private View viewPop = null;
    private PopupWindow popWindow;
    private PopupWindow popEdit;
    private PopupWindow popReason;
    private List<ConsulTypeBean> fieldList = new ArrayList<>();
    private List<ConsulTypeBean> selecList = new ArrayList<>();
    private PopSpecialAdapter popSpecialAdapter = null;
    /**
     * Index into selecList of the reason chosen in the picker.
     */
    int selectPointion = 0;
    /**
     * Copy of shoEdit's viewType (0 or 2), read later by showString to choose its toast.
     */
    int viewPosition = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_case;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的案件");
        // A stored role value of 1 hides layout_3; any other value shows it.
        if (1 == SPUtils.getInt(this, "role_lawyer")) {
            layout_3.setVisibility(View.GONE);
        } else {
            layout_3.setVisibility(View.VISIBLE);
        }

        // Responses land in showInfo, which sorts them into fieldList or selecList by response
        // code, not by which request was made.
        mPresenter.getType("question");
        mPresenter.getType("TY");
        view = LayoutInflater.from(this).inflate(R.layout.pop_special, null);
        editView = LayoutInflater.from(this).inflate(R.layout.pop_edit, null);
        viewPop = LayoutInflater.from(this).inflate(R.layout.pop_select_reason, null);
        cbSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopw(cbSpecial);
            }
        });

        mAdapter = new MineLawCaseAdapter(this, caseList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvCaseView.setLayoutManager(manager);
        rvCaseView.setAdapter(mAdapter);
        // Starts the refresh animation and fires the refresh listener, which loads page 1.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new MineLawCaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // With role value 4, tapping a case opens the reason editor with viewType 0, whose
                // confirm sends caseStutusEdit with status "12".
                if (4 == SPUtils.getInt(mContext, "role_lawyer")) {
                    shoEdit(tvTitle, 0, caseList.get(position).getId());
                } else {
                    Intent intent = null;
                    // A case in state 70 with no satisfaction text opens the evaluation screen;
                    // every other case opens the detail screen with current set to 2.
                    if (70 ==caseList.get(position).getState() && TextUtils.isEmpty(caseList.get(position).getCaseDetail().getSatisfaction())) {
                        intent = new Intent(MineLawCaseActivity.this, EvaluateActivity.class);
                        intent.putExtra("recordsBean", caseList.get(position));
                        intent.putExtra("id", caseList.get(position).getId());
                    } else {
                        intent = new Intent(MineLawCaseActivity.this, MineCaseDetailActivity.class);
                        intent.putExtra("id", caseList.get(position).getId());
                        intent.putExtra("caseNo", caseList.get(position).getCaseNo());
                        intent.putExtra("current", 2);
                        intent.putExtra("caseName", caseList.get(position).getName());
                        intent.putExtra("accuserNames", caseList.get(position).getName());
                        intent.putExtra("recordsBean", caseList.get(position));
                    }

                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemListener(new MineLawCaseAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // The item button acts on state 10 by opening the reason picker, and on state 20
                // by opening the lawyer list; other states do nothing.
                if (10 == caseList.get(position).getState()) {
                    showSelect(tvTitle, caseList.get(position).getId());
                } else if(20 == caseList.get(position).getState()) {
                    Intent intent = new Intent(mContext, LawyerListActivity.class);
                    intent.putExtra("id", caseList.get(position).getId());
                    intent.putExtra("orgAgencyId", caseList.get(position).getOrgAgencyId());
                    intent.putExtra("", caseList.get(position).getOrgAgencyId());
                    mContext.startActivity(intent);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads; returning false leaves the default editor
                // action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshLayout.autoRefresh();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MineLawCaseActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and onMore here makes every refresh path restart from the
                // first page.
                pageindex = 1;
                onMore = true;
                mPresenter.mineCaseQuery("", pagesize + "", pageindex + "", etSearch.getText().toString().trim(), "");
                // Turns load-more back on after an empty later page or showError turned it off.
                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When onMore is false no query is sent.
                if (onMore) {
                    pageindex = pageindex + 1;
                    mPresenter.mineCaseQuery("", pagesize + "", pageindex + "", etSearch.getText().toString().trim(), "");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the evaluation or detail screen reloads the list from page 1.
        pageindex = 1;
        onMore = true;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> baseBean) {
        // Both indicators are finished because the response may answer either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Responses with any code other than 1 leave caseList and the empty layout unchanged.
        if (1 == baseBean.getCode()) {
            if (null != baseBean.getContent() && baseBean.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list and later pages append: with 15 records on page 1 and 7
                // on page 2, caseList holds 22.
                if (1 == pageindex) {
                    caseList.clear();
                }
                caseList.addAll(baseBean.getContent().getRecords());
                mAdapter.notifyDataSetChanged();
                layoutEmpty.setVisibility(View.GONE);
            } else {
                // An empty first page clears the list and shows the empty layout. Only an empty later page
                // ends paging until the next refresh.
                if (1 != pageindex) {
                    onMore = false;
                    showToast("已经到底了!");
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    caseList.clear();
                    mAdapter.notifyDataSetChanged();
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Besides the base handling, stops both indicators and blocks load-more until the next
        // refresh.
        super.showError(msg);
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }
    @OnClick({R.id.id_iv_right, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_right:
                break;
            // This button only sets pageindex back to 1 and sends no query; searching runs from
            // the keyboard action.
            case R.id.ivSearch:
                pageindex = 1;
                break;
        }
    }





    @Override
    public void showString(BaseBean<String> baseBean) {
        // Code 1 always shows the rejection toast; code 2 shows it only when viewPosition is 2,
        // otherwise the acceptance toast. Both cases reload the list.
        if (1 == baseBean.getCode()) {
            showToast("拒绝成功!");
            refreshLayout.autoRefresh();
        } else if (2 == baseBean.getCode()) {
            if (2 == viewPosition) {
                showToast("拒绝成功!");
                refreshLayout.autoRefresh();
            } else {
                showToast("受理成功!");
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 自定义弹出框，选择法律诉讼受理
     *
     * @param v
     */
    private void showSelect(View v, String id) {
        // Dims the activity window; the dismiss listener set in showPop restores it.
        backgroundAlpha(0.5f);
        selectPointion = 0;
        // A new PopupWindow is built on each call, screen width minus 30dp wide, around the reused
        // viewPop.
        popReason = new PopupWindow(viewPop, Utils.getScreenWidth(this) - Utils.dip2px(this, 30f), LinearLayout.LayoutParams.WRAP_CONTENT);
        rvSelect = viewPop.findViewById(R.id.rvSelect);
        TextView tvCancel = viewPop.findViewById(R.id.tvCancel);
        TextView tvConfirm = viewPop.findViewById(R.id.tvConfirm);
        popSpecialAdapter = new PopSpecialAdapter(this, selecList, 3);
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        rvSelect.setAdapter(popSpecialAdapter);
        popSpecialAdapter.setOnItemListener(new PopSpecialAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                // When the RecyclerView is in a layout pass, the selection change is posted to run
                // after it, rather than changing adapter state mid-layout.
                if (rvSelect.isComputingLayout()) {
                    rvSelect.post(new Runnable() {
                        @Override
                        public void run() {
                            selectPointion = position;
                            popSpecialAdapter.setPosition(position);
                        }
                    });
                } else {
                    selectPointion = position;
                    popSpecialAdapter.setPosition(position);
                }

            }
        });

        // Cancelling the picker does not just close it: it opens the free-text editor with
        // viewType 2, which confirms through caseReason with status "11".
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReason.dismiss();
                shoEdit(rvSelect, 2, id);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popReason.dismiss();
                // selectPointion is reset to 0 on each show, so confirming without tapping a row
                // sends the first reason name in selecList.
                if (!selecList.isEmpty()) {
                    // Confirm sends status "20" with the chosen reason's name.
                    mPresenter.caseReason(id, "20", selecList.get(selectPointion).getName());
                }
            }
        });
        popReason.setFocusable(true);
        popReason.setOutsideTouchable(true);
        popReason.setBackgroundDrawable(new BitmapDrawable());
        //此处比较特殊，如果输入法占用了屏幕，侧需添加一下两行代码
        popReason.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popReason.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showPop(v, popReason);
    }

    private void showpopw(View v) {
        // A fixed 100dp by 290dp dropdown listing fieldList; it reuses the shared
        // popSpecialAdapter field, replacing any adapter set by showSelect.
        popWindow = new PopupWindow(view, Utils.dip2px(this, 100f), Utils.dip2px(this, 290f));
        rvSpecial = view.findViewById(R.id.rvSpecial);
        popSpecialAdapter = new PopSpecialAdapter(this, fieldList, 1);
        rvSpecial.setLayoutManager(new LinearLayoutManager(this));
        rvSpecial.setAdapter(popSpecialAdapter);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //此处比较特殊，如果输入法占用了屏幕，侧需添加一下两行代码
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown as a dropdown without showPop, so it neither dims the window nor gets the dismiss
        // listener.
        popWindow.showAsDropDown(v, 10, -15, Gravity.BOTTOM);

    }


    private void shoEdit(View v, int viewType, String id) {
        // Stored before any request so that showString can tell which flow produced a code-2
        // response.
        viewPosition = viewType;
        backgroundAlpha(0.5f);
        TextView tvTitle = editView.findViewById(R.id.tvTitle);
        EditText etName = editView.findViewById(R.id.etReason);
        LinearLayout layout_reason = editView.findViewById(R.id.layout_reason);
        LinearLayout layout_top = editView.findViewById(R.id.layout_top);
        ImageView ivClose = editView.findViewById(R.id.ivClose);
        // Focus goes to the reason field so the keyboard types into it; INPUT_METHOD_NEEDED set in
        // showPop lets the popup take input.
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        layout_reason.setVisibility(View.VISIBLE);
        layout_top.setVisibility(View.GONE);
        // Clears text left from the previous show, since editView is reused.
        etName.setText("");
        tvTitle.setText("拒绝的原因");
        // Width is the screen width minus 60 raw pixels, not dp.
        popEdit = new PopupWindow(editView, Utils.getScreenWidth(MineLawCaseActivity.this) - 60, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvCancel = editView.findViewById(R.id.tvCancel);
        TextView tvConfirm = editView.findViewById(R.id.tvConfirm);
        // Listeners are re-bound on each show so that they capture the current id and viewType.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popEdit.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popEdit.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor closes before validation, so an empty reason only shows a toast and
                // the user has to reopen the editor.
                popEdit.dismiss();
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("案件拒绝理由不能为空");
                } else {
                    // viewType 2, from the picker's cancel, sends caseReason "11"; any other
                    // value, such as 0 from the lawyer tap, sends caseStutusEdit "12".
                    if (2 == viewType) {
                        mPresenter.caseReason(id, "11", etName.getText().toString().trim());
                    } else {
                        mPresenter.caseStutusEdit(id, "12", etName.getText().toString().trim());
                    }
                }

            }
        });

        showPop(v, popEdit);

    }

    /**
     * Common setup for centered popups; callers dim the window first, and the dismiss listener set
     * here restores it.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //此处比较特殊，如果输入法占用了屏幕，侧需添加一下两行代码
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        //注意此时控件显示的位置
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置popw退出的时候背景颜色透明度的变化
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so the activity behind the popup fades
        // while the popup stays opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Brings the window back to full opacity however the popup is closed (cancel, confirm, close
     * icon or outside touch).
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {
        // Code 1 fills fieldList and code 4 fills selecList. Both only append and are never
        // cleared, so repeated responses add duplicate entries.
        if (1 == baseBean.getCode()) {
            if(null != baseBean.getContent() && baseBean.getContent().size() > 0) {
                fieldList.addAll(baseBean.getContent());
            }
        } else if (4 == baseBean.getCode()) {
            if(null != baseBean.getContent() && baseBean.getContent().size() > 0) {
                selecList.addAll(baseBean.getContent());
            }

        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {

    }

    @Override
    public void showError() {

    }
}
