/*
 * Picks a holder per row from the view type. Each holder creates its inner vertical adapter once,
 * over a list that the holder owns. Its title is set in the constructor. On each bind, refreshData
 * refills that owned list in place from the item, shows or hides the title, and tells the inner
 * adapter to redraw.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.ui.adapter.item.BaseRelatedItem;
import com.dravevio.ui.adapter.item.CateKnowledgeItem;
import com.dravevio.ui.adapter.item.CateRelatedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the category's related page: a knowledge row, then a related courses row, each
 * holding its own vertical list.
 */
public class CateRelatedRcvAdapter extends BaseRcvAdapter<BaseRelatedItem> {

    public CateRelatedRcvAdapter(Context context, List<BaseRelatedItem> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the two cases below leaves this null, and that value is
        // returned as is.
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // 0: 攻略, 1: 相关课程; both rows use the titled list layout of the main page.
        switch (viewType) {
            case BaseRelatedItem.TYPE_KNOWLEDGE:
                // The holder's constructor uses mRvKnowledge straight after super, so the views
                // must already be bound when BaseViewHolder's constructor returns.
                holder = new KnowledgeRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, viewGroup, false), mContext);
                break;
            case BaseRelatedItem.TYPE_RELATED:
                holder = new RelatedRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, viewGroup, false), mContext);
                break;
        }

        return holder;
    }

    /**
     * 攻略
     */
    public class KnowledgeRcvHolder extends BaseViewHolder<CateKnowledgeItem> {

        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvKnowledge;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * The inner adapter was given this exact list object, so refreshData refills it with clear
         * and addAll instead of assigning a new list.
         */
        private List<RpPostsListBean.Posts> mKnowledgeList = new ArrayList<>();
        private KnowledgeRcvAdapter mRcvItemAdapter;

        public KnowledgeRcvHolder(View view, Context context) {
            super(view, context);

            mRcvItemAdapter = new KnowledgeRcvAdapter(context, mKnowledgeList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRvKnowledge.setLayoutManager(linearLayoutManager);
            mRvKnowledge.setAdapter(mRcvItemAdapter);
            // Turns off focus on the nested list, so it can't claim focus from the outer list.
            mRvKnowledge.setFocusable(false);

            mTvTitle.setText("攻略");
        }

        @Override
        public void refreshData(CateKnowledgeItem item, int position) {

            // A null list from the item leaves the rows and the title as they were. An empty list
            // clears the rows and hides the title.
            if (item.getKnowledgeList() != null) {
                mKnowledgeList.clear();
                mKnowledgeList.addAll(item.getKnowledgeList());

                // For example, 3 posts make the title VISIBLE and give the inner list 3 entries,
                // while 0 posts set it to GONE and the inner list shows nothing.
                if (0 == mKnowledgeList.size()) {
                    mTvTitle.setVisibility(View.GONE);
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                }

                // The inner list is redrawn only after the refill and the visibility change are
                // done.
                mRcvItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 相关课程
     */
    public class RelatedRcvHolder extends BaseViewHolder<CateRelatedItem> {

        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvRelated;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * Shared by reference with CateRelatedAdapter, so it must be changed in place.
         */
        private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();
        private CateRelatedAdapter mRcvItemAdapter;

        public RelatedRcvHolder(View view, Context context) {
            super(view, context);

            mRcvItemAdapter = new CateRelatedAdapter(context, mCourses);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRvRelated.setLayoutManager(linearLayoutManager);
            mRvRelated.setAdapter(mRcvItemAdapter);
            mRvRelated.setFocusable(false);

            mTvTitle.setText("相关课程");
        }

        @Override
        public void refreshData(CateRelatedItem item, int position) {

            // This follows the same rules as the knowledge row: null keeps the old state, and an
            // empty list hides the title.
            if (item.getCourses() != null) {
                mCourses.clear();
                mCourses.addAll(item.getCourses());

                if (0 == mCourses.size()) {
                    mTvTitle.setVisibility(View.GONE);
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                }

                mRcvItemAdapter.notifyDataSetChanged();
            }
        }
    }

}
