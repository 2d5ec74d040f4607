/*
 * Shows a category's posts in a grid, ten per page, with pull-to-refresh and load-more. Requests
 * go out only once a category id is known, either set beforehand or taken from the first
 * CateGotEvent that carries one. Replies arrive as PostsListEvent: page 1 replaces the list and
 * later pages are appended. Tapping a post opens it in a web view by its id.
 */
package com.dravevio.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqPostsListBean;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.CateGotEvent;
import com.dravevio.eventbus.event.PostsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.adapter.CateNewsGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CateNewsFragment extends BaseCateFragment {

    @BindView(R.id.gv_news)
    GridView mGvNews;
    @BindView(R.id.smrf_news)
    SmartRefreshLayout mSmrfNews;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindString(R.string.load_more_no_more)
    String mStrNoMore;

    private CateNewsGridAdapter mCateNewsGridAdapter;
    private List<RpPostsListBean.Posts> mPostsList = new ArrayList<>();
    /**
     * Last page number reported by the server; load-more asks for the page after it.
     */
    private int pageIndex = 1;
    /**
     * Total post count reported by the server, compared with the list size to decide whether more
     * pages exist.
     */
    private int total = 0;
    private static final int PAGE_SIZE = 10;

    @Override
    int getContentViewId() {
        return R.layout.fragment_cate_news;
    }

    @Override
    void initViews(@NonNull LayoutInflater inflater, @NonNull View view, @Nullable ViewGroup viewGroup) {
        mCateNewsGridAdapter = new CateNewsGridAdapter(mPostsList);
        mGvNews.setAdapter(mCateNewsGridAdapter);
        mGvNews.setFocusable(false);
        mGvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The post id is appended to a fixed base address to form the page the web view
                // loads.
                intent.putExtra("url", "http://api.school.example/posts/"+mPostsList.get(position).getId());
                startActivity(intent);
            }
        });

        // Load-more stays off until a reply shows that fewer posts are held than the server total.
        mSmrfNews.setEnableAutoLoadmore(false);
        mSmrfNews.setEnableLoadmore(false);
        mSmrfNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        mSmrfNews.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with a total of 23 and 20 posts held, this asks for page 3; with 23
                // held it shows the no-more message and closes the load-more indicator itself,
                // since no reply will come.
                if (total > mPostsList.size()) {
                    loadData(pageIndex + 1);
                } else {
                    Toast.makeText(getContext(), mStrNoMore, Toast.LENGTH_SHORT).show();
                    mSmrfNews.finishLoadmore();
                }
            }
        });

        // A recreated view starts again from page 1, which replaces the posts held.
        loadData(1);
    }

    /**
     * The parameter shadows the field; the field is updated only from the server's reply, not when
     * a request is sent.
     */
    private void loadData(int pageIndex) {
        // Without a category id nothing is requested; onCateIdGot sends the first request once the
        // id arrives.
        if(getCateId() != null && getCateId().length() > 0){
            RqPostsListBean postsListBean = new RqPostsListBean();
            postsListBean.setCateId(getCateId());
            postsListBean.setPageIndex(pageIndex);
            postsListBean.setPageSize(PAGE_SIZE);
            MainModel.catePostList(postsListBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCateIdGot(CateGotEvent event){
        // An id that is already set is never overwritten, so only the first event carrying a
        // non-empty id takes effect.
        if(event != null && (getCateId() == null || getCateId().length() <= 0)){
            setCateId(event.getCateId());
            if(getCateId() != null && getCateId().length() > 0){
                pageIndex = 1;
                RqPostsListBean postsListBean = new RqPostsListBean();
                postsListBean.setCateId(getCateId());
                postsListBean.setPageIndex(pageIndex);
                postsListBean.setPageSize(PAGE_SIZE);
                MainModel.catePostList(postsListBean);
            }
        }
    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {
        // Resets to page 1; the reply then clears and refills the list.
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostsList(PostsListEvent event) {
        // The indicators are closed before the checks, so a failed or empty reply still stops the
        // spinner.
        if (mSmrfNews.isRefreshing()) {
            mSmrfNews.finishRefresh();
        }
        if (mSmrfNews.isLoading()) {
            mSmrfNews.finishLoadmore();
        }
        // A reply with no rows changes nothing, so the list, the empty view and the load-more
        // state keep their previous values.
        if (
                event != null &&
                        event.getEvent() != null &&
                        "SUCCESS".equals(event.getEvent().getStatus())
                        && event.getEvent().getResult() != null
                        && event.getEvent().getResult().getRows() != null
                        && event.getEvent().getResult().getRows().size() != 0
        ) {
            pageIndex = event.getEvent().getResult().getPageIndex();
            total = event.getEvent().getResult().getTotal();
            // Page 1 replaces the list, so refresh and reload do not duplicate posts.
            if (pageIndex == 1) {
                mPostsList.clear();
            }
            mPostsList.addAll(event.getEvent().getResult().getRows());

            if (mPostsList.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }

            // Example with a total of 23: after page 1 the list holds 10, so load-more is enabled;
            // after page 3 it holds 23 and load-more is disabled.
            if (total == mPostsList.size()) {
                mSmrfNews.setEnableLoadmore(false);
            } else {
                mSmrfNews.setEnableLoadmore(true);
            }
            mCateNewsGridAdapter.notifyDataSetChanged();
        }
    }
}
