/*
 * Shows a list of courses in a RecyclerView, one row per course, and opens the course screen when
 * a row is tapped. The adapter inflates item_rcv_course for each new holder and passes the course
 * at the bound position to the holder's refreshData. refreshData sizes the row and cover from the
 * app's stored width, loads the cover image, and fills in the title, teacher, view count and
 * comment count. The holder keeps the last bound course so its click handler can pass that
 * course's id to CourseActivity.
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
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideRoundTransform;

import java.util.List;

public class CourseRcvItemAdapter extends RecyclerView.Adapter<BaseViewHolder<RpCoursesListBean.Course>> {

    /**
     * Held by reference, not copied. A null list is treated as empty by getItemCount.
     */
    private List<RpCoursesListBean.Course> mCourses;

    /**
     * Passed to every holder, which uses it for image loading, dp conversion and starting the
     * course screen.
     */
    private Context mContext;

    public CourseRcvItemAdapter(Context context, List<RpCoursesListBean.Course> courses) {
        mContext = context;
        mCourses = courses;
    }

    @Override
    public BaseViewHolder<RpCoursesListBean.Course> onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own layout params are kept.
        return new CourseHolder(
                inflater.inflate(R.layout.item_rcv_course, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpCoursesListBean.Course> holder, int position) {
        holder.refreshData(mCourses.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mCourses == null ? 0 : mCourses.size();
    }

    public class CourseHolder extends BaseViewHolder<RpCoursesListBean.Course> {

        /**
         * Set on every bind and read by onClick, so a click always refers to the course currently
         * shown in this recycled row.
         */
        private RpCoursesListBean.Course mCourse;

        public CourseHolder(View v, Context context) {
            super(v, context);
        }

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

        @Override
        public void refreshData(RpCoursesListBean.Course data, final int position) {
            mCourse = data;

            ViewGroup.LayoutParams lp = mLlCourse.getLayoutParams();
            // The row height is one sixth of DraveVioApp.width, so 1080 gives 180. It is set on
            // every bind, so recycled rows match too.
            lp.height = DraveVioApp.width / 6;
            mLlCourse.setLayoutParams(lp);

            ViewGroup.LayoutParams layoutParams = mIvCourse.getLayoutParams();
            // The cover is 8dp shorter than the row. For example, if dip2px yields 24 px for 8dp,
            // a width of 1080 gives 180 - 24 = 156 px.
            layoutParams.height = (DraveVioApp.width / 6) - DisplayUtil.dip2px(mContext, 8);
            mIvCourse.setLayoutParams(layoutParams);

            // Each bind builds new options with a GlideRoundTransform taking 4, and Glide applies
            // it to the loaded image before it is shown.
            RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(mContext, 4));
            // Loading into mIvCourse replaces any earlier request on that view, so a recycled row
            // does not end up showing the previous course's cover.
            Glide.with(mContext).load(data.getImageUrl())
                    .apply(requestOptions)
                    .into(mIvCourse);

            mTvTitle.setText(data.getName());
            mTvTeacher.setText(data.getTeacherName());
            // The counts are turned into strings because setText with a plain int would be read as
            // a string resource id.
            mTvWatch.setText(String.valueOf(data.getViewCount()));
            mTvComment.setText(String.valueOf(data.getCommentCount()));
        }

        @OnClick(R.id.ll_item_rcv_course)
        public void onClick(View view) {
            // Only the row container is wired to this method, so the switch has a single case.
            switch (view.getId()) {
                case R.id.ll_item_rcv_course:
                    Intent intent = new Intent(mContext, CourseActivity.class);
                    // The course id travels under the key "courseId"; the receiving screen must
                    // read the same key.
                    intent.putExtra("courseId", mCourse.getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
