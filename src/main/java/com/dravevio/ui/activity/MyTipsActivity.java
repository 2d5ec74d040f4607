/*
 * Shows a paged list of tips created by the signed-in user, ten rows per request, in a
 * pull-to-refresh list. onCreate sets pull-down to reload page 1 and pull-up to ask for the page
 * after pageIndex, then loads page 1. loadData sends the request off the main thread and passes
 * the reply to onDataGot on the main thread, or null if the call fails. onDataGot is the only
 * method that changes the shared list, pageIndex, total, the empty view and the load-more switch,
 * and it first ends any refresh or load-more that is running.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqMomentsTipsListBean;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentTipListBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.http.ApiFactory;
import com.dravevio.http.RetrofitObserver;
import com.dravevio.ui.adapter.MyTipsRcvAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyTipsActivity extends BaseActivity {

    /**
     * Rows requested per page; sent with every request.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.rcv_my_tips_activity)
    RecyclerView mRcvMyTips;
    @BindView(R.id.smrf_my_tips_activity)
    SmartRefreshLayout mSmrfMyTips;
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private MyTipsRcvAdapter mMyTipsRcvAdapter;
    /**
     * Page last applied to the list, taken from the server reply; load-more asks for the page
     * after it.
     */
    private int pageIndex = 1;
    /**
     * Total row count reported by the server; compared with mTipList.size() to decide whether more
     * pages remain.
     */
    private int total = 0;
    /**
     * Passed to the adapter in onCreate; onDataGot clears it and appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<RpMomentsBean.MomentBean.Tips.Tip> mTipList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tips);
        ButterKnife.bind(this);

        mTvTitle.setText("打赏");
        // Load-more starts off and onDataGot turns it on only after a reply shows rows remain, so
        // pulling up before the first reply does nothing.
        mSmrfMyTips.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mSmrfMyTips.setEnableLoadmore(false);//是否启用上拉加载功能
        mSmrfMyTips.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page without changing pageIndex; the field moves only when
                // onDataGot applies the reply's page index.
                loadData(pageIndex + 1);
            }
        });
        mSmrfMyTips.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows stay on screen until the page-1 reply arrives and onDataGot clears
                // them.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        mMyTipsRcvAdapter = new MyTipsRcvAdapter(MyTipsActivity.this, mTipList);
        mRcvMyTips.setLayoutManager(new LinearLayoutManager(MyTipsActivity.this, LinearLayoutManager.VERTICAL, false));
        mRcvMyTips.setAdapter(mMyTipsRcvAdapter);
        mRcvMyTips.setFocusable(false);
        pageIndex = 1;
        loadData(pageIndex);
    }

    @OnClick({R.id.iv_top_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
        }
    }

    /**
     * Sends one page request for the id stored under "UserId". The parameter shadows the field, so
     * the field is not changed here. With an empty id no request is made: running spinners are
     * stopped and the list is left as it was.
     */
    private void loadData(int pageIndex) {
        if (DraveVioApp.getValue("UserId").length() == 0) {
            if (mSmrfMyTips.isLoading()) {
                mSmrfMyTips.finishLoadmore();
            }
            if (mSmrfMyTips.isRefreshing()) {
                mSmrfMyTips.finishRefresh();
            }
        } else {
            RqMomentsTipsListBean momentsTipsListBean = new RqMomentsTipsListBean();
            momentsTipsListBean.setPageIndex(pageIndex);
            momentsTipsListBean.setPageSize(PAGE_SIZE);
            momentsTipsListBean.setCreatedBy(DraveVioApp.getValue("UserId"));

            // The request runs on an IO thread and its callbacks run on the main thread, which
            // onDataGot needs because it changes views.
            ApiFactory
                    .getSightApi()
                    .momentTipsList(momentsTipsListBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<ResultBody<RpMomentTipListBean>>() {
                        @Override
                        protected void onSuccess(ResultBody<RpMomentTipListBean> resultBody) {
                            onDataGot(resultBody);
                        }

                        @Override
                        protected void onFail(Throwable e) {
                            // A failed call takes the same path as a reply, so the refresh and
                            // load-more spinners still stop.
                            onDataGot(null);
                        }
                    });
        }
    }

    /**
     * Spinners stop for every outcome. A null body (failure) changes nothing else. A non-SUCCESS
     * status shows the server message as a toast. A SUCCESS body with a result replaces the list
     * or extends it.
     */
    private void onDataGot(ResultBody<RpMomentTipListBean> resultBody) {
        if (mSmrfMyTips.isLoading()) {
            mSmrfMyTips.finishLoadmore();
        }
        if (mSmrfMyTips.isRefreshing()) {
            mSmrfMyTips.finishRefresh();
        }
        if (resultBody != null) {
            if (!"SUCCESS".equals(resultBody.getStatus())) {
                Toast.makeText(this, resultBody.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                if (resultBody.getResult() != null) {
                    // The field takes the page index the server returned, not the one requested,
                    // so the next load-more follows the page that was actually returned.
                    pageIndex = resultBody.getResult().getPageIndex();
                    if (pageIndex == 1) {
                        mTipList.clear();
                    }
                    mTipList.addAll(resultBody.getResult().getRows());
                    total = resultBody.getResult().getTotal();
                    if(mTipList.size()>0){
                        mLlEmpty.setVisibility(View.GONE);
                    }else{
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                    // Example: with a total of 23, pages 1 and 2 give 20 rows, so load-more stays
                    // on; page 3 adds 3 rows, 23 equals total, and load-more turns off.
                    if (total == mTipList.size()) {
                        mSmrfMyTips.setEnableLoadmore(false);//是否启用上拉加载功能
                    } else {
                        mSmrfMyTips.setEnableLoadmore(true);//是否启用上拉加载功能
                    }

                    // The title changes from the fixed label to the total count followed by a
                    // suffix.
                    mTvTitle.setText(total + "个打赏");

                    mMyTipsRcvAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
