/*
 * Lists courses from a search, each row inflated from the same item_me_follow_rcv layout that the
 * followed-teacher list uses. onBindViewHolder passes the course at each position to the holder.
 * The holder's hooks give the course name as text, the course image URL, and a click that opens
 * CourseActivity with the course id. The list passed in is used directly, and a null list shows no
 * rows.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevio.R;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.adapter.holder.BaseRcvHolder;

import java.util.List;

/**
 * <p><b>功能简述：</b>搜索课程列表adapter</p>
 */
public class SearchCourseRcvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<RpCoursesListBean.Course> mCourses;

    public SearchCourseRcvAdapter(Context context, List<RpCoursesListBean.Course> courses) {
        mContext = context;
        mCourses = courses;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the follow-list row layout, and viewType is ignored, so every row is the same
        // kind.
        return new CourseFollowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_follow_rcv, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.refreshData(mCourses.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mCourses == null ? 0 : mCourses.size();
    }

    /**
     * <p><b>功能简述：</b>课程列表holder</p>
     */
    public class CourseFollowHolder extends BaseRcvHolder<RpCoursesListBean.Course> {
        public CourseFollowHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        protected void onClick(RpCoursesListBean.Course course) {
            // A null course turns the tap into a no-op instead of starting CourseActivity without
            // an id.
            if (course != null) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                // The "courseId" key must match the key that CourseActivity reads from its intent.
                intent.putExtra("courseId", course.getId());
                mContext.startActivity(intent);
            }
        }

        @Override
        protected String getText(RpCoursesListBean.Course course) {
            // Only a null course maps to an empty string; a course with a null name passes null
            // through.
            return course == null ? "" : course.getName();
        }

        @Override
        protected String getImageUrl(RpCoursesListBean.Course course) {
            return course == null ? "" : course.getImageUrl();
        }
    }
}
