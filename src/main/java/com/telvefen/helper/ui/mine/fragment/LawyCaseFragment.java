/*
 * Lists the lawyer's cases for one status tab, with pull-to-refresh, page-by-page loading and a
 * search box filter. newInstance stores the tab label, and initEventAndData maps it to the status
 * code in stats. Each refresh or load-more asks the presenter for page pageindex of pagesize
 * cases, using the current search text. showCaseBean replaces the list for page 1 or appends for
 * later pages, and switches load-more off once a later page comes back empty.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.mine.adapter.MineLawCaseAdapter;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LawyCaseFragment extends BaseFragment<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.etSearch_key)
    EditText etSearch;

    @BindView(R.id.rvCaseView)
    RecyclerView rvCaseView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Popup layout inflated once in initEventAndData for the status popup helpers below.
     */
    private View view;

    List<LitigantCaseBean.RecordsBean> caseList = new ArrayList<>();
    MineLawCaseAdapter mAdapter = null;

    /**
     * Paging state. pageindex counts from 1 and every refresh resets it to 1. onMore turns false
     * once a later page returns empty, and it blocks load-more until the next refresh.
     */
    private int pagesize = 15;
    private int pageindex = 1;
    private boolean onMore = true;
    private String lawstatus = "";
    /**
     * Status code sent with every query. A tab label not in the mapping below keeps this default.
     */
    private String stats = "6";

    public static LawyCaseFragment newInstance(String lawstatus) {
        LawyCaseFragment fragment = new LawyCaseFragment();
        Bundle args = new Bundle();
        args.putString("lawstatus", lawstatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawy_mine_case;
    }

    @Override
    protected void initEventAndData() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_rb, null);

        mAdapter = new MineLawCaseAdapter(getActivity(),caseList);

        lawstatus = getArguments().getString("lawstatus");

        // Maps the tab label to its status code; the all-cases label sends an empty code.
        if ("全部".equals(lawstatus)){
            stats = "";
        } else if ("司法受理".equals(lawstatus)) {
            stats = "50";
        } else if ("待接受".equals(lawstatus)) {
            stats = "30";
        } else if ("办理中".equals(lawstatus)) {
            stats = "40";
        } else if ("待开庭".equals(lawstatus)) {
            stats = "60";
        } else if ("已判决".equals(lawstatus)) {
            stats = "70";
        } else if ("已完结".equals(lawstatus)) {
            stats = "80";
        }


        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(getActivity());
        rvCaseView.setLayoutManager(manager);
        rvCaseView.setAdapter(mAdapter);

        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard. The typed text is read by the next
                // refresh or load-more, and returning false leaves the event to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and re-enables load-more, which an empty page
                // may have switched off.
                pageindex = 1;
                onMore = true;

                mPresenter.mineCaseQuery(stats, "" + pagesize, "" + pageindex, etSearch.getText().toString().trim(),"");

                refreshLayout.setEnableLoadMore(true);

            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // pageindex advances before the request, so the response handler sees the page
                // just asked for. With pagesize 15, the second load-more asks for page 3, which
                // holds cases 31 to 45.
                if (onMore) {
                    pageindex++;

                    mPresenter.mineCaseQuery(stats, "" + pagesize, "" + pageindex, etSearch.getText().toString().trim(), "");
                }

            }
        });
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> baseBean) {

        // Both indicators are stopped, because the response may answer either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (1 == baseBean.getCode()) {
            if (baseBean.getContent() != null && baseBean.getContent().getRecords().size() > 0) {
                // Page 1 replaces the list; any later page appends to it.
                if(1 == pageindex){
                    caseList.clear();
                }
                caseList.addAll(baseBean.getContent().getRecords());
                mAdapter.notifyDataSetChanged();
            }else {
                // An empty page 1 leaves an empty list, while an empty later page ends paging. In
                // that case pageindex keeps the empty page's number until a refresh resets it. A
                // code other than 1 leaves the list unchanged.
                if(1 == pageindex){
                    caseList.clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    showToast("暂无更多案件！");
                    onMore=false;
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every error shows its message and stops both indicators.
     */
    @Override
    public void showError(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @OnClick({R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                break;
        }
    }

    private void showpopw(View v) {
        backgroundAlpha(0.5f);

        view.findViewById(R.id.rvSelect);
        view.findViewById(R.id.tvAll);
    }

    /**
     * Same popup setup as a focusable, keyboard-ready window, but anchored to the bottom of v.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //popwindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Sets the activity window's alpha: 0.5 dims it while a popup is open, and 1 restores it on
     * dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        getActivity().getWindow().setAttributes(lp);

    }


    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> baseBean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showString(BaseBean<String> baseBean) {

    }

    @Override
    public void showContent(BaseBean<OSSBean> baseBean) {

    }

    @Override
    public void showError() {

    }
}
