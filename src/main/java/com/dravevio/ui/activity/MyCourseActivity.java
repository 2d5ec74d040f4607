/*
 * Lists the user's course orders page by page. loadView sends each request through
 * MainModel.courseOrdersList. Each reply comes back as a CourseOrdersListEvent to
 * onCourseOrdersList on the main thread, which replaces or appends rows in mCourses, shows or
 * hides the empty view and switches load-more on or off. Pull-to-refresh asks for page 1 again,
 * and load-more asks for the page after pageIndex. The activity receives events only from onCreate
 * until onDestroy.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CourseOrdersListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.MyCourseOrdersRcvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyCourseActivity extends BaseActivity {

    /**
     * Number of rows asked for in each request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_my_course_activity)
    RecyclerView mRcvMyCourse;
    @BindView(R.id.smrf_my_course_activity)
    SmartRefreshLayout mSmrfMyCourse;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private MyCourseOrdersRcvAdapter mMyCourseOrdersRcvAdapter;
    /**
     * Last page index confirmed by a successful reply. It is 1 until then, so the first load-more
     * asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Row count the server reports for the whole list, compared with the rows held to decide
     * whether more pages exist.
     */
    private int total = 0;

    /**
     * Rows from every page loaded so far, in arrival order; the adapter is built on this list.
     */
    private List<RpCourseOrdersListBean.CourseOrderBean> mCourses = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        mTvTitle.setText("我的课程");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvMyCourse.setLayoutManager(layoutManager);
        mMyCourseOrdersRcvAdapter = new MyCourseOrdersRcvAdapter(this, mCourses);
        mRcvMyCourse.setAdapter(mMyCourseOrdersRcvAdapter);
        // Load-more stays off until a reply shows that rows remain beyond those already loaded.
        mSmrfMyCourse.setEnableAutoLoadmore(false);
        mSmrfMyCourse.setEnableLoadmore(false);
        mSmrfMyCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1. The old rows are cleared only when a response
                // reporting page 1 arrives, even an empty one.
                pageIndex = 1;
                loadView(pageIndex);
            }
        });
        mSmrfMyCourse.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the page after the last confirmed one. A successful response then sets
                // pageIndex to the page index the server reports.
                loadView(pageIndex + 1);
            }
        });
        /*获取数据*/
        loadView(pageIndex);
    }

    /*获取数据*/
    private void loadView(int index) {
        // index is the page to fetch, starting at 1. The reply arrives later as an event, not as a
        // return value.
        RqCourseOrdersListBean rqCourseOrdersListBean = new RqCourseOrdersListBean();
        rqCourseOrdersListBean.setPageIndex(index);
        rqCourseOrdersListBean.setPageSize(PAGE_SIZE);
        rqCourseOrdersListBean.setState(1);
        MainModel.courseOrdersList(rqCourseOrdersListBean);
    }

    @OnClick(R.id.iv_top_bar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseOrdersList(CourseOrdersListEvent courseOrdersListEvent) {
        // The spinners are stopped before any check, so a failed or discarded reply still ends the
        // refresh or load-more gesture.
        if (mSmrfMyCourse.isLoading()) {
            mSmrfMyCourse.finishLoadmore();
        }
        if (mSmrfMyCourse.isRefreshing()) {
            mSmrfMyCourse.finishRefresh();
        }
        if (courseOrdersListEvent == null)
            return;
        if (courseOrdersListEvent.getEvent() == null)
            return;
        if (courseOrdersListEvent.getEvent().getStatus() == null)
            return;
        if (!"SUCCESS".equals(courseOrdersListEvent.getEvent().getStatus()))
            return;
        if (courseOrdersListEvent.getEvent().getResult() == null)
            return;
        if (courseOrdersListEvent.getEvent().getResult().getRows() == null)
            return;
        // Any null or non-SUCCESS response, or an empty page after the first, returns here, leaving
        // the list, the empty view and load-more as they were. An empty first page empties the list.
        if (courseOrdersListEvent.getEvent().getResult().getRows().size() == 0
                && courseOrdersListEvent.getEvent().getResult().getPageIndex() != 1)
            return;

        pageIndex = courseOrdersListEvent.getEvent().getResult().getPageIndex();
        total = courseOrdersListEvent.getEvent().getResult().getTotal();
        if (pageIndex == 1)
            mCourses.clear();
        mCourses.addAll(courseOrdersListEvent.getEvent().getResult().getRows());
        // The empty view is shown only when no rows are held, which after the checks above means
        // page 1 came back empty.
        if (mCourses.size() > 0) {
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        // With total 25 and pages of 10, load-more stays on at 10 and 20 rows and turns off at 25,
        // after page 3.
        if (total == mCourses.size()) {
            mSmrfMyCourse.setEnableLoadmore(false);
        }else {
            mSmrfMyCourse.setEnableLoadmore(true);
        }
        // The whole list is redrawn, since page 1 can clear the old rows and append new ones in
        // the same pass.
        mMyCourseOrdersRcvAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate and ends event delivery to this activity.
        EventBusUtil.unregister(this);
    }
}
