/*
 * Live page of the discover screen: it inflates fragment_discover_live and gets a bound refresh
 * layout, list, empty view and no-more text, while its setup and reload hooks have empty bodies.
 */
package com.dravevio.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class DiscoverLiveFragment extends BaseDiscoverFragment {
    @BindView(R.id.smrf_discover_live)
    SmartRefreshLayout mSmrfLive;
    @BindView(R.id.rcv_discover_live)
    RecyclerView mRcvLive;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindString(R.string.load_more_no_more)
    String mStrNoMore;

    /**
     * Paging fields like the activities page's: ten rows per page, starting at page 1 with a total
     * of zero.
     */
    private static final int PAGE_SIZE = 10;
    private int pageIndex = 1;
    private int total = 0;

    @Override
    int getContentViewId() {
        return R.layout.fragment_discover_live;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {

    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }
}
