/*
 * Shows the user's followed courses as a paged list with pull-to-refresh and load-more. initViews
 * sets up the refresh layout and adapter and asks for page 1. loadView only sends a page request
 * through MainModel. onCourseFollowList is an EventBus subscriber run on the main thread, and it
 * applies each CourseFollowListEvent reply. The state they share is pageIndex, taken from the last
 * accepted reply, plus total and mCourseFollowBeans, which the handler clears or appends to before
 * calling notifyDataSetChanged.
 */
package com.dravevio.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.CourseFollowListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.MyCourseFollowRcvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyCourseFollowFragment extends BaseMeCourseFragment {
    @BindView(R.id.rcv_my_follow)
    RecyclerView mRcvCourse;
    @BindView(R.id.smrf_my_follow)
    SmartRefreshLayout mSmrfCourse;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private MyCourseFollowRcvAdapter mFollowRcvAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the 1-based page of the last accepted reply. Load-more asks for pageIndex + 1, so the
     * number advances only when a reply arrives, and two load-mores sent before a reply both ask
     * for the same page.
     */
    private int pageIndex = 1;
    /**
     * Holds the row count from the last accepted reply. It is compared with the list size to
     * decide whether load-more stays on.
     */
    private int total = 0;
    private List<RpCourseFollowListBean.CourseFollowBean> mCourseFollowBeans = new ArrayList<>();

    @Override
    int getContentViewId() {
        return R.layout.fragment_my_follow_course;
    }

    @Override
    void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {
        // Load-more starts off. Only onCourseFollowList turns it on, once the list holds fewer
        // rows than total.
        mSmrfCourse.setEnableAutoLoadmore(false);
        mSmrfCourse.setEnableLoadmore(false);
        //刷新
        mSmrfCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh goes back to page 1, and the reply for page 1 clears the list before
                // adding rows.
                pageIndex = 1;
                loadView(pageIndex);
            }
        });

        //加载更多
        mSmrfCourse.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadView(pageIndex + 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvCourse.setLayoutManager(linearLayoutManager);
        mFollowRcvAdapter = new MyCourseFollowRcvAdapter(getContext(), mCourseFollowBeans);
        mRcvCourse.setAdapter(mFollowRcvAdapter);
        pageIndex = 1;
        loadView(pageIndex);
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    /**
     * Builds a request for the given page with PAGE_SIZE rows. Nothing in the fragment changes
     * until a reply reaches onCourseFollowList.
     */
    private void loadView(int index) {
        RqCourseFollowListBean courseFollowListBean = new RqCourseFollowListBean();
        courseFollowListBean.setPageSize(PAGE_SIZE);
        courseFollowListBean.setPageIndex(index);
        MainModel.courseFollowList(courseFollowListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFollowList(CourseFollowListEvent event) {
        // Both spinners are stopped before any checks, so a failed or ignored reply still ends the
        // refresh or load-more gesture.
        if (mSmrfCourse.isLoading()) {
            mSmrfCourse.finishLoadmore();
        }
        if (mSmrfCourse.isRefreshing()) {
            mSmrfCourse.finishRefresh();
        }
        // A failed reply, or a later page with no rows, returns here and leaves the list, the empty
        // view and load-more as they were. An empty page 1 empties the list.
        if (event == null || !"SUCCESS".equals(event.getEvent().getStatus()) || event.getEvent().getResult() == null || event.getEvent().getResult().getRows() == null || (event.getEvent().getResult().getRows().size() == 0 && event.getEvent().getResult().getPageIndex() != 1)) {
            return;
        }
        // The page number is taken from the reply, not from the request.
        pageIndex = event.getEvent().getResult().getPageIndex();
        if (pageIndex == 1) {
            mCourseFollowBeans.clear();
        }
        total = event.getEvent().getResult().getTotal();
        mCourseFollowBeans.addAll(event.getEvent().getResult().getRows());
        if (mCourseFollowBeans.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        // Example with total 23 and PAGE_SIZE 10: pages 1 and 2 leave 10 and then 20 rows, so
        // load-more stays on. Page 3 adds 3 rows, the list reaches 23, and load-more is switched
        // off. Only exact equality switches it off.
        if (total == mCourseFollowBeans.size()) {
            mSmrfCourse.setEnableLoadmore(false);
        } else {
            mSmrfCourse.setEnableLoadmore(true);
        }
        mFollowRcvAdapter.notifyDataSetChanged();
    }
}
