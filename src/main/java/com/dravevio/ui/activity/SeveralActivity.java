/*
 * Shows a two-column grid listing either all courses or all posts, chosen by the "type" intent
 * extra. The value "course" selects courses, and any other non-empty value selects posts. A
 * missing intent or an empty type closes the screen. Both modes share one adapter, one refresh
 * layout, and the pageIndex and total fields. The adapter is built over mHomeCourseItem or
 * mHomePostsItem, whose item lists the event handlers change in place before calling
 * notifyDataSetChanged. loadData sends the matching request through MainModel, and replies arrive
 * on the main thread as CoursesListEvent or PostsListEvent. Both handlers stay subscribed in
 * either mode, and both write the shared pageIndex and total.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CoursesListEvent;
import com.dravevio.eventbus.event.PostsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.HomeSeveralRcvAdapter;
import com.dravevio.ui.adapter.item.HomeCourseItem;
import com.dravevio.ui.adapter.item.HomePostsItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SeveralActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_several_activity)
    RecyclerView mRcvSeveral;
    @BindView(R.id.smrf_several_activity)
    SmartRefreshLayout mSmrfSeveral;

    private static final int PAGE_SIZE = 10;
    /**
     * Both holders are always created. The adapter sees only the one picked in onCreate, and each
     * handler fills its own holder.
     */
    private HomeCourseItem mHomeCourseItem = new HomeCourseItem();
    private HomePostsItem mHomePostsItem = new HomePostsItem();
    private HomeSeveralRcvAdapter mHomeSeveralRcvAdapter;
    /**
     * Last page confirmed by a response. Refresh resets it to 1 before sending, and the handlers
     * set it from the response's page number.
     */
    private int pageIndex = 1;
    private int total = 0;
    /**
     * Stays non-empty once onCreate goes past its checks. loadData relies on it when picking the
     * request type.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            type = intent.getStringExtra("type");
            // A null or empty type means no mode can be chosen, so the screen closes without a
            // layout.
            if (type == null || type.length() == 0) {
                finish();
            } else {
                setContentView(R.layout.activity_several);
                ButterKnife.bind(this);
                EventBusUtil.register(this);

                // Load-more is off until a response shows that more rows remain than have been
                // loaded.
                mSmrfSeveral.setEnableLoadmore(false);
                mSmrfSeveral.setEnableAutoLoadmore(false);
                mSmrfSeveral.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        // Requests the page after the last confirmed one. pageIndex moves only
                        // when the response arrives.
                        loadData(pageIndex + 1);
                    }
                });
                mSmrfSeveral.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                });

                // Both the title and the data holder the adapter renders are chosen here, once.
                // loadData and the handlers make the same course-or-other split.
                if (type.equals("course")) {
                    mTvTitle.setText("全部课程");
                    mHomeSeveralRcvAdapter = new HomeSeveralRcvAdapter(SeveralActivity.this, mHomeCourseItem);
                } else {
                    mTvTitle.setText("全部资讯");
                    mHomeSeveralRcvAdapter = new HomeSeveralRcvAdapter(SeveralActivity.this, mHomePostsItem);
                }
                mRcvSeveral.setAdapter(mHomeSeveralRcvAdapter);
                mRcvSeveral.setFocusable(false);
                // Two columns, so a page of 10 rows fills five grid rows.
                GridLayoutManager layoutManager = new GridLayoutManager(SeveralActivity.this, 2);
                mRcvSeveral.setLayoutManager(layoutManager);

                loadData(pageIndex);

            }
        }
    }

    /**
     * Course requests go to coursesList and all other types to postList, both using the same page
     * index and PAGE_SIZE.
     */
    private void loadData(int index) {
        if (type.equals("course")) {
            RqCoursesListBean rqCoursesListBean = new RqCoursesListBean();
            rqCoursesListBean.setPageIndex(index);
            rqCoursesListBean.setPageSize(PAGE_SIZE);
            MainModel.coursesList(rqCoursesListBean);
        } else {
            RqPostsListBean postsListBean = new RqPostsListBean();
            postsListBean.setPageIndex(index);
            postsListBean.setPageSize(PAGE_SIZE);
            MainModel.postList(postsListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursesList(CoursesListEvent event) {
        // Spinners are stopped before the result is checked, so failures and empty pages still end
        // the animation.
        if (mSmrfSeveral.isRefreshing()) {
            mSmrfSeveral.finishRefresh();
        }
        if (mSmrfSeveral.isLoading()) {
            mSmrfSeveral.finishLoadmore();
        }
        // An error or an empty page changes nothing, so the grid keeps its current items and
        // pageIndex stays where it was.
        if (event != null
                && event.getData() != null
                && event.getData().getStatus().equals("SUCCESS")
                && event.getData().getResult().getRows() != null
                && event.getData().getResult().getRows().size() != 0) {
            pageIndex = event.getData().getResult().getPageIndex();
            total = event.getData().getResult().getTotal();
            // Page 1 replaces the course items, and later pages append to them.
            if (pageIndex == 1) {
                mHomeCourseItem.getItems().clear();
            }
            mHomeCourseItem.getItems().addAll(event.getData().getResult().getRows());

            // With total 15 and pages of 10, page 1 gives 10 items and leaves load-more on. Page 2
            // brings the count to 15, which matches the total and turns it off.
            if (total == mHomeCourseItem.getItems().size()) {
                mSmrfSeveral.setEnableLoadmore(false);
            } else {
                mSmrfSeveral.setEnableLoadmore(true);
            }
            mHomeSeveralRcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as onCoursesList for posts. This handler also checks the result for null before
     * reading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostsList(PostsListEvent event) {
        if (mSmrfSeveral.isRefreshing()) {
            mSmrfSeveral.finishRefresh();
        }
        if (mSmrfSeveral.isLoading()) {
            mSmrfSeveral.finishLoadmore();
        }
        if (event != null
                && event.getEvent() != null
                && "SUCCESS".equals(event.getEvent().getStatus())
                && event.getEvent().getResult() != null
                && event.getEvent().getResult().getRows() != null
                && event.getEvent().getResult().getRows().size() != 0) {
            // Writes the same shared pageIndex and total that the course handler uses.
            pageIndex = event.getEvent().getResult().getPageIndex();
            total = event.getEvent().getResult().getTotal();
            if (pageIndex == 1) {
                mHomePostsItem.getItems().clear();
            }
            mHomePostsItem.getItems().addAll(event.getEvent().getResult().getRows());

            // Same end-of-data test as for courses, applied to the post item count.
            if (total == mHomePostsItem.getItems().size()) {
                mSmrfSeveral.setEnableLoadmore(false);
            } else {
                mSmrfSeveral.setEnableLoadmore(true);
            }
            mHomeSeveralRcvAdapter.notifyDataSetChanged();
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
        // Balances the register call in onCreate.
        EventBusUtil.unregister(this);
    }
}
