/*
 * Builds the teacher detail screen as one vertical list of sections. A header shows the teacher's
 * background, avatar, name, resume, summary and a follow button, and is followed by sections for
 * video courses, related attachments and moments. onCreateViewHolder picks a holder by the item's
 * view type, and each holder's refreshData receives the matching BaseCateItem subtype. The three
 * section holders share one layout and one pattern: each owns a nested RecyclerView whose adapter
 * wraps a list the holder keeps, and refreshData refills that list, hides the title when it is
 * empty and notifies the nested adapter. The header's follow button asks MainModel to create or
 * delete a follow, depending on its current label.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.bean.response.RpTeacherFollowListBean;
import com.dravevio.bean.response.RpTeachersShowBean;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.item.BaseCateItem;
import com.dravevio.ui.adapter.item.CateAttachmentItem;
import com.dravevio.ui.adapter.item.CateCourseItem;
import com.dravevio.ui.adapter.item.CateHeaderItem;
import com.dravevio.ui.adapter.item.CateMomentsItem;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.ui.view.DividerGridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>功能简述：</b>教师详情adapter</p>
 */
public class TeacherAdapter extends BaseRcvAdapter<BaseCateItem> {

    /**
     * mContext is the context every holder receives and uses for Glide loads, resources and
     * toasts.
     */
    public TeacherAdapter(Context context, List<BaseCateItem> items) {
        super(context, items);
        mContext = context;
        mList = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type not matched below, and that null is what gets returned.
        BaseViewHolder baseViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0: 头部, 1: 视频课程, 2: 相关课件, 3: 收获圈
        switch (viewType) {
            case BaseCateItem.TYPE_HEADER:
                // Only the header has its own layout; the other three cases all inflate
                // layout_cate_main_course and differ only in holder class.
                baseViewHolder = new TeacherHeaderHolder(inflater.inflate(R.layout.layout_teacher_head, parent, false), mContext);
                break;
            case BaseCateItem.TYPE_COURSE:
                baseViewHolder = new TeacherCourseRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, parent, false), mContext);
                break;
            case BaseCateItem.TYPE_ATTACHMENT:
                baseViewHolder = new TeacherAttachmentRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, parent, false), mContext);
                break;
            case BaseCateItem.TYPE_MOMENTS:
                baseViewHolder = new TeacherMomentsRcvHolder(inflater.inflate(R.layout.layout_cate_main_course, parent, false), mContext);
                break;
            default:
                break;
        }
        return baseViewHolder;
    }

    /**
     * <p><b>功能简述：</b>教师头holder</p>
     */
    public class TeacherHeaderHolder extends BaseViewHolder<CateHeaderItem> {
        @BindView(R.id.iv_teacher_background)
        ImageView mIvBg;
        @BindView(R.id.avatar_image)
        CircleImageView mAvatar;
        @BindView(R.id.tv_teacher_follow)
        TextView mTvFollow;
        @BindView(R.id.ll_teacher_description)
        LinearLayout mLlDescription;
        @BindView(R.id.tv_teacher_description)
        TextView mTvDescription;
        @BindView(R.id.ll_teacher_life)
        LinearLayout mLlLife;
        @BindView(R.id.tv_teacher_life)
        TextView mTvLife;
        @BindView(R.id.tv_teacher_name)
        TextView mTvName;

        /**
         * Set only when refreshData sees non-null teacher details; onClick needs its id to create
         * a follow.
         */
        private RpTeachersShowBean mRpTeachersShowBean = null;
        /**
         * Replaced on every refresh, possibly with null; onClick needs it to delete a follow.
         */
        private RpTeacherFollowListBean.TeacherFollowBean mTeacherFollowBean = null;

        public TeacherHeaderHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(CateHeaderItem data, int position) {
            // A null item leaves the header showing whatever it was last bound to.
            if (data == null) return;
            // The label chosen here is also the state that onClick reads: "关注" means not yet
            // followed, and any other text means followed.
            if (data.isFollowed()) {
                mTvFollow.setText("取消关注");
                mTvFollow.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unfollow_teacher));
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
                mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_follow_teacher));
            }

            // Read outside the check below, so it updates even when the teacher details are null.
            mTeacherFollowBean = data.getTeacherFollowBean();

            if (data.getRpTeachersShowBean() != null) {
                mRpTeachersShowBean = data.getRpTeachersShowBean();
                // A null or empty avatar URL skips the load and leaves the avatar's current image
                // in place.
                if (data.getRpTeachersShowBean().getAvatar() != null && data.getRpTeachersShowBean().getAvatar().length() > 0) {
                    Glide.with(mContext).load(data.getRpTeachersShowBean().getAvatar()).into(mAvatar);
                }
                // The background is sized before loading: width from DraveVioApp.width, height
                // a fixed 120 dp converted to pixels for this display.
                ViewGroup.LayoutParams lp = mIvBg.getLayoutParams();
                lp.width = DraveVioApp.width;
                lp.height = DisplayUtil.dip2px(mContext, 120);
                mIvBg.setLayoutParams(lp);
                // The default_teacher drawable shows only when a non-empty background URL fails to
                // load; with no URL, no load is started at all.
                if (data.getRpTeachersShowBean().getBackground() != null && data.getRpTeachersShowBean().getBackground().length() > 0) {
                    RequestOptions requestOptions = new RequestOptions().error(R.drawable.default_teacher);
                    Glide.with(mContext).load(data.getRpTeachersShowBean().getBackground()).apply(requestOptions).into(mIvBg);
                }
                mTvName.setText(data.getRpTeachersShowBean().getName());
                String resume = data.getRpTeachersShowBean().getResume();
                // The resume and summary blocks each hide their whole enclosing layout when the
                // text is null or empty.
                if (resume == null || resume.length() <= 0) {
                    mLlDescription.setVisibility(View.GONE);
                } else {
                    mLlDescription.setVisibility(View.VISIBLE);
                    mTvDescription.setText(resume);
                }
                String life = data.getRpTeachersShowBean().getSummary();
                if (life == null || life.length() <= 0) {
                    mLlLife.setVisibility(View.GONE);
                } else {
                    mLlLife.setVisibility(View.VISIBLE);
                    mTvLife.setText(life);
                }
            }
        }

        @OnClick({R.id.tv_teacher_follow})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_teacher_follow:
                    // The label decides the action: "关注" creates a follow for the teacher id, and
                    // any other label deletes by the follow record's id. The label is not changed
                    // here, so it flips only when refreshData runs again with a new item.
                    if (mTvFollow.getText().toString().equals("关注")) {
                        // Without teacher details from the last refresh, only a failure toast is
                        // shown and no request is sent.
                        if (mRpTeachersShowBean != null) {
                            MainModel.teacherFollowCreate(new RqTeacherFollowCreateBean(mRpTeachersShowBean.getId()));
                        } else {
                            Toast.makeText(mContext, "关注失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Deleting uses the follow record's own id, not the teacher id.
                        if (mTeacherFollowBean != null) {
                            MainModel.teacherFollowDelete(mTeacherFollowBean.getId());
                        } else {
                            Toast.makeText(mContext, "取消关注失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * <p><b>功能简述：</b>收获圈holder</p>
     */
    public class TeacherMomentsRcvHolder extends BaseViewHolder<CateMomentsItem> {
        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvMoments;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * The nested adapter holds this same list instance, so refreshData changes it in place
         * rather than assigning a new list.
         */
        private List<RpMomentsBean.MomentBean> mMomentBeans = new ArrayList<>();
        private TeacherMomentRcvAdapter mRcvItemAdapter;

        public TeacherMomentsRcvHolder(View view, Context context) {
            super(view, context);
            // Set up once per holder; a recycled holder keeps this adapter and only its list
            // contents change.
            mRcvItemAdapter = new TeacherMomentRcvAdapter(context, mMomentBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvMoments.setLayoutManager(linearLayoutManager);
            mRvMoments.setAdapter(mRcvItemAdapter);
            // Of the three sections, only moments get a divider decoration.
            mRvMoments.addItemDecoration(new DividerGridItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            // Made non-focusable so the nested list does not take focus inside the outer list.
            mRvMoments.setFocusable(false);
            mTvTitle.setText("收获圈");
        }

        @Override
        public void refreshData(CateMomentsItem data, int position) {
            // A null list keeps the previous rows and title state, while an empty list clears the
            // rows and hides the title.
            if (data.getMomentBeans() == null) return;
            mMomentBeans.clear();
            mMomentBeans.addAll(data.getMomentBeans());
            if (mMomentBeans.size() == 0) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
            }
            // The whole nested list is redrawn, since its contents were replaced wholesale.
            mRcvItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * <p><b>功能简述：</b>相关课件holder</p>
     */
    public class TeacherAttachmentRcvHolder extends BaseViewHolder<CateAttachmentItem> {
        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvAttachment;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * Shared by reference with AttachmentRcvItemAdapter, so it must only be changed in place.
         */
        private List<RpCourseAttachmentsListBean.Attachment> mAttachments = new ArrayList<>();
        private AttachmentRcvItemAdapter mRcvItemAdapter;

        public TeacherAttachmentRcvHolder(View view, Context context) {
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
        public void refreshData(CateAttachmentItem data, int position) {
            // For example, 3 attachments and then 0 give three rows with a visible title, then no
            // rows with the title hidden; a null list changes nothing.
            if (data.getAttachments() == null) return;
            mAttachments.clear();
            mAttachments.addAll(data.getAttachments());
            if (mAttachments.size() == 0) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
            }
            mRcvItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * <p><b>功能简述：</b>视频课程holder</p>
     */
    public class TeacherCourseRcvHolder extends BaseViewHolder<CateCourseItem> {
        @BindView(R.id.rcv_cate_main_course)
        RecyclerView mRvCourse;
        @BindView(R.id.tv_cate_main_title)
        TextView mTvTitle;
        /**
         * Shared by reference with CourseRcvItemAdapter, which reads it when the nested list is
         * redrawn.
         */
        private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();
        private CourseRcvItemAdapter mRcvItemAdapter;

        public TeacherCourseRcvHolder(View view, Context context) {
            super(view, context);
            mRcvItemAdapter = new CourseRcvItemAdapter(context, mCourses);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvCourse.setLayoutManager(linearLayoutManager);
            mRvCourse.setAdapter(mRcvItemAdapter);
            mRvCourse.setFocusable(false);
            mTvTitle.setText("视频课程");
        }

        @Override
        public void refreshData(CateCourseItem data, int position) {
            // Same rule as the other sections: null keeps the old rows, and empty hides the "视频课程"
            // title.
            if (data.getCourses() == null) return;
            mCourses.clear();
            mCourses.addAll(data.getCourses());
            if (mCourses.size() == 0) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
            }
            mRcvItemAdapter.notifyDataSetChanged();
        }
    }
}
