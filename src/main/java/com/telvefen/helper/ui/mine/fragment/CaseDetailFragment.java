/*
 * Shows one case's details and its three party lists, reloading them whenever the fragment resumes
 * or the user pulls to refresh. The refresh listener calls mPresenter.caseDetail with the id from
 * the arguments, and the result arrives in showCaseBean. That method fills the text views,
 * rebuilds the three lists and their adapters, and hands the opposing parties to the host
 * activity. showCaseBean and showError both end the refresh animation. The edit button is shown
 * only for one stored role value and opens the appeal screen with the case id from the last loaded
 * result.
 */
package com.telvefen.helper.ui.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.moder.bean.OSSBean;
import com.telvefen.helper.moder.bean.UserInfo;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.contract.LitigantCaseContract;
import com.telvefen.helper.ui.main.activity.CaseAppealActivity;
import com.telvefen.helper.ui.main.adapter.CaseAccroAdapter;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailFragment extends BaseFragment<LitigantCasePresenter> implements LitigantCaseContract.View {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvCaseAddrss)
    TextView tvCaseAddrss;
    @BindView(R.id.tvJIguang)
    TextView tvJIguang;
    @BindView(R.id.tvCaseCome)
    TextView tvCaseCome;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvGetMoney)
    TextView tvGetMoney;
    @BindView(R.id.etDes)
    TextView etDes;
    @BindView(R.id.etPursue)
    TextView etPursue;
    @BindView(R.id.tvClient)
    TextView tvClient;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rvPlaintiff)
    RecyclerView rvPlaintiff;
    @BindView(R.id.rvDefendant)
    RecyclerView rvDefendant;
    @BindView(R.id.rvThree)
    RecyclerView rvThree;
    @BindView(R.id.detailEdit)
    TextView detailEdit;
    @BindView(R.id.tvCaseNo)
    TextView tvCaseNo;
    @BindView(R.id.tvSu)
    TextView tvSu;
    @BindView(R.id.tvOld)
    TextView tvOld;
    @BindView(R.id.tvBei)
    TextView tvBei;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * id comes from the fragment arguments, while caseId and agencyId are filled from the last
     * successful load. Before the first load, the edit button therefore sends an empty id.
     */
    private String id = "";
    private String caseId = "";
    private String sue = "";

    /**
     * These lists are owned by the fragment and handed to new adapters on every load. They are
     * cleared before refilling so that repeated refreshes do not duplicate entries.
     */
    private List<AccuserPo> accuseList = new ArrayList<>();
    private List<EntrustPo> duifList = new ArrayList<>();
    private List<EntrustPo> threList = new ArrayList<>();
    private CaseAccroAdapter accroAdapter = null;
    private CaseAccroAdapter duiAdapter = null;
    private CaseAccroAdapter threeAdapter = null;
    private String agencyId = "";
    private String suStr = "";

    /**
     * Stores both id and source_name in the arguments, but only id is read back, in
     * initEventAndData.
     */
    public static CaseDetailFragment newInstance(String source_name, String id) {
        CaseDetailFragment consulDetailFragment = new CaseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("source_name", source_name);
        consulDetailFragment.setArguments(bundle);
        return consulDetailFragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_detail;
    }

    @Override
    protected void initEventAndData() {
        // The id is read once here, and the refresh listener below reads this field each time it
        // fires.
        id = getArguments().getString("id");
        // Load-more is turned off, so the layout only ever triggers onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.caseDetail(id);
            }
        });
        // The edit button is visible only when the int stored under role_lawyer equals 2, and any
        // other value hides it.
        if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            detailEdit.setVisibility(View.VISIBLE);
        } else {
            detailEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCaseBean(BaseBean<LitigantCaseBean> bean) {
        // The refresh spinner is stopped first, so it ends even when the code check fails or the
        // content is null.
        refreshLayout.finishRefresh();
        // Only a response with code 2 and non-null content updates the screen. Otherwise the views
        // keep what they showed before.
        if (2 == bean.getCode()) {
            if (null != bean.getContent()) {
                // The amount and fee rows are hidden when empty. Otherwise each shows its label,
                // the value and a currency suffix, so an amount of 500 appears as the label, then
                // 500, then the suffix.
                if (TextUtils.isEmpty(bean.getContent().getLawCase().getCaseDetail().getAmount())) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText("争议金额：" + bean.getContent().getLawCase().getCaseDetail().getAmount() + "元");
                }
                // The case number is written only when non-empty, so an empty value in a later
                // load leaves the old text in place. tvSu below follows the same rule.
                if (!TextUtils.isEmpty(bean.getContent().getLawCase().getCaseNo())) {
                    tvCaseNo.setText("机构案号： " + bean.getContent().getLawCase().getCaseNo());
                }
                // When this load's agencyId is null, the value from the previous load is kept.
                // agencyId must be set before getEntro below, which receives it.
                if (null != bean.getContent().getLawCase().getAgencyId()) {
                    agencyId = bean.getContent().getLawCase().getAgencyId();
                }

                tvStatus.setText("聘请内容： " + Utils.getFilterNull(bean.getContent().getLawCase().getType()));
                tvCaseAddrss.setText("案件所在地： " + Utils.getFilterNull(bean.getContent().getLawCase().getAddStr()) + Utils.getFilterNull(bean.getContent().getLawCase().getAddress()));
                tvJIguang.setText("审理机关： " + Utils.getFilterNull(bean.getContent().getLawCase().getHearStr()));
                tvCaseCome.setText("案由： " + Utils.getFilterNull(bean.getContent().getLawCase().getCaseDetail().getAnyou()));
                tvRight.setText("委托权限： " + Utils.getFilterNull(bean.getContent().getLawCase().getScopeStr()));
                if (!TextUtils.isEmpty(bean.getContent().getLawCase().getCaseDetail().getFee())) {
                    tvGetMoney.setVisibility(View.VISIBLE);
                    tvGetMoney.setText("收费金额： " + bean.getContent().getLawCase().getCaseDetail().getFee() + "元");
                } else {
                    tvGetMoney.setVisibility(View.GONE);
                }
                sue = bean.getContent().getLawCase().getCaseDetail().getSue();
                if (!TextUtils.isEmpty(bean.getContent().getLawCase().getCaseDetail().getSueStr())) {
                    tvSu.setText("诉讼地位： " + bean.getContent().getLawCase().getCaseDetail().getSueStr());
                }

                // caseId is the value the edit button passes to CaseAppealActivity.
                caseId = bean.getContent().getLawCase().getId();
                etDes.setText(Utils.getFilterNull(bean.getContent().getLawCase().getCaseDetail().getDes()));

                etPursue.setText(Utils.getFilterNull(bean.getContent().getLawCase().getCaseDetail().getPursue()));
                // Each RecyclerView gets its own three-column GridLayoutManager, because a layout
                // manager can be attached to only one RecyclerView.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                accuseList.clear();
                accroAdapter = new CaseAccroAdapter(getActivity(), accuseList, 4, true, false);
                rvPlaintiff.setLayoutManager(manager);
                // Nested scrolling is disabled so the grid moves with the page's outer scrolling
                // instead of scrolling on its own.
                rvPlaintiff.setNestedScrollingEnabled(false);
                // The first accuser's type text goes into tvOld only when the list is non-null and
                // non-empty. An empty list leaves tvOld unchanged.
                if (null != bean.getContent().getAccuserList() && bean.getContent().getAccuserList().size() > 0) {
                    accuseList.addAll(bean.getContent().getAccuserList());
                    tvOld.setText(bean.getContent().getAccuserList().get(0).getTypeStr());
                }
                rvPlaintiff.setAdapter(accroAdapter);

                duifList.clear();
                GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
                duiAdapter = new CaseAccroAdapter(getActivity(), duifList, 5, 0, true);
                rvDefendant.setLayoutManager(manager1);
                rvDefendant.setNestedScrollingEnabled(false);
                // The opposing parties go to the host activity together with agencyId. This cast
                // requires the fragment to be hosted by MineCaseDetailActivity.
                if (bean.getContent().getDuifangs().size() > 0) {
                    duifList.addAll(bean.getContent().getDuifangs());
                    ((MineCaseDetailActivity) getActivity()).getEntro(duifList, agencyId);
                    tvBei.setText(bean.getContent().getDuifangs().get(0).getTypeStr());
                }
                rvDefendant.setAdapter(duiAdapter);

                // The third-party list follows the same steps: clear it, build the adapter, fill
                // the list, then put the first entry's type text in tv_3.
                threList.clear();
                GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 3);
                threeAdapter = new CaseAccroAdapter(getActivity(), threList, 2, 0, true);
                rvThree.setLayoutManager(manager3);
                rvThree.setNestedScrollingEnabled(false);
                if (bean.getContent().getThrees().size() > 0) {
                    threList.addAll(bean.getContent().getThrees());
                    tv_3.setText(bean.getContent().getThrees().get(0).getTypeStr());
                }
                rvThree.setAdapter(threeAdapter);

            }
        }
    }


    @Override
    public void showError(String msg) {
        // Ends the refresh so that a failed request does not leave the spinner running, then shows
        // the message.
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void showContent(BaseBean<OSSBean> bean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {
    }

    @Override
    public void showResult(BaseBean<UserInfo> bean) {
    }

    @OnClick({R.id.detailEdit, R.id.tvMoney})
    public void onViewClicked(View view) {
        // Both bound clickable views arrive here. Only detailEdit starts an action, opening
        // CaseAppealActivity with caseId under the extra key id.
        if (view.getId() == R.id.detailEdit) {
            Intent intent = new Intent(mContext, CaseAppealActivity.class);
            intent.putExtra("id", caseId);
            startActivity(intent);
        }
    }


    @Override
    public void showError() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh starts the refresh animation and calls the refresh listener, so each return
        // to this screen reloads the case.
        refreshLayout.autoRefresh();
    }


    /**
     * Restores full window opacity when a popup shown through showPop is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Makes the popup focusable and dismissable by outside touches, and lets it take keyboard
     * input with the window resizing for the keyboard. It is shown at the bottom of the window
     * that v belongs to. Dimming is left to the caller through backgroundAlpha, while restoring
     * opacity happens on dismiss.
     */
    public void showPop(View v, PopupWindow popWindow) {
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the host activity's whole window, from 0 for fully transparent to 1 for
     * opaque. For example, 0.5 draws it half transparent and 1 undoes that.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void showInfo(BaseBean<List<ConsulTypeBean>> bean) {
        if (2 == bean.getCode()) {
            for (int i = 0; i < bean.getContent().size(); i++) {
            }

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
