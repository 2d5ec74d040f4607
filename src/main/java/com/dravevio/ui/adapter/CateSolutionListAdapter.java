/*
 * Adapts a list of courses to an AdapterView, reusing row views through a holder stored as each
 * row's tag. getView inflates item_solution_course only when no recycled view is offered, and
 * binds a SolutionCourseViewHolder to it only at that point. On every call it refills the image,
 * title, teacher and watch count from the course at that position.
 */
package com.dravevio.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.utils.GlideRoundTransform;

import java.util.List;

public class CateSolutionListAdapter extends BaseAdapter {

    private List<RpCoursesListBean.Course> mCourses;

    public CateSolutionListAdapter(List<RpCoursesListBean.Course> courses){
        mCourses=courses;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any.
        return mCourses==null ? 0: mCourses.size();
    }

    @Override
    public Object getItem(int position) {
        return mCourses==null || mCourses.size()==0 ? null : mCourses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SolutionCourseViewHolder courseViewHolder;
        // Views are bound once at inflation and found again through the tag when a view is reused,
        // so lookups are not repeated; the tag must hold a SolutionCourseViewHolder or the cast
        // fails.
        if(null==convertView){
            courseViewHolder=new SolutionCourseViewHolder();
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solution_course,parent,false);
            ButterKnife.bind(courseViewHolder,convertView);
            convertView.setTag(courseViewHolder);
        }else{
            courseViewHolder= (SolutionCourseViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams lp=courseViewHolder.mIvSolutionImg.getLayoutParams();
        // The image height is one sixth of the stored screen width, for example 720 / 6 = 120.
        lp.height= DraveVioApp.width/6;
        courseViewHolder.mIvSolutionImg.setLayoutParams(lp);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(parent.getContext(),4));
        Glide.with(parent.getContext()).load(mCourses.get(position).getImageUrl()).apply(requestOptions).into(courseViewHolder.mIvSolutionImg);
        courseViewHolder.mTvSolutionTitle.setText(mCourses.get(position).getName());
        // The teacher name is shown after a fixed label prefix.
        courseViewHolder.mTvSolutionTeacher.setText("企业专家："+mCourses.get(position).getTeacherName());
        // Concatenating with an empty string turns the count into text, so setText never reads it
        // as a resource id.
        courseViewHolder.mTvSolutionWatch.setText(""+mCourses.get(position).getViewCount());
        return convertView;
    }

    class SolutionCourseViewHolder{
        @BindView(R.id.iv_solution_course_img)
        ImageView mIvSolutionImg;
        @BindView(R.id.tv_solution_course_title)
        TextView mTvSolutionTitle;
        @BindView(R.id.tv_solution_course_teacher)
        TextView mTvSolutionTeacher;
        @BindView(R.id.tv_item_solution_comment)
        TextView mTvSolutionComment;
        @BindView(R.id.tv_item_solution_watch)
        TextView mTvSolutionWatch;
    }
}
