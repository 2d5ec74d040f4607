/*
 * Builds the home screen as a vertical RecyclerView of three fixed sections inside a
 * pull-to-refresh layout: categories with ads, top courses and new posts. loadData sends four
 * independent MainModel list requests, once when the views are created and again on each refresh.
 * Each reply arrives as its own event on the main thread, fills one section object in place and
 * calls notifyDataSetChanged on the shared adapter. The adapter and the handlers share
 * mBaseHomeItems and the three item objects, so the list itself keeps its three entries. A search
 * link opens a SearchPopUpWindow, which is kept in a field so it can be dismissed.
 */
package com.dravevio.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqAdsListBean;
import com.dravevio.bean.request.RqCourseCatesListBean;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.AdsListEvent;
import com.dravevio.eventbus.event.CourseCatesListEvent;
import com.dravevio.eventbus.event.HomeCoursesListEvent;
import com.dravevio.eventbus.event.HomePostsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.HomeRcvAdapter;
import com.dravevio.ui.adapter.item.BaseHomeItem;
import com.dravevio.ui.adapter.item.CategoryItem;
import com.dravevio.ui.adapter.item.HomeCourseItem;
import com.dravevio.ui.adapter.item.HomePostsItem;
import com.dravevio.ui.view.DividerGridItemDecoration;
import com.dravevio.ui.view.SearchPopUpWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvHome;
    @BindView(R.id.rcv_home)
    RecyclerView mRcvHome;
    @BindView(R.id.smrf_home)
    SmartRefreshLayout mSmrfHome;

    @BindString(R.string.title_top_courses)
    String mStrTopCourses;
    @BindString(R.string.title_new_post)
    String mStrNewPost;

    /**
     * These must be declared before mBaseHomeItems: field initializers run in textual order, so
     * otherwise the list's initializer would add null entries.
     */
    private CategoryItem mCategoryItem = new CategoryItem();
    private HomeCourseItem mHomeCourseItem = new HomeCourseItem();
    private HomePostsItem mHomePostsItem = new HomePostsItem();

    /**
     * An anonymous ArrayList subclass filled in its instance initializer; the order of the adds is
     * the order the adapter shows the sections.
     */
    private List<BaseHomeItem> mBaseHomeItems = new ArrayList<BaseHomeItem>() {
        {
            add(mCategoryItem);
            add(mHomeCourseItem);
            add(mHomePostsItem);
        }
    };

    private HomeRcvAdapter mHomeRcvAdapter;
    private SearchPopUpWindow mSearchPopUpWindow;

    @Override
    int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Lets the layout manager size the list to its content when the list itself is
        // wrap_content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRcvHome.setLayoutManager(linearLayoutManager);
        mHomeRcvAdapter = new HomeRcvAdapter(getContext(), mBaseHomeItems);
        mRcvHome.setAdapter(mHomeRcvAdapter);
        mRcvHome.addItemDecoration(new DividerGridItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        mRcvHome.setFocusable(false);
        // Only pull-to-refresh stays active; load-more and over-scroll dragging are switched off.
        mSmrfHome.setEnableLoadmore(false);
        mSmrfHome.setEnableOverScrollDrag(false);
        mSmrfHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh sends all four requests again, and whichever reply arrives first stops
                // the indicator.
                loadData();
            }
        });

        // The first load runs only after the views are bound, since the handlers touch mSmrfHome
        // and the adapter.
        loadData();
    }

    /**
     * Each request asks for page 1: ten ads for location "1", six courses and six posts;
     * categories use RqCourseCatesListBean(1, 16). Replies can arrive in any order because each
     * section has its own handler.
     */
    private void loadData() {
        RqAdsListBean adsListBean = new RqAdsListBean();
        adsListBean.setLocationId("1");
        adsListBean.setPageIndex(1);
        adsListBean.setPageSize(10);
        MainModel.adsList(adsListBean);

        RqCourseCatesListBean cateListBean = new RqCourseCatesListBean(1, 16);
        MainModel.courseCatesList(cateListBean);

        RqCoursesListBean listBean = new RqCoursesListBean();
        listBean.setPageIndex(1);
        listBean.setPageSize(6);
        MainModel.homeCoursesList(listBean);

        RqPostsListBean rqPostsListBean = new RqPostsListBean();
        rqPostsListBean.setPageIndex(1);
        rqPostsListBean.setPageSize(6);
        MainModel.homePostList(rqPostsListBean);
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    /*广告位列表加载成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsList(AdsListEvent adsListEvent) {
        // Every handler ends the refresh state whether or not its reply succeeded, so a failed
        // request still stops the spinner.
        if (mSmrfHome.isRefreshing()) {
            mSmrfHome.finishRefresh();
        }
        if (mSmrfHome.isLoading()) {
            mSmrfHome.finishLoadmore();
        }
        if (adsListEvent != null && adsListEvent.getData() != null && adsListEvent.getData().getStatus().equals("SUCCESS")) {
            // A missing or empty row list leaves the ads from the previous load in place instead
            // of clearing them.
            if (!(adsListEvent.getData().getResult().getRows() == null || adsListEvent.getData().getResult().getRows().size() == 0)) {
                mCategoryItem.getAdsBeans().clear();
                mCategoryItem.getAdsBeans().addAll(adsListEvent.getData().getResult().getRows());
                mHomeRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    /*课程分类列表加载成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursesCatesList(CourseCatesListEvent courseCatesListEvent) {
        if (mSmrfHome.isRefreshing()) {
            mSmrfHome.finishRefresh();
        }
        if (mSmrfHome.isLoading()) {
            mSmrfHome.finishLoadmore();
        }
        if (courseCatesListEvent != null && courseCatesListEvent.getData() != null && courseCatesListEvent.getData().getStatus().equals("SUCCESS")) {
            if (!(courseCatesListEvent.getData().getResult().getRows() == null || courseCatesListEvent.getData().getResult().getRows().size() == 0)) {
                // The category list is replaced wholesale, and resetting the index first keeps the
                // selection inside it; for example, an old index of 10 would point past a new list
                // of 5.
                mCategoryItem.setCurrentIndex(0);//重置回去第一个
                mCategoryItem.getCourseCateList().clear();
                mCategoryItem.getCourseCateList().addAll(courseCatesListEvent.getData().getResult().getRows());
                mHomeRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    /*课程列表加载成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursesList(HomeCoursesListEvent coursesListEvent) {
        if (mSmrfHome.isRefreshing()) {
            mSmrfHome.finishRefresh();
        }
        if (mSmrfHome.isLoading()) {
            mSmrfHome.finishLoadmore();
        }
        if (coursesListEvent != null && coursesListEvent.getData() != null && coursesListEvent.getData().getStatus().equals("SUCCESS")) {
            if (!(coursesListEvent.getData().getResult().getRows() == null || coursesListEvent.getData().getResult().getRows().size() == 0)) {
                // Icon and title are set only when data arrives, so the section has neither until
                // its first successful load.
                mHomeCourseItem.setImgId(R.drawable.icon_several_courses);
                mHomeCourseItem.setTitle(mStrTopCourses);
                mHomeCourseItem.getItems().clear();
                mHomeCourseItem.getItems().addAll(coursesListEvent.getData().getResult().getRows());
                mHomeRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    /*文章列表加载成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostsList(HomePostsListEvent homePostsListEvent) {
        if (mSmrfHome.isRefreshing()) {
            mSmrfHome.finishRefresh();
        }
        if (mSmrfHome.isLoading()) {
            mSmrfHome.finishLoadmore();
        }
        // Unlike the other handlers, this one accepts a null status or a null result without
        // failing.
        if (homePostsListEvent != null && homePostsListEvent.getEvent() != null && "SUCCESS".equals(homePostsListEvent.getEvent().getStatus())) {
            if (!(homePostsListEvent.getEvent().getResult() == null || homePostsListEvent.getEvent().getResult().getRows() == null || homePostsListEvent.getEvent().getResult().getRows().size() == 0)) {
                mHomePostsItem.setImgId(R.drawable.icon_several_posts);
                mHomePostsItem.setTitle(mStrNewPost);
                mHomePostsItem.getItems().clear();
                mHomePostsItem.getItems().addAll(homePostsListEvent.getEvent().getResult().getRows());
                mHomeRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The search popup goes with the screen.
        if (mSearchPopUpWindow != null) {
            mSearchPopUpWindow.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Dismissing the previous popup before creating a new one keeps at most one search
                // popup on screen.
                if (mSearchPopUpWindow != null) {
                    mSearchPopUpWindow.dismiss();
                }
                mSearchPopUpWindow = new SearchPopUpWindow(getContext());
                mSearchPopUpWindow.show();

                break;
        }
    }
}
