/*
 * Drives a RecyclerView of category content built from BaseCateItem entries. onCreateViewHolder
 * picks one of three holders by view type: the teacher header, the course list or the attachment
 * list. Each holder's refreshData fills its views from the matching item. The header shows teacher
 * details and switches between follow and unfollow styling. A click on it either asks MainModel to
 * create or delete a follow, or opens TeacherActivity. The course and attachment holders each own
 * a nested vertical RecyclerView. That list's adapter shares a list object which refreshData
 * refills in place.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqTeacherFollowCreateBean;
import com.dravevio.bean.response.RpCourseAttachmentsListBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.TeacherActivity;
import com.dravevio.ui.adapter.item.BaseCateItem;
import com.dravevio.ui.adapter.item.CateAttachmentItem;
import com.dravevio.ui.adapter.item.CateCourseItem;
import com.dravevio.ui.adapter.item.CateHeaderItem;
import com.dravevio.ui.utils.DisplayUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CateMainAdapter extends BaseRcvAdapter<BaseCateItem> {

    /**
     * mList is the caller's list reference itself, so the items shown are whatever that list
     * holds.
     */
    public CateMainAdapter(Context context, List<BaseCateItem> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null when viewType matches none of the three cases.
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // 0: 教师头部, 1: 课程, 2: 课件
        switch (viewType) {
            case BaseCateItem.TYPE_HEADER:
                // attachToRoot is false because RecyclerView adds item views itself. The parent is
                // still passed so that the layout params of the XML root apply.
                holder = new CateHeaderHolder(inflater.inflate(R.layout.cate_main_rv_header, viewGroup, false), mContext);
                break;

            case BaseCateItem.TYPE_COURSE:
                holder = new CateMainCourseRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, viewGroup, false), mContext);
                break;
            case BaseCateItem.TYPE_ATTACHMENT:
                // Uses the same layout as the course holder; only the nested adapter and the title
                // text set in the holder differ.
                holder = new CateMainAttachmentRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, viewGroup, false), mContext);
                break;
        }

        return holder;
    }

    /**
     * 教师头部
     */
    public class CateHeaderHolder extends BaseViewHolder<CateHeaderItem> {

        @BindView(R.id.iv_teacher_background)
        ImageView mIvBg;
        @BindView(R.id.avatar_image)
        CircleImageView mAvatar;
        @BindView(R.id.tv_teacher_follow)
        TextView mTvFollow;
        @BindView(R.id.tv_teacher_description)
        TextView mTvDescription;
        @BindView(R.id.tv_teacher_name)
        TextView mTvName;

        /**
         * Also provides the teacher id sent when following and the id passed to TeacherActivity.
         */
        private RpTeachersShowBean mRpTeachersShowBean = null;  //用于点击查看教师详情按钮
        /**
         * Holds the id of the existing follow record that teacherFollowDelete needs.
         */
        private RpTeacherFollowListBean.TeacherFollowBean mTeacherFollowBean = null;    //用于取消关注教师

        public CateHeaderHolder(View view, Context context) {
            super(view, context);
        }

        /**
         * A null item leaves every view as an earlier binding of this recycled holder left it.
         */
        @Override
        public void refreshData(CateHeaderItem item, int position) {

            if (null != item) {
                // 是否被关注过
                if (item.isFollowed()) {
                    // The label text also acts as state: onClick compares it with "关注" to choose
                    // between following and unfollowing. These strings must stay in step with that
                    // check.
                    mTvFollow.setText("取消关注");
                    mTvFollow.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unfollow_teacher));
                } else {
                    mTvFollow.setText("关注");
                    mTvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_follow_teacher));
                }

                //赋值teacherFollowBean用于取消关注教师
                mTeacherFollowBean = item.getTeacherFollowBean();

                // When the item has no teacher details, mRpTeachersShowBean keeps any value set by
                // a previous bind of this holder.
                if (item.getRpTeachersShowBean() != null) {
                    mRpTeachersShowBean = item.getRpTeachersShowBean();
                    // 设置头像
                    if (null != item.getRpTeachersShowBean().getAvatar() && item.getRpTeachersShowBean().getAvatar().length() > 0) {
                        // Skipped for a null or empty avatar URL, so the avatar keeps whatever
                        // image it showed before.
                        Glide.with(mContext).load(item.getRpTeachersShowBean().getAvatar()).into(mAvatar);
                    }
                    //设置背景
                    ViewGroup.LayoutParams lp = mIvBg.getLayoutParams();
                    // Size is set on every bind, even when no background URL is present.
                    lp.width = DraveVioApp.width;
                    lp.height = DisplayUtil.dip2px(mContext, 120);
                    mIvBg.setLayoutParams(lp);
                    RequestOptions requestOptions;
                    if (item.getRpTeachersShowBean().getBackground() != null && item.getRpTeachersShowBean().getBackground().length() > 0) {
                        // default_teacher appears only when a load fails. With a null or empty URL
                        // no load starts, and the view keeps its earlier image.
                        requestOptions = new RequestOptions().error(R.drawable.default_teacher);
                        Glide.with(mContext).load(item.getRpTeachersShowBean().getBackground()).apply(requestOptions).into(mIvBg);
                    }


                    // 设置姓名
                    mTvName.setText(item.getRpTeachersShowBean().getName());


                    // 设置介绍
                    String resume = item.getRpTeachersShowBean().getResume();
                    // A null or empty resume hides the description with GONE, so it takes no space
                    // in the header.
                    if (null != resume && resume.length() > 0) {
                        mTvDescription.setVisibility(View.VISIBLE);
                        mTvDescription.setText(resume);
                    } else {
                        mTvDescription.setVisibility(View.GONE);
                    }
                }


            }
        }

        /**
         * One handler serves both ids and branches on the id of the clicked view.
         */
        @OnClick({R.id.tv_teacher_follow, R.id.ll_see_all})
        public void onClick(View v) {
            switch (v.getId()) {
                //关注
                case R.id.tv_teacher_follow:
                    // Follow state is read back from the label text set in refreshData, not from
                    // the item.
                    if (mTvFollow.getText().toString().equals("关注")) {
                        if (mRpTeachersShowBean != null) {
                            // Following needs the teacher id from mRpTeachersShowBean, while
                            // unfollowing needs the follow record id from mTeacherFollowBean. If
                            // the needed bean is missing, only a short toast is shown.
                            MainModel.teacherFollowCreate(new RqTeacherFollowCreateBean(mRpTeachersShowBean.getId()));
                        } else {
                            Toast.makeText(mContext, "关注失败", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (mTeacherFollowBean != null) {
                            MainModel.teacherFollowDelete(mTeacherFollowBean.getId());
                        } else {
                            Toast.makeText(mContext, "取消关注失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                case R.id.ll_see_all:   //查看教师详情
                    if (null != mRpTeachersShowBean) {
                        // TeacherActivity receives the teacher id under the "teacherId" extra.
                        // Nothing happens when no teacher details were bound.
                        Intent intent = new Intent(mContext, TeacherActivity.class);
                        intent.putExtra("teacherId", mRpTeachersShowBean.getId());
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 课程
     */
    public class CateMainCourseRcvHolder extends BaseViewHolder<CateCourseItem> {

        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvCourse;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * The nested adapter is given this same list object, so refreshData changes it in place
         * rather than replacing the reference.
         */
        private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();
        private CourseRcvItemAdapter mRcvItemAdapter;

        public CateMainCourseRcvHolder(View view, Context context) {
            super(view, context);

            mRcvItemAdapter = new CourseRcvItemAdapter(context, mCourses);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRvCourse.setLayoutManager(linearLayoutManager);
            mRvCourse.setAdapter(mRcvItemAdapter);
            mRvCourse.setFocusable(false);

            // The title is fixed when the holder is built; refreshData only toggles its
            // visibility.
            mTvTitle.setText("视频课程");
        }

        @Override
        public void refreshData(CateCourseItem item, int position) {

            // A null course list leaves the old contents and the title's visibility as they were.
            // An empty list clears the nested list and hides the title.
            if (item.getCourses() != null) {
                mCourses.clear();
                mCourses.addAll(item.getCourses());

                if (0 == mCourses.size()) {
                    mTvTitle.setVisibility(View.GONE);
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                }

                // Required because mCourses was changed directly, without going through the
                // adapter.
                mRcvItemAdapter.notifyDataSetChanged();
            }
        }

    }

    public class CateMainAttachmentRcvHolder extends BaseViewHolder<CateAttachmentItem> {

        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvAttachment;
        /**
         * Shared with mRcvItemAdapter, as in the course holder, and refilled in place by
         * refreshData.
         */
        private List<RpCourseAttachmentsListBean.Attachment> mAttachments = new ArrayList<>();
        private AttachmentRcvItemAdapter mRcvItemAdapter;

        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;

        public CateMainAttachmentRcvHolder(View view, Context context) {
            super(view, context);

            mRcvItemAdapter = new AttachmentRcvItemAdapter(context, mAttachments);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRvAttachment.setLayoutManager(linearLayoutManager);
            mRvAttachment.setAdapter(mRcvItemAdapter);
            mRvAttachment.setFocusable(false);

            mTvTitle.setText("相关课件");
        }

        @Override
        public void refreshData(CateAttachmentItem item, int position) {

            // A null attachment list keeps the old entries. An empty list clears them and hides
            // the "相关课件" title.
            if (item.getAttachments() != null) {
                mAttachments.clear();
                mAttachments.addAll(item.getAttachments());

                if (0 == mAttachments.size()) {
                    mTvTitle.setVisibility(View.GONE);
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                }

                // Tells the nested adapter that mAttachments was refilled, so the list redraws
                // from it.
                mRcvItemAdapter.notifyDataSetChanged();
            }
        }

    }

}
