/*
 * Feeds a ViewPager from two parallel lists, taking each page's fragment and its tab title from
 * the same index. Both lists are stored by reference, not copied.
 */
package com.telvefen.helper.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the string at the same index (TabLayout reads the titles).
 */
public class AdapterTabFragment extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public AdapterTabFragment(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from mFragments alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least as many entries as mFragments, or this get throws
        // IndexOutOfBoundsException for the later pages.
        return mTitles.get(position);
    }
}
