/*
 * Serves the main pager's pages straight from a fragment list given at construction.
 * FragmentPagerAdapter asks getCount for the page count and getItem for each page, and the list is
 * kept by reference, so later changes to it show through.
 */
package com.dravevio.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravevio.ui.fragment.BaseFragment;

import java.util.List;

/**
 * The four tab pages of MainActivity, in the order of the given list.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's own list; null counts as zero pages in getCount.
     */
    private List<BaseFragment> mFragments;

    public MainViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1, so position 2 returns the third fragment of the
        // list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
