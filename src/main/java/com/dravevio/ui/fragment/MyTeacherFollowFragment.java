/*
 * Shows the teachers the user follows as a paged list with pull-to-refresh and load-more.
 * initViews sets up the refresh layout and adapter and asks for page 1, and loadView sends a page
 * request through MainModel. onTeacherFollowList is an EventBus subscriber run on the main thread,
 * and it applies each TeacherFollowListEvent reply. The fields pageIndex, total and
 * mTeacherFollowBeans carry state from one reply into the next request and the next redraw.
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
import com.dravevio.bean.request.RqTeacherFollowListBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.TeacherFollowListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.MyTeacherFollowRcvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyTeacherFollowFragment extends BaseMeCourseFragment {
    @BindView(R.id.rcv_my_follow)
    RecyclerView mRcvTeacher;
    @BindView(R.id.smrf_my_follow)
    SmartRefreshLayout mSmrfTeacher;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private MyTeacherFollowRcvAdapter mFollowRcvAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the 1-based page of the last accepted reply. Load-more asks for the page after it, and
     * the value changes only when a reply is accepted.
     */
    private int pageIndex = 1;
    /**
     * Holds the row count from the last accepted reply. It is compared with the list size to
     * switch load-more on or off.
     */
    private int total = 0;
    private List<RpTeacherFollowListBean.TeacherFollowBean> mTeacherFollowBeans = new ArrayList<>();

    @Override
    int getContentViewId() {
        return R.layout.fragment_my_follow_teacher;
    }

    @Override
    void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {
        mSmrfTeacher.setEnableAutoLoadmore(false);
        // Load-more stays off until a reply shows that more rows remain than the list holds.
        mSmrfTeacher.setEnableLoadmore(false);
        //刷新
        mSmrfTeacher.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and the page-1 reply clears the list before adding
                // rows.
                pageIndex = 1;
                loadView(pageIndex);
            }
        });

        //加载更多
        mSmrfTeacher.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last accepted one. Repeated load-mores before a
                // reply all ask for that same page.
                loadView(pageIndex + 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvTeacher.setLayoutManager(linearLayoutManager);
        mFollowRcvAdapter = new MyTeacherFollowRcvAdapter(getContext(), mTeacherFollowBeans);
        mRcvTeacher.setAdapter(mFollowRcvAdapter);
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
     * Sends a request for the given page with PAGE_SIZE rows. The list changes only when
     * onTeacherFollowList handles the reply.
     */
    private void loadView(int index) {
        RqTeacherFollowListBean teacherFollowListBean = new RqTeacherFollowListBean();
        teacherFollowListBean.setPageSize(PAGE_SIZE);
        teacherFollowListBean.setPageIndex(index);
        MainModel.teacherFollowList(teacherFollowListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherFollowList(TeacherFollowListEvent event) {
        // The spinners are finished before the reply is checked, so an ignored reply still ends
        // the gesture.
        if (mSmrfTeacher.isLoading()) {
            mSmrfTeacher.finishLoadmore();
        }
        if (mSmrfTeacher.isRefreshing()) {
            mSmrfTeacher.finishRefresh();
        }
        // If the event, its inner event or its status is null, or the status is not SUCCESS, the
        // reply is dropped. The list, the empty view and load-more stay as they were.
        if (event != null && event.getEvent() != null && event.getEvent().getStatus() != null) {
            if ("SUCCESS".equals(event.getEvent().getStatus())) {
                // A later page with no rows changes neither the list nor the empty view nor
                // load-more. An empty page 1 empties the list.
                if (event.getEvent().getResult() != null && event.getEvent().getResult().getRows() != null && (event.getEvent().getResult().getRows().size() != 0 || event.getEvent().getResult().getPageIndex() == 1)) {
                    // The page number comes from the reply, so later load-mores continue from the
                    // page the server actually returned.
                    pageIndex = event.getEvent().getResult().getPageIndex();
                    total = event.getEvent().getResult().getTotal();
                    if (pageIndex == 1) {
                        mTeacherFollowBeans.clear();
                    }
                    mTeacherFollowBeans.addAll(event.getEvent().getResult().getRows());
                    if (mTeacherFollowBeans.size() > 0) {
                        mLlEmpty.setVisibility(View.GONE);
                    } else {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                    // Example with total 23 and pages of 10: after pages 1 and 2 the list holds
                    // 20, so load-more is on. Page 3 brings it to 23, which equals total, so
                    // load-more is switched off.
                    if (total == mTeacherFollowBeans.size()) {
                        mSmrfTeacher.setEnableLoadmore(false);
                    } else {
                        mSmrfTeacher.setEnableLoadmore(true);
                    }
                    mFollowRcvAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
