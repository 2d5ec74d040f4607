/*
 * Supplies a ViewPager with pages taken from a list of discover fragments, using each fragment's
 * getTitle as its page title. FragmentStatePagerAdapter may destroy off-screen pages while saving
 * their state, and it calls getItem again when such a page comes back.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravevio.ui.fragment.BaseDiscoverFragment;

import java.util.List;

public class DiscoverPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseDiscoverFragment> mFragments;

    public DiscoverPageAdapter(FragmentManager fm, List<BaseDiscoverFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : (mFragments.size() > 0 ? mFragments.get(position) : null);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty list yields an empty title.
        return mFragments == null ? "" : (mFragments.size() > 0 ? mFragments.get(position).getTitle() : "");
    }
}
