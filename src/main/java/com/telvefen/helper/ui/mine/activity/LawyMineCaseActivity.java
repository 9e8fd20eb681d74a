/*
 * Shows a screen of tabbed case lists with one page per status title. initEventAndData fills a
 * list of seven titles and builds one LawyCaseFragment per title in the same order. It hands both
 * lists to AdapterTabFragment, so fragment i pairs with title i. The SlidingTabLayout reads its
 * tabs from the ViewPager, which opens on the first page.
 */
package com.telvefen.helper.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.helper.R;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.ui.main.adapter.AdapterTabFragment;
import com.telvefen.helper.ui.mine.fragment.LawyCaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LawyMineCaseActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.vpPage)
    ViewPager mViewPager;
    @BindView(R.id.id_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private AdapterTabFragment mAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_lawycase;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的案件");
        // The back arrow only closes this activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleList.add("全部");
        titleList.add("待接受");
        titleList.add("办理中");
        titleList.add("已立案");
        titleList.add("待开庭");
        titleList.add("已判决");
        titleList.add("已完结");
        // Clearing the fragments before the loop keeps them from doubling if this setup runs
        // again.
        fragmentList.clear();
        mViewPager.removeAllViewsInLayout();

        for(int i=0;i<titleList.size();i++){
            fragmentList.add(LawyCaseFragment.newInstance(titleList.get(i)));
        }
        // The adapter gets the same two lists, so each added title adds a page.
        mAdapter = new AdapterTabFragment(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(mAdapter);
        //将Tab_Layout和ViewPager连接起来。
        tabLayout.setViewPager(mViewPager);
        // One page on each side of the current page stays alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
    }
}
