/*
 * Shows one case across four tabs: case, details, evidence and documents. Each tab is a fragment
 * created from intent extras, such as the case id, number, state and accuser names. The fragments
 * go into an AdapterTabFragment behind a ViewPager tied to a TabLayout. getEntro lets other code
 * pass a list of EntrustPo to the first tab's fragment.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.AdapterTabFragment;
import com.telvefen.helper.ui.mine.fragment.CaseDetailFragment;
import com.telvefen.helper.ui.mine.fragment.LawCaseDetailFragment;
import com.telvefen.helper.ui.mine.fragment.LawTextlFragment;
import com.telvefen.helper.ui.mine.fragment.ProofFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCaseDetailActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.vpPage)
    ViewPager mViewPager;
    @BindView(R.id.id_tab)
    TabLayout tabLayout;

    private AdapterTabFragment mAdapter;
    /**
     * Fragment order matches titleList, and getEntro relies on index 0 holding a
     * LawCaseDetailFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * These fields default to empty strings, so fragments get an empty value instead of null when
     * an extra is missing or empty.
     */
    private String id = "";
    private String caseNo = "";
    private String accuserNames = "";
    private String caseState = "";

    /**
     * Index of the tab to open first, taken from the "current" extra, with 0 as the default.
     */
    private int current = 0;
    private String caseName = "";

    private List<EntrustPo> entrustPos = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_casedetail;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The titles must be added before the fragments below, since each fragment takes its title
        // by index 0 to 3.
        titleList.add("案件");
        titleList.add("详情");
        titleList.add("证据");
        titleList.add("文书");

        current = getIntent().getIntExtra("current", 0);

        // TextUtils.isEmpty treats both null and "" as empty, so the default is kept in either
        // case.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseNo"))) {
            caseNo = getIntent().getStringExtra("caseNo");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseState"))) {
            caseState = getIntent().getStringExtra("caseState");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caseName"))) {
            caseName = getIntent().getStringExtra("caseName");
            tvTitle.setText(caseName);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("accuserNames"))){
            accuserNames = getIntent().getStringExtra("accuserNames");
        }
        // Clearing first keeps the list at exactly four fragments if this method runs again.
        fragmentList.clear();
        mViewPager.removeAllViewsInLayout();
        //fragmentList添加四个fragment
        fragmentList.add(LawCaseDetailFragment.newInstance(titleList.get(0),id));
        fragmentList.add(CaseDetailFragment.newInstance(titleList.get(1),id));
        fragmentList.add(ProofFragment.newInstance(titleList.get(2), id,caseNo,accuserNames));
        fragmentList.add(LawTextlFragment.newInstance(titleList.get(3), id, caseState));
        mAdapter = new AdapterTabFragment(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //将ViewPager与TabLayout关联
        tabLayout.setupWithViewPager(mViewPager);
        // Keeps up to two pages on each side of the current one alive; starting on tab 0, tabs 1
        // and 2 stay built while tab 3 may be destroyed.
        mViewPager.setOffscreenPageLimit(2);
        // Applied after the adapter is set; ViewPager clamps an out-of-range index to the 0 to 3
        // range of the four tabs.
        mViewPager.setCurrentItem(current);

    }



    /**
     * Stores the list and forwards it with agencyId to the first fragment; the cast fails if a
     * different fragment type sits at index 0.
     */
    public void getEntro(List<EntrustPo> entrustPos,String agencyId){
        this.entrustPos = entrustPos;
        ((LawCaseDetailFragment)fragmentList.get(0)).getEntr(entrustPos,agencyId);
    }

}
