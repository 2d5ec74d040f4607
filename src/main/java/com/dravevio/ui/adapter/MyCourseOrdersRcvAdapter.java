/*
 * Lists course orders in a RecyclerView, using the same item_me_follow_rcv row layout as the
 * followed-course list. Each row is a CourseOrdersHolder that provides its order's course name and
 * image URL to BaseRcvHolder. A tap opens CourseActivity with that course's id. Only a null bean
 * is special-cased: it gets empty text and an empty image URL, and taps on it do nothing.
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
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.adapter.holder.BaseRcvHolder;

import java.util.List;

public class MyCourseOrdersRcvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference and not copied. A null list gives zero rows.
     */
    private List<RpCourseOrdersListBean.CourseOrderBean> mCourseOrderBeans;

    private Context mContext;

    public MyCourseOrdersRcvAdapter(Context context, List<RpCourseOrdersListBean.CourseOrderBean> courseOrderBeans) {
        mContext = context;
        mCourseOrderBeans = courseOrderBeans;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new CourseOrdersHolder(
                inflater.inflate(R.layout.item_me_follow_rcv, viewGroup, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int i) {
        // Passes the bean at this position unchanged to the holder.
        holder.refreshData(mCourseOrderBeans.get(i), i);
    }

    @Override
    public int getItemCount() {
        return mCourseOrderBeans == null ? 0 : mCourseOrderBeans.size();
    }

    public class CourseOrdersHolder extends BaseRcvHolder<RpCourseOrdersListBean.CourseOrderBean> {

        public CourseOrdersHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void onClick(RpCourseOrdersListBean.CourseOrderBean courseOrderBean) {
            // Only a null order is skipped. A non-null order is assumed to carry a course.
            if (null != courseOrderBean) {
                Intent intent = new Intent(mContext, CourseActivity.class);
                // The course id is passed under the key courseId, as in the followed-course list.
                intent.putExtra("courseId", courseOrderBean.getCourse().getId());
                mContext.startActivity(intent);
            }
        }

        @Override
        protected String getText(RpCourseOrdersListBean.CourseOrderBean data) {
            // A null order gives an empty title. Otherwise the course's name is returned as it is.
            if (data == null) {
                return "";
            }
            return data.getCourse().getName();
        }

        @Override
        protected String getImageUrl(RpCourseOrdersListBean.CourseOrderBean data) {
            // A null order gives an empty image URL.
            if (data == null) {
                return "";
            }
            return data.getCourse().getImageUrl();
        }
    }
}
