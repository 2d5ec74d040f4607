/*
 * Supplies a ViewPager with course fragments from a fixed list, taking each page's title from that
 * fragment's getTitle. As a FragmentStatePagerAdapter, it lets pages far from the current one be
 * destroyed, keeping only their saved state.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseCourseFragment;

import java.util.List;

public class CoursePageAdapter extends FragmentStatePagerAdapter {

    private List<BaseCourseFragment> mFragments;

    public CoursePageAdapter(FragmentManager fm,List<BaseCourseFragment> fragments) {
        super(fm);
        mFragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if(null==mFragments || mFragments.size()<=0)return null;
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return null==mFragments ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty list gives an empty title instead of throwing.
        return null== mFragments ? "" : mFragments.size()>0 ? mFragments.get(position).getTitle() : "";
    }
}
