/*
 * Lists posts in rows that each show an image, title, author and view count. Each holder stores
 * the post it was last bound to, and a click on the row opens a web view on a URL built from that
 * post's id. The row and image heights are both derived from `DraveVioApp.width`, so every row has
 * the same size.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideRoundTransform;

import java.util.List;

public class KnowledgeRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpPostsListBean.Posts>> {

    private Context mContext;
    /**
     * The caller's list is stored by reference, so changes to it show only after the adapter is
     * notified.
     */
    private List<RpPostsListBean.Posts> mKnowledges;

    public KnowledgeRcvAdapter(Context context, List<RpPostsListBean.Posts> allKnowledge) {
        mContext = context;
        mKnowledges = allKnowledge;
    }

    @Override
    public BaseViewHolder<RpPostsListBean.Posts> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new KnowledgeHolder(inflater.inflate(R.layout.item_rcv_course, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpPostsListBean.Posts> holder, int position) {
        // This is only reached for positions below `getItemCount`, which is 0 when the list is
        // null.
        holder.refreshData(mKnowledges.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mKnowledges == null ? 0 : mKnowledges.size();
    }

    public class KnowledgeHolder extends BaseViewHolder<RpPostsListBean.Posts> {

        @BindView(R.id.ll_item_rcv_course)
        LinearLayout mLlCourse;
        @BindView(R.id.iv_item_cate_main_course)
        ImageView mIvCourse;
        @BindView(R.id.tv_item_cate_main_title)
        TextView mTvTitle;
        @BindView(R.id.tv_item_cate_main_teacher)
        TextView mTvTeacher;
        @BindView(R.id.ll_item_course_comments)
        LinearLayout mLlComments;
        @BindView(R.id.tv_item_cate_main_comment)
        TextView mTvComment;
        @BindView(R.id.ll_item_course_watched)
        LinearLayout mLlWatched;
        @BindView(R.id.tv_item_cate_main_watch)
        TextView mTvWatch;

        /**
         * Records the post from the latest bind, so a click acts on whatever the recycled row
         * currently shows.
         */
        private RpPostsListBean.Posts mPosts;

        public KnowledgeHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(RpPostsListBean.Posts data, int position) {
            // The post is stored before the null check, so a null entry also clears it and
            // disables the click.
            mPosts = data;
            // With a null entry no view is touched, so the row keeps the previous contents.
            if (data != null) {
                ViewGroup.LayoutParams lp = mLlCourse.getLayoutParams();
                // For example, with a width of 1080 the row is 180 high, and the image is 180
                // minus `dip2px(8)`, which is 156 if `dip2px` returns 24.
                lp.height = DraveVioApp.width / 6;
                mLlCourse.setLayoutParams(lp);
                ViewGroup.LayoutParams layoutParams = mIvCourse.getLayoutParams();
                layoutParams.height = DraveVioApp.width / 6 - DisplayUtil.dip2px(mContext, 8);
                mIvCourse.setLayoutParams(layoutParams);
                final RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
                Glide.with(mContext).load(data.getImageUrl()).apply(requestOptions).into(mIvCourse);
                mTvTitle.setText(data.getTitle());
                mTvTeacher.setText(data.getAuthor());
                // The view count is shown as a bare number, with no suffix.
                mTvWatch.setText(String.valueOf(data.getViewCount()));
            }
        }

        @OnClick(R.id.ll_item_rcv_course)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item_rcv_course:
                    // A row bound to a null entry opens nothing.
                    if (mPosts == null) break;
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The URL is formed the same way as the post URLs in `HomeSeveralRcvAdapter`:
                    // a fixed prefix plus the post id.
                    intent.putExtra("url", "http://api.school.example/posts/" + mPosts.getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

}
