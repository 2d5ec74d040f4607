/*
 * Provides ViewPager pages from a fixed list of BaseMeCourseFragment instances, using each
 * fragment's getTitle as the page title.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseMeCourseFragment;

import java.util.List;

/**
 * 栏目Layout适配器
 */
public class MyFollowPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseMeCourseFragment> mFragments;

    public MyFollowPageAdapter(FragmentManager fm, List<BaseMeCourseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list gives a null page. getCount is 0 in that case, so the pager is not
        // expected to ask for one.
        return mFragments != null && mFragments.size() > 0 ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Gives an empty title when the list is null or empty, and otherwise the fragment's own
        // title.
        return mFragments != null ? mFragments.size() > 0 ? mFragments.get(position).getTitle(): "" : "";
    }
}
