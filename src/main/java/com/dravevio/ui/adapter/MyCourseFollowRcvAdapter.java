/*
 * Lists followed courses in a RecyclerView, using the item_me_follow_rcv row layout. Each row is a
 * CourseFollowHolder, a BaseRcvHolder subclass that provides the title and image URL for its bean
 * and what a tap does. A tap opens CourseActivity for the bean's course. A bean that is null or
 * has no course yields empty text and an empty image URL, and taps on it do nothing.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevio.R;
import com.dravevio.bean.response.RpCourseFollowListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.adapter.holder.BaseRcvHolder;

import java.util.List;

public class MyCourseFollowRcvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference and not copied. A null list gives zero rows.
     */
    private List<RpCourseFollowListBean.CourseFollowBean> mCourseFollowBeans;

    private Context mContext;

    public MyCourseFollowRcvAdapter(Context context, List<RpCourseFollowListBean.CourseFollowBean> courseFollowBeans) {
        mContext = context;
        mCourseFollowBeans = courseFollowBeans;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new CourseFollowHolder(
                inflater.inflate(R.layout.item_me_follow_rcv, viewGroup, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int i) {
        // Passes the bean at this position unchanged. Rendering it is left to the holder's base
        // class.
        holder.refreshData(mCourseFollowBeans.get(i), i);
    }

    @Override
    public int getItemCount() {
        return mCourseFollowBeans == null ? 0 : mCourseFollowBeans.size();
    }

    public class CourseFollowHolder extends BaseRcvHolder<RpCourseFollowListBean.CourseFollowBean> {

        public CourseFollowHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void onClick(RpCourseFollowListBean.CourseFollowBean courseFollowBean) {
            // Both the bean and its course must be present; otherwise the tap is ignored.
            if (null != courseFollowBean && courseFollowBean.getCourse() != null) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                // The course id is passed under the key courseId.
                intent.putExtra("courseId", courseFollowBean.getCourse().getId());
                mContext.startActivity(intent);
            }
        }

        @Override
        protected String getText(RpCourseFollowListBean.CourseFollowBean data) {
            // Returns an empty string for a null bean or a missing course, never null from here. A
            // course may still return a null name.
            if (data == null) {
                return "";
            }
            if (data.getCourse() != null) {
                return data.getCourse().getName();
            }
            return "";
        }

        @Override
        protected String getImageUrl(RpCourseFollowListBean.CourseFollowBean data) {
            // Returns an empty string in the same cases as getText.
            if (data == null) {
                return "";
            }
            if (data.getCourse() != null) {
                return data.getCourse().getImageUrl();
            }
            return "";
        }
    }
}
