/*
 * Home screen fragment whose sections depend on the "role_lawyer" value stored through SPUtils.
 * Each resume scrolls to the top, shows one of three layouts (for role values 2, 4, or anything
 * else), then calls autoRefresh on the refresh layout. The refresh listener clears the shared
 * question list and asks the presenter for questions; the answer comes back through showData or
 * showError, and showData appends to the list that HomeNewsAdapter displays. Tile clicks go to
 * other activities only after checks on the stored login flag, role value, agency ids and lawyer
 * status.
 */
package com.telvefen.helper.ui.main.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.moder.bean.GoodsDetailBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.HomePresenter;
import com.telvefen.helper.presenter.contract.HomeContract;
import com.telvefen.helper.ui.lawyer.activity.LawyerListActivity;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.activity.ConsultDetailActivity;
import com.telvefen.helper.ui.main.activity.ConsultListActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.main.activity.SearchRuleActivity;
import com.telvefen.helper.ui.main.adapter.HomeNewsAdapter;
import com.telvefen.helper.ui.mine.activity.LawyMineCaseActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.MineLawCaseActivity;
import com.telvefen.helper.ui.receiver.TagAliasOperatorHelper;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.FullyLinearLayoutManager;
import com.telvefen.helper.widget.ToggleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the HomeContract.View callbacks, only showData and showError(String) do work here; the others
 * are empty, so those responses are ignored on this screen.
 */
