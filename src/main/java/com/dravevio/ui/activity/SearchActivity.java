/*
 * Shows paged course search results for the query passed in the launching intent's "query" extra.
 * onCreate closes the screen at once when the query is missing or empty. Otherwise it binds the
 * views, registers on the event bus, and wires pull-to-refresh to reload page 1 and load-more to
 * fetch the next page. loadData only sends a request through MainModel. Results come back later as
 * CoursesListSearchEvent to onCoursesList on the main thread, which ends the spinners, replaces or
 * appends rows, and turns load-more on or off by comparing the row count with the server total.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CoursesListSearchEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.SearchCourseRcvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    @BindView(R.id.smrf_search)
    SmartRefreshLayout mSmrfSearch;

    /**
     * Rows asked for per request.
     */
    private static final int PAGE_SIZE = 10;
    private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();
    private SearchCourseRcvAdapter mSearchCourseRcvAdapter;
    /**
     * Last page the server confirmed. Only the response handler advances it, so a failed load-more
     * leaves it unchanged and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Total row count reported by the last successful response; used to decide whether more pages
     * remain.
     */
    private int total = 0;
    private String query = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = getIntent().getStringExtra("query");
        // When the activity finishes here, no layout is set and nothing is bound, registered or
        // loaded.
        if (query == null || query.length() == 0) {
            finish();
        } else {
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            EventBusUtil.register(this);

            // The title is a fixed prefix followed by the raw query text.
            mTvTitle.setText("搜索：" + query);

            mSearchCourseRcvAdapter = new SearchCourseRcvAdapter(this, mCourses);
            mRcvSearch.setAdapter(mSearchCourseRcvAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRcvSearch.setLayoutManager(linearLayoutManager);

            // Load-more stays off until the first response shows that the server holds more rows
            // than are loaded.
            mSmrfSearch.setEnableAutoLoadmore(false);
            mSmrfSearch.setEnableLoadmore(false);
            mSmrfSearch.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The index is reset before the request is sent, so a later load-more still
                    // starts from page 2 even if this refresh fails.
                    pageIndex = 1;
                    loadData(pageIndex);
                }
            });
            mSmrfSearch.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // pageIndex itself is not advanced here; onCoursesList sets it from the page
                    // number echoed in the response.
                    loadData(pageIndex + 1);
                }
            });

            loadData(pageIndex);
        }
    }

    private void loadData(int index) {
        RqCoursesListBean rqCoursesListBean = new RqCoursesListBean();
        rqCoursesListBean.setPageIndex(index);
        rqCoursesListBean.setPageSize(PAGE_SIZE);
        rqCoursesListBean.setQuery(query);
        MainModel.coursesListSearch(rqCoursesListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursesList(CoursesListSearchEvent event) {
        // Both spinners are stopped before the result is checked, so an error or empty response
        // still ends the refresh or load-more animation.
        if (mSmrfSearch.isRefreshing()) {
            mSmrfSearch.finishRefresh();
        }
        if (mSmrfSearch.isLoading()) {
            mSmrfSearch.finishLoadmore();
        }
        // Any failure, or a page with no rows, leaves the list and pageIndex as they were; an
        // empty refresh therefore keeps the old rows on screen.
        if (event != null
                && event.getData() != null
                && event.getData().getStatus().equals("SUCCESS")
                && event.getData().getResult().getRows() != null
                && event.getData().getResult().getRows().size() != 0) {
            pageIndex = event.getData().getResult().getPageIndex();
            total = event.getData().getResult().getTotal();
            // Page 1 replaces the list, and later pages append to it. For example, a refresh that
            // returns page 1 discards rows gathered from pages 2 and 3.
            if (pageIndex == 1) {
                mCourses.clear();
            }
            mCourses.addAll(event.getData().getResult().getRows());

            // With total 23 and pages of 10, the sizes are 10, 20 and then 23. Load-more stays
            // enabled after the first two pages and is switched off after page 3.
            if (total == mCourses.size()) {
                mSmrfSearch.setEnableLoadmore(false);
            } else {
                mSmrfSearch.setEnableLoadmore(true);
            }
            mSearchCourseRcvAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_top_bar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the register call made in onCreate.
        EventBusUtil.unregister(this);
    }
}
