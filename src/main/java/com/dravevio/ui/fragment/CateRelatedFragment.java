/*
 * Shows, for one category, a knowledge list above a paged list of related courses, both held in
 * two fixed items of one RecyclerView. Each load sends two requests: one page of courses for the
 * related tab, and the first ten knowledge posts of a derived category. Course replies arrive as
 * RelatedCourseListEvent, where page 1 replaces the courses and later pages append; knowledge
 * replies always replace the knowledge list. Pull-to-refresh restarts at page 1, and load-more
 * fetches the next course page while the server total exceeds what is held.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.KnowledgeListEvent;
import com.dravevio.eventbus.event.RelatedCourseListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CateRelatedRcvAdapter;
import com.dravevio.ui.adapter.item.BaseRelatedItem;
import com.dravevio.ui.adapter.item.CateKnowledgeItem;
import com.dravevio.ui.adapter.item.CateRelatedItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CateRelatedFragment extends BaseCateFragment {

    @BindView(R.id.rcv_related)
    RecyclerView mRcvRelated;
    @BindView(R.id.smrf_related)
    SmartRefreshLayout mSmrfRelated;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindString(R.string.load_more_no_more)
    String mStrNoMore;

    private CateRelatedRcvAdapter mCateRelatedAdapter;

    public static final String TABID_RELATED = "1";

    /**
     * The handlers cast by index, so knowledge must stay at 0 and related courses at 1; the lists
     * inside these items are changed in place and then the adapter is notified.
     */
    private List<BaseRelatedItem> mRelatedItems = new ArrayList<BaseRelatedItem>(){{
        add(new CateKnowledgeItem());
        add(new CateRelatedItem());
    }};

    /**
     * Last course page reported by the server; load-more requests the page after it.
     */
    private int pageIndex = 1;
    private int total = 0;
    private static final int PAGE_SIZE = 10;

    @Override
    int getContentViewId() {
        return R.layout.fragment_cate_related;
    }

    @Override
    void initViews(@NonNull LayoutInflater inflater, @NonNull View view, @Nullable ViewGroup viewGroup) {
        mCateRelatedAdapter = new CateRelatedRcvAdapter(getContext(), mRelatedItems);

        mRcvRelated.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvRelated.setFocusable(false);
        mRcvRelated.setAdapter(mCateRelatedAdapter);

        mSmrfRelated.setEnableAutoLoadmore(false);
        // Load-more is turned on only by a course reply showing that more courses remain.
        mSmrfRelated.setEnableLoadmore(false);
        mSmrfRelated.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        mSmrfRelated.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with a total of 25 and 20 courses held, this asks for page 3; with 25
                // held it shows the no-more message and closes the indicator itself.
                if (total > ((CateRelatedItem)mRelatedItems.get(1)).getCourses().size()) {
                    loadData(pageIndex + 1);
                } else {
                    Toast.makeText(getContext(), mStrNoMore, Toast.LENGTH_SHORT).show();
                    mSmrfRelated.finishLoadmore();
                }
            }
        });
        // A recreated view starts again from page 1, which replaces the courses held.
        loadData(1);
    }

    private void loadData(int pageIndex){

        RqCoursesListBean rqCoursesListBean = new RqCoursesListBean();
        rqCoursesListBean.setPageIndex(pageIndex);
        rqCoursesListBean.setPageSize(PAGE_SIZE);
        rqCoursesListBean.setTabId(TABID_RELATED);
        rqCoursesListBean.setCateId(getCateId());
        MainModel.relatedCoursesList(rqCoursesListBean);

        // the knowledge category id is the course category id offset by 16
        RqPostsListBean postsListBean = new RqPostsListBean();
        // The category id must be a decimal integer string, or Integer.valueOf throws; for
        // example, category id 5 gives knowledge category 21.
        int knowledgeCateId = Integer.valueOf(getCateId()) + 16;
        postsListBean.setCateId(String.valueOf(knowledgeCateId));
        // Knowledge is always the first ten posts, whatever course page is being loaded, so
        // refresh and load-more both request it again.
        postsListBean.setPageIndex(1);
        postsListBean.setPageSize(10);
        MainModel.cateKnowledgeList(postsListBean);
    }

    @Override
    void initBeforeView() {

    }

    /**
     * Does nothing; reloading happens only through pull-to-refresh or a recreated view.
     */
    @Override
    public void reloadView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelatedCourseList(RelatedCourseListEvent event) {
        // The indicators are closed before the status check, so a failed reply still stops them.
        if (mSmrfRelated.isRefreshing()) {
            mSmrfRelated.finishRefresh();
        }
        if (mSmrfRelated.isLoading()) {
            mSmrfRelated.finishLoadmore();
        }
        if (event != null && event.getData() != null && "SUCCESS".equals(event.getData().getStatus()) && event.getData().getResult() != null) {
            pageIndex = event.getData().getResult().getPageIndex();
            total = event.getData().getResult().getTotal();
            // Page 1 clears the held courses, so a refresh does not duplicate them.
            if (pageIndex == 1) {
                ((CateRelatedItem)mRelatedItems.get(1)).getCourses().clear();
            }
            ((CateRelatedItem)mRelatedItems.get(1)).getCourses().addAll(event.getData().getResult().getRows());

            if (((CateRelatedItem)mRelatedItems.get(1)).getCourses().size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }

            // Example with a total of 25: after page 1 the item holds 10, which turns load-more
            // on; after page 3 it holds 25 and load-more is turned off.
            if (total == ((CateRelatedItem)mRelatedItems.get(1)).getCourses().size()) {
                mSmrfRelated.setEnableLoadmore(false);
            } else {
                mSmrfRelated.setEnableLoadmore(true);
            }
            mCateRelatedAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKnowledgeList(KnowledgeListEvent event){
        // Each knowledge reply replaces the whole list, since every request asks for page 1.
        if (
                event != null &&
                        event.getEvent() != null &&
                        "SUCCESS".equals(event.getEvent().getStatus())
                        && event.getEvent().getResult() != null
        ) {
            ((CateKnowledgeItem)mRelatedItems.get(0)).getKnowledgeList().clear();
            ((CateKnowledgeItem)mRelatedItems.get(0)).getKnowledgeList().addAll(event.getEvent().getResult().getRows());
            mCateRelatedAdapter.notifyDataSetChanged();
        }
    }
}
