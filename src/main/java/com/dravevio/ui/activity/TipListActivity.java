/*
 * Shows a paged list of tips for one moment, ten rows per request, ordered by amount descending.
 * The moment's id comes from the "momentId" intent extra. onCreate closes the screen if the id is
 * missing or empty. Otherwise it sets pull-down to reload page 1 and pull-up to fetch the page
 * after pageIndex, then loads page 1. loadData sends the request off the main thread, and
 * onDataGot, on the main thread, stops the spinners and then updates the shared list, empty view,
 * title and load-more switch. Failures and non-SUCCESS replies only stop the spinners and show no
 * message.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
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
import com.dravevio.bean.request.RqMomentsTipsListBean;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentTipListBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.http.ApiFactory;
import com.dravevio.http.RetrofitObserver;
import com.dravevio.ui.adapter.TipListRcvAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TipListActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;
    @BindView(R.id.rcv_tip_list)
    RecyclerView mRcvTipList;
    @BindView(R.id.smrf_tip_list)
    SmartRefreshLayout mSmrfTipList;
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private TipListRcvAdapter mTipListRcvAdapter;
    /**
     * Moment whose tips are listed; it is fixed once onCreate passes the check and is sent with
     * every request.
     */
    private String momentId = "";
    /**
     * Page last applied, taken from the reply; load-more requests the page after it.
     */
    private int pageIndex = 1;
    /**
     * Total row count reported by the server; when it equals the list size, load-more is switched
     * off.
     */
    private int total = 0;
    /**
     * Passed to the adapter in onCreate; only onDataGot changes it, clearing it on a page-1 reply
     * and otherwise appending.
     */
    private List<RpMomentsBean.MomentBean.Tips.Tip> mTipList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        momentId = intent.getStringExtra("momentId");
        // The return is needed because finish() does not end onCreate; without it the listeners
        // would be set and a request sent with no moment id.
        if (momentId == null || momentId.length() == 0) {
            finish();
            return;
        }
        mTvTitle.setText("打赏");
        mSmrfTipList.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        // Stays off until a reply shows that the list holds fewer rows than total.
        mSmrfTipList.setEnableLoadmore(false);//是否启用上拉加载功能
        mSmrfTipList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page; pageIndex changes only when the reply is applied.
                loadData(pageIndex + 1);
            }
        });
        mSmrfTipList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The current rows are replaced only when the page-1 reply arrives.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        mTipListRcvAdapter = new TipListRcvAdapter(TipListActivity.this, mTipList);
        mRcvTipList.setLayoutManager(new LinearLayoutManager(TipListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRcvTipList.setAdapter(mTipListRcvAdapter);
        mRcvTipList.setFocusable(false);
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
     * The parameter shadows the field; each call sends the moment id with a fixed sort, so every
     * page follows the same order.
     */
    private void loadData(int pageIndex) {
        RqMomentsTipsListBean momentsTipsListBean = new RqMomentsTipsListBean();
        momentsTipsListBean.setPageIndex(pageIndex);
        momentsTipsListBean.setPageSize(PAGE_SIZE);
        momentsTipsListBean.setMomentId(momentId);
        // Rows come back sorted by amount, largest first, and are appended in the order received.
        momentsTipsListBean.setOrderBy("amount");
        momentsTipsListBean.setOrder("desc");

        // The request runs on an IO thread and the callbacks run on the main thread, where
        // onDataGot changes views.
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
                        // A failure is passed on as null so the spinners still stop.
                        onDataGot(null);
                    }
                });
    }

    /**
     * Unlike MyTipsActivity, a non-SUCCESS status is ignored here without a toast; only a SUCCESS
     * body with a non-null result changes the list.
     */
    private void onDataGot(ResultBody<RpMomentTipListBean> resultBody) {
        if (mSmrfTipList.isLoading()) {
            mSmrfTipList.finishLoadmore();
        }
        if (mSmrfTipList.isRefreshing()) {
            mSmrfTipList.finishRefresh();
        }
        if (resultBody != null && "SUCCESS".equals(resultBody.getStatus())) {
            if (resultBody.getResult() != null) {
                // Uses the page index from the reply, so the next load-more follows the page
                // actually returned.
                pageIndex = resultBody.getResult().getPageIndex();
                if (pageIndex == 1) {
                    mTipList.clear();
                }
                mTipList.addAll(resultBody.getResult().getRows());
                total = resultBody.getResult().getTotal();
                if (mTipList.size() > 0) {
                    mLlEmpty.setVisibility(View.GONE);
                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                }
                // Example: total 10 with page 1 giving 10 rows, so sizes match and load-more turns
                // off; total 0 with no rows also matches, which shows the empty view and turns
                // load-more off.
                if (total == mTipList.size()) {
                    mSmrfTipList.setEnableLoadmore(false);//是否启用上拉加载功能
                } else {
                    mSmrfTipList.setEnableLoadmore(true);//是否启用上拉加载功能
                }

                // The title changes to the total count followed by a suffix.
                mTvTitle.setText(total + "个打赏");

                mTipListRcvAdapter.notifyDataSetChanged();
            }

        }
    }
}
