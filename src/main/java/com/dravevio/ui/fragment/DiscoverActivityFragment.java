/*
 * Shows a paged list of activities with pull-to-refresh and load-more. Pages of ten are requested
 * through MainModel, and the ActivitiesListEvent reply fills the list on the main thread. The page
 * index and total come from the latest reply, not from the request. Load-more is switched on only
 * while fewer rows are held than that total, so refresh and load-more both go through loadData and
 * this one event handler.
 */
package com.dravevio.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqActivitiesListBean;
import com.dravevio.bean.response.RpActivitiesListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.ActivitiesListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.ActivitiesRcvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DiscoverActivityFragment extends BaseDiscoverFragment {
    @BindView(R.id.smrf_discover_activities)
    SmartRefreshLayout mSmrfActivities;
    @BindView(R.id.rcv_discover_activities)
    RecyclerView mRcvActivities;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindString(R.string.load_more_no_more)
    String mStrNoMore;

    private ActivitiesRcvAdapter mActivitiesRcvAdapter;

    /**
     * Rows per request: with a total of 23, pages 1, 2 and 3 bring the held count to 10, 20 and
     * 23.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page number the server reported; load-more asks for the page after it.
     */
    private int pageIndex = 1;
    /**
     * Row count from the latest reply that had rows, zero before any.
     */
    private int total = 0;

    /**
     * A single list object that is handed to the adapter and refilled in place.
     */
    private List<RpActivitiesListBean.Activities> mActivities = new ArrayList<>();

    @Override
    int getContentViewId() {
        return R.layout.fragment_discover_activity;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {
        mActivitiesRcvAdapter = new ActivitiesRcvAdapter(getContext(), mActivities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvActivities.setLayoutManager(linearLayoutManager);
        mRcvActivities.setAdapter(mActivitiesRcvAdapter);
        // Load-more starts off, and only onActivitiesList turns it on, once a reply shows more
        // rows than are held.
        mSmrfActivities.setEnableAutoLoadmore(false);
        mSmrfActivities.setEnableLoadmore(false);
        mSmrfActivities.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the reply clear the held rows before adding the new
                // ones.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        mSmrfActivities.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With total 23 and 20 rows held this asks for page 3; with all 23 held it only
                // shows the no-more text.
                if (total > mActivities.size()) {
                    loadData(pageIndex + 1);
                } else{
                    Toast.makeText(getContext(), mStrNoMore, Toast.LENGTH_SHORT).show();
                    mSmrfActivities.finishLoadmore();
                }
                mSmrfActivities.finishLoadmore();
            }
        });
        // A recreated view starts again from page 1, which replaces the rows held.
        loadData(1);
    }

    private void loadData(int index) {
        RqActivitiesListBean activitiesListBean = new RqActivitiesListBean();
        activitiesListBean.setPageIndex(index);
        activitiesListBean.setPageSize(PAGE_SIZE);
        MainModel.activitiesList(activitiesListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivitiesList(ActivitiesListEvent event){
        // The spinners stop before the reply is checked, so a failed or empty reply still ends a
        // refresh or load-more.
        if(mSmrfActivities.isRefreshing()){
            mSmrfActivities.finishRefresh();
        }
        if(mSmrfActivities.isLoading()){
            mSmrfActivities.finishLoadmore();
        }
        // A reply with no rows changes nothing: the rows, total, page index and empty view all
        // keep their previous state.
        if(event!= null && event.getEvent()!= null && "SUCCESS".equals(event.getEvent().getStatus()) &&
                event.getEvent().getResult()!= null && event.getEvent().getResult().getRows()!= null && event.getEvent().getResult().getRows().size() != 0 ){
            total = event.getEvent().getResult().getTotal();
            pageIndex = event.getEvent().getResult().getPageIndex();
            // The first page replaces the list, later pages are appended
            if(pageIndex == 1){
                mActivities.clear();
            }
            mActivities.addAll(event.getEvent().getResult().getRows());
            if(mActivities.size() > 0){
                mLlEmpty.setVisibility(View.GONE);
            } else{
                mLlEmpty.setVisibility(View.VISIBLE);
            }
            // With total 23, load-more stays on at 20 rows and is turned off once 23 are held.
            if(total == mActivities.size()){
                mSmrfActivities.setEnableLoadmore(false);
            } else{
                mSmrfActivities.setEnableLoadmore(true);
            }
            mActivitiesRcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }
}
