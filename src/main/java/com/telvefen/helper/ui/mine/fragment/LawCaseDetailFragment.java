/*
 * Shows one case's detail page: its number, status, progress list and assigned lawyers, plus
 * buttons whose visibility depends on the stored "role_lawyer" value and on the case state. The
 * detail is reloaded on every resume. onResume triggers the refresh layout, whose listener empties
 * the progress list and asks the presenter for the case by the "id" argument. The loaded case
 * comes back through showCaseBean, which fills the views and stores the case number, state and
 * lawyer ids in fields. Those fields are read later by onViewClicked, so the clicks only carry
 * real data after a load has finished.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.CaseTrendBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.LawyerPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.lawyer.activity.LawerDetailActivity;
import com.telvefen.helper.ui.main.activity.CaseAppealActivity;
import com.telvefen.helper.ui.mine.activity.CaseStatusActivity;
import com.telvefen.helper.ui.mine.adapter.LawCaseDetailAdapter;
import com.telvefen.helper.ui.mine.adapter.PopSpecialAdapter;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LawCaseDetailFragment extends BaseFragment<LitigantCasePresenter> implements LitigantCaseContract.View {
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_lawyer_1)
    TextView tv_lawyer_1;
    @BindView(R.id.tv_lawyer_2)
    TextView tv_lawyer_2;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.tvLawyer)
    TextView tvLawyer;
    @BindView(R.id.tvPushStatus)
    TextView tvPushStatus;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.layout_lawyer)
    LinearLayout layout_lawyer;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    private View view;
    /**
     * Filled with five fixed labels in initEventAndData, the first of them meaning "all".
     */
    private List<String> strList = new ArrayList<>();
    /**
     * Progress entries shown by mAdapter; the adapter holds this same list, so it must be changed
     * in place and then notified, never replaced.
     */
    private List<CaseTrendBean> caseList = new ArrayList<>();

    /**
     * Only "id" is read back in initEventAndData; "source_name" is stored in the arguments
     * alongside it.
     */
    public static LawCaseDetailFragment newInstance(String source_name, String id) {
        LawCaseDetailFragment fragment = new LawCaseDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("source_name", source_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawcase_detail;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cbSpecial)
    CheckBox cbSpecial;
    @BindView(R.id.cbStatus)
    CheckBox cbStatus;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rvLawCase)
    RecyclerView rvLawCase;
    private View viewState = null;
    LawCaseDetailAdapter mAdapter = null;

    @Override
    protected void initEventAndData() {
        // This inflated view is the content that showState and showpopw work with, and it is
        // reused each time they run.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_rb, null);
        strList.add("全部");
        strList.add("婚姻家事");
        strList.add("房产土地");
        strList.add("公司工商");
        strList.add("交通事故");
        // Sets the case id used by every later presenter call and every Intent; it stays "" if the
        // argument was never set.
        id = getArguments().getString("id");
        popSpecialAdapter = new PopSpecialAdapter(getActivity(), fieldList, 1);
        viewState = LayoutInflater.from(getActivity()).inflate(R.layout.pop_special, null);
        mAdapter = new LawCaseDetailAdapter(getActivity(), caseList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rvLawCase.setLayoutManager(manager);
        rvLawCase.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first is required because showCaseBean appends with addAll; without it
                // each refresh would add a second copy of the progress entries.
                caseList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.mineDetailBase(id);
            }
        });
        cbSpecial.setVisibility(View.GONE);
        cbSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        // Role values 1 and 4 hide cbStatus; any other value shows it. ivAdd is hidden in both
        // branches.
        if(1==SPUtils.getInt(getActivity(),"role_lawyer")||4==SPUtils.getInt(getActivity(),"role_lawyer")){
            cbStatus.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
        }else {
            cbStatus.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
        }

        cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mAdapter.setOnItemClickListener(new LawCaseDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // Only the top entry reacts. showCaseBean copied the case's overall state onto
                // entry 0, so this tests the case state, not the entry's own. Example: at state
                // 30, a tap asks the presenter to change the state to "40"; at state 40, it opens
                // CaseAppealActivity with that entry's case id. Any other state or position does
                // nothing.
                if (position == 0 && 30 == caseList.get(position).getState()) {
                    mPresenter.caseStutusEdit(id, "40", "");
                } else if (position == 0 && 40 == caseList.get(position).getState()) {
                    Intent intent = new Intent(mContext, CaseAppealActivity.class);
                    intent.putExtra("id", caseList.get(position).getCaseid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads only the first entrust. An ID card number takes priority and sets checkType "1";
     * otherwise an organisation code sets "2" and shows tvCheck. If neither is present, tvCheck is
     * hidden. An empty list leaves checkType and idCard at their previous values, which are "1"
     * and "" at first.
     */
    public void getEntr(List<EntrustPo> entrustPos,String agencyId){
        if (entrustPos.size()>0){
            if (!TextUtils.isEmpty(entrustPos.get(0).getIdcard())){
                checkType="1";
                idCard=entrustPos.get(0).getIdcard();
            }else if (!TextUtils.isEmpty(entrustPos.get(0).getOrgCode())){
                checkType="2";
                idCard=entrustPos.get(0).getOrgCode();
                tvCheck.setVisibility(View.VISIBLE);
            }else {
                tvCheck.setVisibility(View.GONE);
            }
        }
        // The listener reads checkType and idCard when it is clicked, not when it is set, so a
        // later getEntr call changes what the button sends.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkUser(agencyId, idCard, checkType);
            }
        });
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {

    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the case each time the fragment comes back, for example after returning from
        // CaseStatusActivity or CaseAppealActivity.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showString(BaseBean<String> bean) {

        // Code 1 reloads the whole case so the views pick up any changed state. Code 3 shows a
        // fixed message about there being no conflict of interest. Any other code shows the
        // returned content as a toast.
        if (1==bean.getCode()){
            refreshLayout.autoRefresh();
        }else if (3==bean.getCode()){
            showToast("对方当事人和您的机构没有利益审查冲突！");
        }else {
            showToast(bean.getContent());
        }
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {

    }

    @Override
    public void showError(String msg) {
        // Stops the refresh spinner even on failure, so the next autoRefresh can start again.
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    private String id = "";
    private String caseNo = "";
    private String lawyer1 = "";
    private String lawyer2 = "";
    private List<ConsulTypeBean> fieldList = new ArrayList<>();

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> bean) {
        // The spinner is stopped before the code is checked, so an unsuccessful response also ends
        // the refresh.
        refreshLayout.finishRefresh();
        if (1 == bean.getCode() && bean.getContent() != null) {
            tv_1.setText(bean.getContent().getLawCase().getCaseNo());
            tvStatus.setText(bean.getContent().getLawCase().getStateStr());
            if (bean.getContent().getCaseTrends().size() > 0) {
                // Copies the case state onto the first progress entry; the adapter's click handler
                // relies on reading it there.
                bean.getContent().getCaseTrends().get(0).setState(bean.getContent().getLawCase().getState());
                caseList.addAll(bean.getContent().getCaseTrends());
                mAdapter.notifyDataSetChanged();
            }
            if (bean.getContent().getLawCase() != null) {
                caseNo = bean.getContent().getLawCase().getCaseNo();
                // Kept for onViewClicked, where it chooses the title sent to CaseStatusActivity.
                // It stays 0 until the first successful load.
                status=bean.getContent().getLawCase().getState();
                // Role values 1, 4 and 3 hide both action rows, whatever the case state.
                if (1==SPUtils.getInt(getActivity(),"role_lawyer")||4==SPUtils.getInt(getActivity(),"role_lawyer")||3==SPUtils.getInt(getActivity(),"role_lawyer")){
                   layout_3.setVisibility(View.GONE);
                   layout_1.setVisibility(View.GONE);
                }else {
                    layout_1.setVisibility(View.VISIBLE);
                    // layout_1 is visible only for states 40 through 69. Inside that range, only
                    // 40, 50 and 60 change the tvPushStatus label. Example: at state 50 the row
                    // shows and the label becomes the court-hearing notice; at state 45 the row
                    // shows with the label left as it was.
                    if (bean.getContent().getLawCase().getState() >= 40 &&bean.getContent().getLawCase().getState()<70) {
                        if (40==bean.getContent().getLawCase().getState()){
                            tvPushStatus.setText("审理受理通知");
                        }else if (50==bean.getContent().getLawCase().getState()){
                            tvPushStatus.setText("通知开庭");
                        }else if (60==bean.getContent().getLawCase().getState()){
                            tvPushStatus.setText("判决/仲裁");
                        }
                    } else {
                        layout_1.setVisibility(View.GONE);
                    }
                    // layout_3 is shown only when the state is exactly 90.
                    if (90==bean.getContent().getLawCase().getState()){
                        layout_3.setVisibility(View.VISIBLE);
                    }else {
                        layout_3.setVisibility(View.GONE);
                    }
                }
            }

            if (bean.getContent().getLawCase().getLawyerNames().size() > 0) {
                tvLawyer.setText("指派律师");
                layout_lawyer.setVisibility(View.VISIBLE);
                // With two or more lawyers, only the first two are shown and kept. With exactly
                // one, the second row is hidden and lawyer2 keeps whatever value it had before,
                // but it cannot be clicked because its views are gone.
                if (bean.getContent().getLawCase().getLawyerNames().size() > 1) {
                    lawyer1 = bean.getContent().getLawCase().getLawyerNames().get(0).getId();
                    lawyer2 = bean.getContent().getLawCase().getLawyerNames().get(1).getId();
                    tv_lawyer_1.setText(bean.getContent().getLawCase().getLawyerNames().get(0).getName());
                    tv_lawyer_2.setText(bean.getContent().getLawCase().getLawyerNames().get(1).getName());
                    tv_lawyer_1.setVisibility(View.VISIBLE);
                    iv_1.setVisibility(View.VISIBLE);
                    iv_2.setVisibility(View.VISIBLE);
                    tv_lawyer_2.setVisibility(View.VISIBLE);
                } else {
                    tv_lawyer_1.setText(bean.getContent().getLawCase().getLawyerNames().get(0).getName());
                    tv_lawyer_1.setVisibility(View.VISIBLE);
                    iv_1.setVisibility(View.VISIBLE);
                    tv_lawyer_2.setVisibility(View.GONE);
                    iv_2.setVisibility(View.GONE);
                    lawyer1 = bean.getContent().getLawCase().getLawyerNames().get(0).getId();
                }
            } else {
                layout_lawyer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError() {

    }


    /**
     * Butter Knife routes all seven ids here. R.id.tvCheck is listed but has no case below, so
     * this method does nothing for it; its click is handled by the listener set in getEntr.
     */
    @OnClick({R.id.tvPushStatus, R.id.tvChange, R.id.tv_lawyer_1, R.id.tv_lawyer_2, R.id.iv_1, R.id.iv_2, R.id.tvCheck})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.iv_1:
            case R.id.tv_lawyer_1:
                intent = new Intent(getActivity(), LawerDetailActivity.class);
                intent.putExtra("lawyerid", lawyer1);
                startActivity(intent);
                break;
            case R.id.iv_2:
            case R.id.tv_lawyer_2:
                intent = new Intent(getActivity(), LawerDetailActivity.class);
                intent.putExtra("lawyerid", lawyer2);
                startActivity(intent);
                break;
            case R.id.tvChange:
                intent = new Intent(getActivity(), CaseStatusActivity.class);
                // Opens the status screen with the mediation title and type 1, passing the current
                // state, case id and case number.
                intent.putExtra("title", "案件调解");
                intent.putExtra("status", status);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                intent.putExtra("caseNo", caseNo);
                startActivity(intent);
                break;
            case R.id.tvPushStatus:
                intent = new Intent(getActivity(), CaseStatusActivity.class);
                // The title follows the state loaded by showCaseBean: 40, 50 and 60 each give
                // their own notice title. Any other state starts the screen with no title extra.
                if (status==40){
                    intent.putExtra("title", "立案通知");
                }else if (status==50){
                    intent.putExtra("title", "开庭通知");
                }else if (status==60){
                    intent.putExtra("title", "判决/仲裁");
                }
                intent.putExtra("status", status);
                intent.putExtra("id", id);
                intent.putExtra("caseNo", caseNo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created by showState; showPop instead works on a window passed in by the caller.
     */
    private PopupWindow popWindow;
    private String checkType="1";
    private String idCard="";
        private void showpopw(View v) {
        backgroundAlpha(0.5f);
        RecyclerView rvSelect = view.findViewById(R.id.rvSelect);
        TextView tvAll = view.findViewById(R.id.tvAll);
    }

    private int status = 0;
    private PopSpecialAdapter popSpecialAdapter = null;
    RecyclerView rvSpecial;

    /**
     * The popup is 100 by 290 dp and shows the pop_search_rb view with its rvSpecial list bound to
     * popSpecialAdapter. A new PopupWindow is built on every call, but the content view is the
     * same one each time.
     */
    private void showState(View v) {
        popWindow = new PopupWindow(view, Utils.dip2px(getActivity(), 100), Utils.dip2px(getActivity(), 290));
        rvSpecial = view.findViewById(R.id.rvSpecial);
        rvSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSpecial.setAdapter(popSpecialAdapter);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored below v, offset 10 px right and 15 px up.
        popWindow.showAsDropDown(v, 10, -15, Gravity.BOTTOM);
    }


    /**
     * Asks for confirmation that the case is finished; only the positive button asks the presenter
     * to set the state to "5", and cancel just closes the dialog.
     */
    private void showExitDialog() {
        String message = "提示\n\n确定案件已完结吗?";
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.caseStutusEdit(id, "5", "");

                    }
                }).create();
        dialog.show();
        // The buttons are styled after show() because AlertDialog builds its buttons only when the
        // dialog is shown; before that, getButton would have nothing to return.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Pairs with backgroundAlpha: the dismiss listener restores full opacity, so a caller that
     * dims the window before calling this gets it back when the popup closes. The popup is shown
     * at the bottom of the window that contains v.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole host activity window, not just this fragment, so the dimming covers
        // everything behind the popup.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Inner class, so it can call backgroundAlpha on the enclosing fragment when any popup using
     * it is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
