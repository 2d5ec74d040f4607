package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseCourseFragment;

import java.util.List;

/**
 * Pages of course fragments; off-screen pages may be destroyed with their state saved.
 */
public class CoursePageAdapter extends FragmentStatePagerAdapter {

    private List<BaseCourseFragment> mCateFragments;

    public CoursePageAdapter(FragmentManager fm,List<BaseCourseFragment> fragments) {
        super(fm);
        mCateFragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list.
        if(null==mCateFragments || mCateFragments.size()<=0)return null;
        return mCateFragments.get(position);
    }

    @Override
    public int getCount() {
        return null==mCateFragments ? 0 : mCateFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Empty title when the list is null or empty.
        return null== mCateFragments ? "" : mCateFragments.size()>0 ? mCateFragments.get(position).getTitle() : "";
    }
}
