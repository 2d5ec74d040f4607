/*
 * Builds each row from item_course_comment. A new row is inflated, bound with ButterKnife and
 * given its holder as a tag. A recycled row gets its holder back from that tag. In both cases all
 * three texts are set again from the comment at that position.
 */
package com.dravevio.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.R;
import com.dravevio.bean.response.RpCourseCommentsListBean;

import java.util.List;

/**
 * ListView adapter for a course's comments: author, time and text. It holds the caller's list, so
 * the caller refills that list and calls notifyDataSetChanged.
 */
public class CourseCommentsListAdapter extends BaseAdapter {

    private List<RpCourseCommentsListBean.Comment> mComments;

    public CourseCommentsListAdapter(List<RpCourseCommentsListBean.Comment> comments) {
        mComments = comments;
    }

    @Override
    public int getCount() {
        return mComments == null ? 0 : mComments.size();
    }

    @Override
    public Object getItem(int position) {
        // With a list present, an out-of-range position throws from List.get.
        return mComments == null ? null : mComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list, not the comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder;
        if (convertView == null) {
            commentViewHolder = new CommentViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, parent, false);
            // Binding happens once per inflated row. After that the holder travels with the view
            // through its tag.
            ButterKnife.bind(commentViewHolder, convertView);
            convertView.setTag(commentViewHolder);
        } else {
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, so a reused row never shows text left over from
        // an earlier comment.
        commentViewHolder.mTvName.setText(mComments.get(position).getCreator());
        commentViewHolder.mTvTime.setText(mComments.get(position).getCreatedAt());
        commentViewHolder.mTvContent.setText(mComments.get(position).getContent());
        return convertView;
    }

    /**
     * ButterKnife fills these fields through
     * CourseCommentsListAdapter$CommentViewHolder_ViewBinding when getView binds a new row.
     */
    class CommentViewHolder {
        @BindView(R.id.tv_item_course_comment_name)
        TextView mTvName;
        @BindView(R.id.tv_item_course_comment_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_course_comment_content)
        TextView mTvContent;
    }
}
