/*
 * Feeds a course catalog to an ExpandableListView, with each chapter as a group and its videos as
 * the children. When a chapter's child list is null, its single video of its own is shown as the
 * one child; otherwise each child entry carries a video. Group and child rows are inflated once
 * and reused through a holder kept in the view's tag. The video matching the fragment's current
 * video id has its title greyed. setChapters only swaps the reference, so the caller has to notify
 * the list to redraw.
 */
package com.dravevio.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevio.R;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.ui.fragment.CourseListFragment;

import java.util.List;

public class CoursesExpandableListAdapter extends BaseExpandableListAdapter {
    private List<RpCourseCatalogsListBean.Chapter> mChapters;

    /**
     * Asked for the id of the current video on every child bind.
     */
    private CourseListFragment mCourseListFragment;

    public CoursesExpandableListAdapter(List<RpCourseCatalogsListBean.Chapter> chapters, CourseListFragment courseListFragment) {
        this.mChapters = chapters;
        mCourseListFragment = courseListFragment;
    }

    public List<RpCourseCatalogsListBean.Chapter> getChapters() {
        return mChapters;
    }

    public void setChapters(List<RpCourseCatalogsListBean.Chapter> chapters) {
        mChapters = chapters;
    }

    @Override
    public int getGroupCount() {
        return mChapters == null ? 0 : mChapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example: no child list with a video present gives 1; no child list and no video
        // gives 0; a list of three children gives 3.
        return mChapters == null ? 0 : (mChapters.get(groupPosition).getChildren() == null ? (mChapters.get(groupPosition).getVideo() == null ? 0 : 1) : mChapters.get(groupPosition).getChildren().size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mChapters == null ? null : mChapters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a video, not the child entry. For a chapter without a child list, childPosition
        // is ignored.
        return mChapters == null ? null : (mChapters.get(groupPosition).getChildren() == null ? mChapters.get(groupPosition).getVideo() : mChapters.get(groupPosition).getChildren().get(childPosition).getVideo());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids. hasStableIds returns false, so the list does not rely on them
        // surviving data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder gv = null;
        // A null view means nothing can be reused. Otherwise the tag set below is the holder made
        // when this view was first inflated.
        if (view == null) {
            gv = new GroupViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_catalogs_chapter, viewGroup, false);
            // Binding into a separate holder object lets later calls skip the view lookups.
            ButterKnife.bind(gv, view);
            view.setTag(gv);
        } else {
            gv = (GroupViewHolder) view.getTag();
        }
        gv.mTvChapter.setText(mChapters.get(groupPosition).getName());
        // The arrow turns 90 degrees for an open chapter and is reset otherwise. Both branches are
        // needed because a reused view may carry the other rotation.
        if (isExpanded) {
            gv.mIvArrow.setRotation(90f);
        } else {
            gv.mIvArrow.setRotation(0f);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder cv = null;
        if (view == null) {
            cv = new ChildViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_catalogs_video, viewGroup, false);
            ButterKnife.bind(cv, view);
            view.setTag(cv);
        } else {
            cv = (ChildViewHolder) view.getTag();
        }
        // Same split as getChildrenCount: with no child list, the chapter's own video is the
        // single child.
        if (mChapters.get(groupPosition).getChildren() == null) {
            Glide.with(viewGroup.getContext()).load(mChapters.get(groupPosition).getVideo().getCoverURL()).into(cv.mIvVideoImg);
            // getVideoId is the receiver of equals, so it must not return null. Here the chapter's
            // own video id is compared.
            if (mCourseListFragment.getVideoId().equals(mChapters.get(groupPosition).getVideo().getId())) {
                // Gray marks the video currently chosen in the fragment. Every other row is set
                // back to black, since views are reused.
                cv.mTvVideoTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorGray));
            } else {
                cv.mTvVideoTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.black));
            }
            cv.mTvVideoTitle.setText(mChapters.get(groupPosition).getVideo().getTitle());
            cv.mTvVideoDescription.setText(mChapters.get(groupPosition).getVideo().getDescription());
        } else {
            Glide.with(viewGroup.getContext()).load(mChapters.get(groupPosition).getChildren().get(childPosition).getVideo().getCoverURL()).into(cv.mIvVideoImg);
            // In this branch the child entry's own id is compared, not its video's id, and the
            // title comes from the entry's name.
            if (mCourseListFragment.getVideoId().equals(mChapters.get(groupPosition).getChildren().get(childPosition).getId())) {
                cv.mTvVideoTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.colorGray));
            } else {
                cv.mTvVideoTitle.setTextColor(viewGroup.getContext().getResources().getColor(R.color.black));
            }
            cv.mTvVideoTitle.setText(mChapters.get(groupPosition).getChildren().get(childPosition).getName());
            cv.mTvVideoDescription.setText(mChapters.get(groupPosition).getChildren().get(childPosition).getVideo().getDescription());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list to report child clicks.
        return true;
    }

    /**
     * Holds the views of one chapter row and is kept in that row's tag.
     */
    class GroupViewHolder {
        @BindView(R.id.tv_item_catalogs_chapter)
        public TextView mTvChapter;

        @BindView(R.id.iv_item_catalogs_chapter_arrow)
        public ImageView mIvArrow;
    }

    class ChildViewHolder {

        @BindView(R.id.iv_item_catalogs_video_img)
        public ImageView mIvVideoImg;

        @BindView(R.id.tv_item_catalogs_video_title)
        public TextView mTvVideoTitle;

        @BindView(R.id.tv_item_catalogs_video_description)
        public TextView mTvVideoDescription;
    }
}