public class LawyerFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.layout_help)
    LinearLayout layout_help;
    @BindView(R.id.togBt)
    ToggleButton togBt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.layout_rv)
    RelativeLayout layout_rv;
    @BindView(R.id.nsv_scroller)
    ScrollView sv_scroller;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.layout_wo)
    LinearLayout layout_wo;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.layTool)
    LinearLayout layTool;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutThree)
    LinearLayout layoutThree;
    @BindView(R.id.layoutLaywer)
    LinearLayout layoutLaywer;
    @BindView(R.id.layoutAncy)
    LinearLayout layoutAncy;
    @BindView(R.id.layoutFirm)
    LinearLayout layoutFirm;
    /**
     * Created in initEventAndData, so the refresh listener, showData and item clicks all assume
     * that method has already run; before then this field is null.
     */
    HomeNewsAdapter mAdapter = null;
    /**
     * The adapter is given this same list instance, so the fragment changes the list directly and
     * then calls notifyDataSetChanged. Item clicks index into it by adapter position, so list
     * order and adapter rows must stay in step.
     */
    List<ConsulTypeBean> listConsult = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lawyer_home;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("律事全");
        ivBack.setVisibility(View.GONE);
        // The adapter is built over listConsult itself rather than a copy, which is why later
        // clear and addAll calls on the field are enough to change what is shown.
        mAdapter = new HomeNewsAdapter(getActivity(), listConsult, 0);
        // The list sits inside the ScrollView sv_scroller. Turning off nested scrolling leaves all
        // scrolling to that outer view, which onResume resets to the top.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rView.setLayoutManager(manager);
        rView.setItemAnimator(new DefaultItemAnimator());
        rView.setNestedScrollingEnabled(false);
        rView.setAdapter(mAdapter);
        // Load-more is disabled because each refresh gets the whole question list in one request;
        // there is no paging state here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Must run before the request: showData only appends, so without this every pull
                // or resume would add the same questions again. The adapter is told at once, so an
                // empty or failed answer leaves no stale rows behind.
                listConsult.clear();
                mAdapter.notifyDataSetChanged();
                // The result arrives later through showData or showError, and both call
                // finishRefresh, so the refresh indicator stops on success and on a reported
                // failure.
                mPresenter.quesList("");
            }
        });
        // The alias is registered only when a user id is stored, so setTag never reads an empty id
        // here.
        if (!TextUtils.isEmpty(SPUtils.getString(getActivity(), "user_id"))) {
            setTag();
        }
        // A stored orgAgencyState of 1 checks the toggle, and any other value, including an absent
        // key, unchecks it. This happens before the listener below is attached, so restoring the
        // saved state neither writes it back nor calls changeAgencyState.
        if (1 == SPUtils.getInt(getActivity(), "orgAgencyState")) {
            togBt.setChecked(true);
        } else {
            togBt.setChecked(false);
        }
        // Clearing first means a listener left from an earlier call is dropped, so one change
        // never fires two handlers.
        togBt.setOnCheckedChangeListener(null);
        togBt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // changeAgencyState takes no argument, so the new state is recorded only through
                // this SPUtils write, which happens before the presenter call. Example: unchecking
                // stores 0, and the next initEventAndData restores the toggle as unchecked.
                if (isChecked) {
                    SPUtils.putInt(getActivity(), "orgAgencyState", 1);
                } else {
                    SPUtils.putInt(getActivity(), "orgAgencyState", 0);
                }
                mPresenter.changeAgencyState();
            }
        });

        mAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, int status) {
                // pos indexes listConsult, so it is only valid while the list still matches the
                // adapter's rows, that is, after the notifyDataSetChanged calls in onRefresh and
                // showData.
                Intent intent = new Intent(getActivity(), ConsultDetailActivity.class);
                intent.putExtra("consultBean", listConsult.get(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen starts at the top, even if the user had scrolled before
        // leaving.
        sv_scroller.smoothScrollTo(0, 0);
        // The role value is read on every resume rather than cached, so a change stored elsewhere
        // takes effect the next time the fragment resumes. Value 2 shows the question list and its
        // related views, value 4 shows only layoutAncy, and any other value shows only layoutFirm.
        if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            tv_7.setVisibility(View.VISIBLE);
            tv_8.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            layout_wo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.GONE);
            layoutAncy.setVisibility(View.GONE);
            layoutFirm.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            layoutLaywer.setVisibility(View.VISIBLE);
            layout_help.setVisibility(View.VISIBLE);
            layout_rv.setVisibility(View.VISIBLE);
        } else if (4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
            tv_7.setVisibility(View.GONE);
            tv_8.setVisibility(View.GONE);
            layTool.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            layout_help.setVisibility(View.GONE);
            layout_wo.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            layoutAncy.setVisibility(View.VISIBLE);
            layoutFirm.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);
            layout_rv.setVisibility(View.GONE);
            layoutLaywer.setVisibility(View.GONE);
            // In this branch and the next, refresh is turned off, since the question list
            // (layout_rv) is hidden and has nothing to reload.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            layTool.setVisibility(View.GONE);
            tv_7.setVisibility(View.GONE);
            tv_8.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            layout_rv.setVisibility(View.GONE);
            layout_help.setVisibility(View.GONE);
            layout_wo.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);
            layoutAncy.setVisibility(View.GONE);
            layoutFirm.setVisibility(View.VISIBLE);
            layoutLaywer.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        // Runs after the visibility choice on each resume. When refresh is enabled, this triggers
        // onRefresh, so the list is cleared and fetched again instead of keeping rows from an
        // earlier visit.
        refreshLayout.autoRefresh();
    }

    /**
     * Left empty: this screen has nothing to show for a ColleageBean response.
     */
    @Override
    public void showContent(ColleageBean msg) {

    }

    /**
     * Left empty: goods detail responses are not used on this screen.
     */
    @Override
    public void showContent(GoodsDetailBean msg) {

    }

    /**
     * Left empty, which also means string responses, such as one that may follow
     * changeAgencyState, produce no feedback here.
     */
    @Override
    public void showString(BaseBean<String> msg) {

    }

    /**
     * Any error reported through this path shows the message.
     */
    @Override
    public void showError(String msg) {
        // finishRefresh comes first so the spinner stops even though no data arrived; the list
        // stays empty because onRefresh already cleared it.
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    /**
     * Unlike the String overload, this one leaves a running refresh indicator untouched.
     */
    @Override
    public void showError() {

    }

    @Override
    public void showData(BaseBean<MineConsultBean> msg) {
        // Ends the refresh before any checks, so a response with an unexpected code still stops
        // the indicator.
        refreshLayout.finishRefresh();
        // Only code 1 with non-null content is appended; any other code is dropped silently and
        // the cleared list stays empty. Example: code 1 with 5 questions takes the list from 0 to
        // 5 rows, because onRefresh emptied it just before the request.
        if (1 == msg.getCode() && null != msg.getContent()) {
            // With zero questions, the notify is skipped; the adapter is already showing the empty
            // list, since onRefresh notified it after clearing.
            if (msg.getContent().getQuestions().size() > 0) {
                listConsult.addAll(msg.getContent().getQuestions());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only delegates to the superclass; no extra teardown is done here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to the superclass; the bound views are not cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * One handler for all the listed ids. In each case, a failed check either shows a toast or
     * opens LoginCodeActivity and then returns, so the target activity is started only after every
     * check in that case passes.
     */
    @OnClick({R.id.layoutRule, R.id.ivMore, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_1, R.id.layout_8, R.id.layout_wo,
            R.id.layout_2_0, R.id.layout_1_0, R.id.layoutRule1, R.id.layoutRule2, R.id.tvMore})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Checks run in a fixed order: login flag, then role 4 must have a stored orgAgencyId,
            // then role 3 must have a stored agencyId. Example: a logged-in role 3 account with an
            // empty agencyId gets the no-permission toast and stays here.
            case R.id.layout_1_0:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                intent = new Intent(getActivity(), MineLawCaseActivity.class);
                startActivity(intent);
                break;
            // Both the text and the icon open the same full question list.
            case R.id.tvMore:
            case R.id.ivMore:
                intent = new Intent(getActivity(), ConsultListActivity.class);
                startActivity(intent);
                break;
            // Each SearchRuleActivity entry passes a different integer "type" extra (2 here, then
            // 1, 3 and 4 below); that value is the only thing that tells those entries apart.
            case R.id.layout_wo:
                intent = new Intent(getActivity(), SearchRuleActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Same checks as layout_1_0, but the activity opens only for role 2 or 3. Any other
            // role passes the checks and the click does nothing.
            case R.id.layout_1:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (2 == SPUtils.getInt(getActivity(), "role_lawyer") || 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    intent = new Intent(getActivity(), MineLawCaseActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            // Same checks and target as layout_2, but without the login check, so a logged-out
            // user with a role other than 3 or 4 reaches LawyerListActivity directly.
            case R.id.layout_2_0:
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                intent = new Intent(getActivity(), LawyerListActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.layout_2:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                intent = new Intent(getActivity(), LawyerListActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.layout_3_0:
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                break;
            case R.id.layout_3:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                break;
            case R.id.layout_4:
                if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                    showToast("还未登录，请先登录!");
                    intent = new Intent(getActivity(), LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "orgAgencyId")) && 4 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "agencyId")) && 3 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    showToast("当前账号，无权限!");
                    return;
                }
                break;
            case R.id.layoutRule:
                intent = new Intent(getActivity(), SearchRuleActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.layoutRule1:
                intent = new Intent(getActivity(), SearchRuleActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.layoutRule2:
                intent = new Intent(getActivity(), SearchRuleActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            // The whole case applies only to role 2; other roles do nothing. Unlike the cases
            // above, a logged-out user is sent to login without a toast. Then isLawyer 0,
            // isLawyerAdd 1 and isLawyerAdd 0 each stop with their own toast. Example: isLawyer 1
            // and isLawyerAdd 2 passes all three checks and opens MineConsultActivity.
            case R.id.layout_5:
                if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                        intent = new Intent(getActivity(), LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        if (SPUtils.getInt(getActivity(), "isLawyer") == 0) {
                            showToast("律师角色暂未认证，先认证!");
                            return;
                        }
                        if (1 == SPUtils.getInt(getActivity(), "isLawyerAdd")) {
                            showToast("正在审核中，先稍后再试!");
                            return;
                        }
                        if (SPUtils.getInt(getActivity(), "isLawyerAdd") == 0) {
                            showToast("律师还未入驻!");
                            return;
                        }
                    }
                    intent = new Intent(getActivity(), MineConsultActivity.class);
                    startActivity(intent);
                }

                break;
            // Same role 2 gate and status checks as layout_5. Here "type" is put as the String
            // "5", not an int as in the other cases, so the receiving activity has to read it as a
            // string.
            case R.id.layout_8:
                if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                        intent = new Intent(getActivity(), LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        if (SPUtils.getInt(getActivity(), "isLawyer") == 0) {
                            showToast("律师角色暂未认证，先认证!");
                            return;
                        }
                        if (1 == SPUtils.getInt(getActivity(), "isLawyerAdd")) {
                            showToast("正在审核中，先稍后再试!");
                            return;
                        }
                        if (SPUtils.getInt(getActivity(), "isLawyerAdd") == 0) {
                            showToast("律师还未入驻!");
                            return;
                        }
                    }
                    intent = new Intent(getActivity(), SearchLawFirmActivity.class);
                    intent.putExtra("type", "5");
                    startActivity(intent);
                }
                break;
            // Same role 2 gate and lawyer status checks as layout_5 and layout_8, with
            // LawyMineCaseActivity as the target.
            case R.id.layout_6:
                if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                    if (!SPUtils.getBoolean(getActivity(), "is_login")) {
                        intent = new Intent(getActivity(), LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (2 == SPUtils.getInt(getActivity(), "role_lawyer")) {
                        if (SPUtils.getInt(getActivity(), "isLawyer") == 0) {
                            showToast("律师角色暂未认证，先认证!");
                            return;
                        }
                        if (1 == SPUtils.getInt(getActivity(), "isLawyerAdd")) {
                            showToast("正在审核中，先稍后再试!");
                            return;
                        }
                        if (SPUtils.getInt(getActivity(), "isLawyerAdd") == 0) {
                            showToast("律师还未入驻!");
                            return;
                        }
                    }
                    intent = new Intent(getActivity(), LawyMineCaseActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    // Registers the stored user id as the push alias.
    public void setTag() {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = TagAliasOperatorHelper.ACTION_SET;
        // The alias is read again from the same "user_id" key that initEventAndData checked as
        // non-empty before calling this method. A direct call from elsewhere has no such check.
        bean.alias = SPUtils.getString(getActivity(), "user_id");
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getActivity(), 2, bean);
    }
}
