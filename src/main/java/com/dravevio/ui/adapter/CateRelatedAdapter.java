/*
 * Shows a list of courses in a RecyclerView, one item_related_course row each. onCreateViewHolder
 * inflates a row into a RelatedCourseViewHolder, and onBindViewHolder hands that holder the course
 * at its position through refreshData. Tapping a row's image opens CourseActivity with that
 * course's id. The list passed to the constructor is stored as given, not copied.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.R;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.ui.activity.CourseActivity;

import java.util.List;

public class CateRelatedAdapter extends RecyclerView.Adapter<BaseViewHolder<RpCoursesListBean.Course>> {
    private Context mContext;
    private List<RpCoursesListBean.Course> mCourses;

    public CateRelatedAdapter(Context context,List<RpCoursesListBean.Course> courses){
        mContext=context;
        mCourses=courses;
    }

    @Override
    public BaseViewHolder<RpCoursesListBean.Course> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        return new RelatedCourseViewHolder(layoutInflater.inflate(R.layout.item_related_course,
                parent,false),mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpCoursesListBean.Course> holder, int position) {
        holder.refreshData(mCourses.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list rather than a particular course.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any courses are
        // loaded.
        return mCourses==null ? 0 : mCourses.size();
    }

    class RelatedCourseViewHolder extends BaseViewHolder<RpCoursesListBean.Course>{

        @BindView(R.id.iv_related_course_img)
        ImageView mIvRelatedImg;
        @BindView(R.id.tv_related_course_title)
        TextView mTvRelatedTitle;
        @BindView(R.id.tv_related_course_teacher)
        TextView mTvRelatedTeacher;
        private RpCoursesListBean.Course mCourse;

        public RelatedCourseViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(RpCoursesListBean.Course data, int position) {
            // The course is stored even when null, so onClick always uses the course from the
            // latest bind; with null, the views keep whatever an earlier bind put in them.
            mCourse=data;
            if(null!=data){
                Glide.with(mContext).load(mCourse.getImageUrl()).into(mIvRelatedImg);
                mTvRelatedTitle.setText(mCourse.getName());

                mTvRelatedTeacher.setText(mCourse.getTeacherName());
            }
        }

        @OnClick(R.id.iv_related_course_img)
        public void onClick(View v){
            switch (v.getId()){
                case R.id.iv_related_course_img:
                    Intent intent=new Intent(mContext, CourseActivity.class);
                    // The receiving activity reads the id from the "courseId" extra key.
                    intent.putExtra("courseId",mCourse.getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
