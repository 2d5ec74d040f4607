package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseDiscoverFragment;

import java.util.List;

/**
 * Each page is one of the given discover fragments. FragmentStatePagerAdapter keeps saved state
 * for pages it destroys.
 */
public class DiscoverPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseDiscoverFragment> mCateFragments;

    public DiscoverPageAdapter(FragmentManager fm, List<BaseDiscoverFragment> cateFragments) {
        super(fm);
        mCateFragments = cateFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields no fragment. getCount is then 0, so no page is requested.
        return mCateFragments == null ? null : (mCateFragments.size() > 0 ? mCateFragments.get(position) : null);
    }

    @Override
    public int getCount() {
        return mCateFragments == null ? 0 : mCateFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list gives an empty title rather than null.
        return mCateFragments == null ? "" : (mCateFragments.size() > 0 ? mCateFragments.get(position).getTitle() : "");
    }
}
