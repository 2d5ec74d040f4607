/*
 * Hosts the discover screen as two pages, live and activities, placed in a ViewPager through
 * DiscoverPageAdapter and shown as a fixed-mode TabLayout.
 */
package com.dravevio.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.ui.adapter.DiscoverPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.tl_discover)
    TabLayout mTlDiscover;
    @BindView(R.id.vp_discover)
    ViewPager mVpDiscover;

    private DiscoverPageAdapter mDiscoverPageAdapter;
    private List<BaseDiscoverFragment> mFragments = new ArrayList<>();

    @Override
    int getContentViewId() {
        return R.layout.fragment_discover;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {
        // The list order sets the pager positions: 0 is the live page and 1 is the activities
        // page.
        mFragments.add(new DiscoverLiveFragment().setTitle("直播"));
        mFragments.add(new DiscoverActivityFragment().setTitle("活动"));
        mDiscoverPageAdapter = new DiscoverPageAdapter(getFragmentManager(), mFragments);
        mVpDiscover.setAdapter(mDiscoverPageAdapter);
        // Opens on position 1, the activities page.
        mVpDiscover.setCurrentItem(1);
        // Linked after the pager has its adapter, so the tabs are built from the adapter's pages.
        mTlDiscover.setupWithViewPager(mVpDiscover);
        mTlDiscover.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }
}
