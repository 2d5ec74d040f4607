/*
 * Shows the entries of one home-screen section as rows, either courses or posts, chosen by the
 * section's item type. The adapter keeps the whole section object. `getItemCount` derives the row
 * count from that section's list. Each holder receives the full section plus its position and
 * picks out its own entry. Clicking a row opens the course screen with the course id, or a web
 * view on a URL built from the post id.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpPostsListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.activity.WebViewActivity;
import com.dravevio.ui.adapter.item.BaseHomeItem;
import com.dravevio.ui.adapter.item.HomeCourseItem;
import com.dravevio.ui.adapter.item.HomePostsItem;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideRoundTransform;

public class HomeSeveralRcvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds the single section this adapter displays; its type decides both the count and how each
     * row is filled.
     */
    private BaseHomeItem mHomeItem;
    private Context mContext;

    public HomeSeveralRcvAdapter(Context context, BaseHomeItem item) {
        mContext = context;
        mHomeItem = item;
    }

    /**
     * Only swaps the reference; the RecyclerView redraws rows only after the caller notifies this
     * adapter of the change.
     */
    public void setHomeItem(BaseHomeItem homeItem) {
        mHomeItem = homeItem;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter's stored context, not the parent's, and uses it for intents,
        // Glide and dp conversion.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_several, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The whole section is passed instead of one element, because the holder needs the
        // section's type to know which cast and layout to use.
        holder.refreshData(mHomeItem, position);
    }

    @Override
    public int getItemCount() {
        // Stays 0 for a null section, a null list or any type other than courses or posts, so such
        // a section shows no rows.
        int count = 0;
        if (mHomeItem != null) {
            // item type 2: courses, 3: posts
            if (mHomeItem.getItemType() == BaseHomeItem.TYPE_COURSES) {
                // The cast relies on a `TYPE_COURSES` item really being a `HomeCourseItem`; a
                // mismatch would throw `ClassCastException`.
                if (((HomeCourseItem) mHomeItem).getItems() == null) {
                    count = 0;
                } else {
                    count = ((HomeCourseItem) mHomeItem).getItems().size();
                }
            } else if (mHomeItem.getItemType() == BaseHomeItem.TYPE_POSTS) {
                if (((HomePostsItem) mHomeItem).getItems() == null) {
                    count = 0;
                } else {
                    count = ((HomePostsItem) mHomeItem).getItems().size();
                }
            }
        }
        return count;
    }

    class ViewHolder extends BaseViewHolder<BaseHomeItem> {

        @BindView(R.id.ll_several_item)
        LinearLayout mLlSeveralItem;
        @BindView(R.id.iv_several_image)
        public ImageView mIvImg;
        @BindView(R.id.tv_several_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_several_from)
        public TextView mTvFrom;
        @BindView(R.id.tv_several_view_count)
        public TextView mTvViewCount;
        private Context mContext;

        public ViewHolder(View view, Context context) {
            super(view, context);
            mContext = context;
        }

        /**
         * Binding is skipped for a null section or an empty list, so the row then keeps whatever
         * it showed before.
         */
        @Override
        public void refreshData(BaseHomeItem data, int position) {
            if (data != null) {
                if (data.getItemType() == BaseHomeItem.TYPE_COURSES) {
                    if (((HomeCourseItem) data).getItems() != null && ((HomeCourseItem) data).getItems().size() != 0) {
                        // A new listener replaces the previous one on every bind, and it captures
                        // this call's section and position.
                        mLlSeveralItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, CourseActivity.class);
                                // The course id is read from the list when the click happens,
                                // using the position captured at bind time.
                                intent.putExtra("courseId", ((HomeCourseItem) data).getItems().get(position).getId());
                                mContext.startActivity(intent);
                            }
                        });
                        RpCoursesListBean.Course course = ((HomeCourseItem) data).getItems().get(position);
                        mTvTitle.setText(course.getName());
                        mTvFrom.setText(course.getTeacherName());
                        // The count is shown with a fixed Chinese suffix appended after the
                        // number.
                        mTvViewCount.setText(course.getViewCount() + "人看过");
                        // Course rows show the view count; post rows hide it even though its text
                        // is still set.
                        mTvViewCount.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
                        // The image takes half of `DraveVioApp.width` minus `dip2px(16)`, with
                        // height set to half of that width. For example, with a width of 1080 and
                        // `dip2px` returning 48, the image is 540 - 48 = 492 wide and 246 high.
                        layoutParams.width = (DraveVioApp.width / 2) - DisplayUtil.dip2px(mContext, 16);
                        layoutParams.height = layoutParams.width / 2;
                        mIvImg.setLayoutParams(layoutParams);
                        // `GlideRoundTransform` is built with the argument 4 and applied to the
                        // loaded image before it goes into `mIvImg`.
                        final RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
                        Glide.with(mContext).load(course.getImageUrl()).apply(requestOptions).into(mIvImg);
                    }
                } else if (data.getItemType() == BaseHomeItem.TYPE_POSTS) {
                    if (((HomePostsItem) data).getItems() != null && ((HomePostsItem) data).getItems().size() != 0) {
                        mLlSeveralItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                // The URL is a fixed prefix joined with the post's id.
                                intent.putExtra("url", "http://api.school.example/posts/" + ((HomePostsItem) data).getItems().get(position).getId());
                                mContext.startActivity(intent);
                            }
                        });
                        RpPostsListBean.Posts posts = ((HomePostsItem) data).getItems().get(position);
                        mTvTitle.setText(posts.getTitle());
                        mTvFrom.setText(posts.getAuthor());
                        mTvViewCount.setText(posts.getViewCount() + "人看过");
                        mTvViewCount.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
                        layoutParams.width = (DraveVioApp.width / 2) - DisplayUtil.dip2px(mContext, 16);
                        layoutParams.height = layoutParams.width / 2;
                        mIvImg.setLayoutParams(layoutParams);
                        final RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
                        Glide.with(mContext).load(posts.getImageUrl()).apply(requestOptions).into(mIvImg);
                    }
                }
            }
        }
    }
}
