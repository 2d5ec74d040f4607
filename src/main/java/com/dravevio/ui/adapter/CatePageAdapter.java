/*
 * Feeds a ViewPager with BaseCateFragment pages taken from the given list. The page count, the
 * pages and their titles all come from that one list, in list order. FragmentStatePagerAdapter may
 * destroy pages that are out of view and rebuild them later from saved state.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseCateFragment;

import java.util.List;

/**
 * 给ViewPager装载fragment
 */
public class CatePageAdapter extends FragmentStatePagerAdapter {

    private List<BaseCateFragment> mCateFragments;

    public CatePageAdapter(FragmentManager fm, List<BaseCateFragment> fragments) {
        super(fm);
        mCateFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list; otherwise the list index is the page position.
        return mCateFragments != null && mCateFragments.size() > 0 ? mCateFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mCateFragments != null ? mCateFragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the list is null or empty; otherwise it uses the fragment's
        // own getTitle.
        return mCateFragments != null ? (mCateFragments.size() > 0 ? mCateFragments.get(position).getTitle() : "") : "";
    }
}
