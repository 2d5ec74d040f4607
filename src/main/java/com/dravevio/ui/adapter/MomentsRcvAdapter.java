/*
 * Shows a list of moments in a RecyclerView, one row per item of the supplied list, with each row
 * bound by MomentsViewHolder. A row renders the creator's avatar, name, text, time and location,
 * an image grid, a nested comment list and a summary line of tippers. The holder keeps the moment
 * it last bound in mMomentBean, and its click handler reads that moment to open the comment list,
 * post a comment, share or tip. Posting a comment first notifies the adapter's listener and then
 * calls MainModel. Sharing and tipping are only posted as events through EventBusUtil.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.com.open.mooc.component.imageviewe.ImageLoader.ImageLoader;
import cn.com.open.mooc.component.imageviewe.ImageViewer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CreateMomentTipEvent;
import com.dravevio.eventbus.event.StartWxShareEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.CommentListActivity;
import com.dravevio.ui.fragment.MomentsFragment;
import com.dravevio.ui.view.CommentPopUpWindow;
import com.dravevio.ui.view.MultiImageView;
import com.dravevio.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments适配器
 */
public class MomentsRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean>> {

    /**
     * The list is held by reference and not copied, so callers that change it must notify the
     * adapter. A null list yields zero rows.
     */
    private List<RpMomentsBean.MomentBean> mList;
    private Context mContext;
    /**
     * Handed to each row's CommentsRcvAdapter and called just before a comment request is sent. It
     * may be null; onClick checks for that.
     */
    private MomentsFragment.OnCommentCreateListener mOnCommentCreateListener;

    public MomentsRcvAdapter(Context mContext, List<RpMomentsBean.MomentBean> mList, MomentsFragment.OnCommentCreateListener commentCreateStart) {
        this.mContext = mContext;
        this.mList = mList;
        this.mOnCommentCreateListener = commentCreateStart;
    }

    @NonNull
    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Each holder gets the context given to this adapter, not the parent's context, for its
        // Glide loads, toasts and activity starts.
        return new MomentsViewHolder(inflater.inflate(R.layout.layout_moment, viewGroup, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<RpMomentsBean.MomentBean> viewHolder, int position) {
        // All binding is delegated to the holder. position must be a valid index into mList.
        viewHolder.refreshData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class, so it can reach the adapter's mOnCommentCreateListener.
     */
    public class MomentsViewHolder extends BaseViewHolder<RpMomentsBean.MomentBean> {

        /**
         * These annotated fields are assigned directly by
         * MomentsRcvAdapter$MomentsViewHolder_ViewBinding, so they must not be private.
         */
        @BindString(R.string.text_see_all)
        String mStrSeeAll;
        @BindView(R.id.iv_user_avatar)
        ImageView mIvUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_created_time)
        TextView mTvCreatedTime;
        @BindView(R.id.tv_created_location)
        TextView mTvCreatedLocation;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.ngl_attachments)
        MultiImageView mNglAttachments;
        @BindView(R.id.iv_action_comment)
        ImageView mIvActionComment;
        @BindView(R.id.iv_action_tip)
        ImageView mIvActionTip;
        @BindView(R.id.iv_action_share)
        ImageView mIvActionShare;
        @BindView(R.id.ll_tips)
        LinearLayout mLlTips;
        @BindView(R.id.tv_tip_list)
        TextView mTvTipList;
        @BindView(R.id.ll_comments)
        LinearLayout mLlComments;
        @BindView(R.id.tv_comments_count)
        TextView mTvCommentsCount;
        @BindView(R.id.rcv_comments)
        RecyclerView mRcvComments;

        /**
         * The moment passed to the latest refreshData call. onClick reads its id and tips, so
         * onClick assumes the row has been bound at least once.
         */
        RpMomentsBean.MomentBean mMomentBean;
        /**
         * One list instance for the holder's whole life. The nested adapter holds this same list,
         * so refreshData refills it in place instead of replacing it.
         */
        List<RpMomentsBean.MomentBean.Comments.Comment> mCommentList = new ArrayList<>();
        CommentsRcvAdapter mCommentsRcvAdapter;

        /**
         * Upper limit on how many tipper names the summary line shows.
         */
        private static final int MAX_TIP_NUM = 4;

        public MomentsViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Runs after super, which must already have bound the views, because mRcvComments is
            // used right away. The nested adapter is built once per holder and survives recycling.
            mCommentsRcvAdapter = new CommentsRcvAdapter(mContext, mCommentList, mOnCommentCreateListener);
            mRcvComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRcvComments.setAdapter(mCommentsRcvAdapter);
            mRcvComments.setFocusable(false);
        }

        @Override
        public void refreshData(RpMomentsBean.MomentBean data, int position) {
            mMomentBean = data;
            // 头像
            if (mMomentBean != null) {
                // A non-empty avatar URL is loaded as a circle, and the default avatar is shown if
                // loading fails.
                if (data.getCreatorAvatar() != null && data.getCreatorAvatar().length() > 0) {
                    RequestOptions options = new RequestOptions().error(R.drawable.default_avatar)
                            .transform(new GlideCircleTransform(mContext));
                    Glide.with(mContext).load(data.getCreatorAvatar()).apply(options).into(mIvUserAvatar);
                } else {
                    // A recycled row shows the default avatar, not the last moment's.
                    Glide.with(mContext).clear(mIvUserAvatar);
                    mIvUserAvatar.setImageResource(R.drawable.default_avatar);
                }
                // 姓名
                mTvUserName.setText(data.getCreator());
                // 内容
                mTvContent.setText(data.getContent());
                // 发送时间
                mTvCreatedTime.setText(data.getCreatedAt());
                // 所在地点
                mTvCreatedLocation.setText(data.getLocation());

                List<RpMomentsBean.MomentBean.Attachment> attachments = data.getAttachments();
                // 九宫格图片
                if (attachments == null || attachments.size() == 0) {
                    mNglAttachments.setVisibility(View.GONE);
                } else {
                    mNglAttachments.setVisibility(View.VISIBLE);
                    mNglAttachments.setList(attachments);
                    // A new listener is set on every bind and captures this bind's attachments, so
                    // a tap opens the images of the moment now shown.
                    mNglAttachments.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Builds the viewer's URL list at tap time, in attachment order. The
                            // tapped index becomes the viewer's start page; for example, tapping
                            // the third image opens the viewer at position 2.
                            ArrayList<String> attachmentInfos = new ArrayList<>();
                            for (RpMomentsBean.MomentBean.Attachment attachment : attachments) { attachmentInfos.add(attachment.getImageUrl()); }
                            new ImageViewer.Builder<>(mContext, attachmentInfos)
                                    .setImageLoader(new ImageLoader() {
                                        @Override
                                        public void display(PhotoView photoView, @DrawableRes int imageResId) {
                                            Glide.with(mContext).load(imageResId).into(photoView);
                                        }

                                        @Override
                                        public void display(PhotoView photoView, String imagePath) {
                                            Glide.with(mContext).load(imagePath).into(photoView);
                                        }
                                    })
                                    .setStartPosition(position)
                                    .setImageChangeListener(new ImageViewer.OnImageChangeListener() {
                                        // Page changes in the viewer are received but not acted
                                        // on.
                                        @Override
                                        public void onImageChange(int position) {
                                        }
                                    })
                                    .show();
                        }
                    });
                }

                //评论列表
                mCommentList.clear();
                // Requires getComments() and its rows to be non-null for every moment bound.
                mCommentList.addAll(data.getComments().getRows());
                mCommentsRcvAdapter.notifyDataSetChanged();
                // The header shows the server total, which can be larger than the number of rows
                // listed. For example, a total of 12 with 3 rows still reads 共12条评论.
                if (mCommentList.size() > 0) {
                    mLlComments.setVisibility(View.VISIBLE);
                    // 评论总数
                    StringBuilder builder = new StringBuilder();
                    builder.append("共").append(data.getComments().getTotal()).append("条评论");
                    mTvCommentsCount.setText(builder.toString());
                } else {
                    mLlComments.setVisibility(View.GONE);
                }

                //打赏列表
                if (data.getTips().getTotal() > 0) {
                    mLlTips.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    // Counts only tips with status 1. These are also the only tips whose creators
                    // are named below.
                    int total = 0;
                    for(RpMomentsBean.MomentBean.Tips.Tip tip : data.getTips().getRows()) {
                        if (tip.getStatus() == 1) {
                            ++total;
                        }
                    }
                    if (total > 0) {
                        // Names the first min(total, 4) tippers with status 1. With total 6 the text
                        // reads "A、B、C、D等 6 人打赏".
                        for (int i = 0, named = 0; i < data.getTips().getRows().size() && named < MAX_TIP_NUM; ++i) {
                            if (data.getTips().getRows().get(i).getStatus() == 1) {
                                builder.append(data.getTips().getRows().get(i).getCreator()).append("、");
                                ++named;
                            }
                        }
                        // Finds the separator that the loop leaves after the last name. With names
                        // A and B the builder holds "A、B、", the index is 3, and deleting it gives
                        // "A、B". With a total of 2, no 等 is added and the text becomes "A、B 2
                        // 人打赏".
                        int index = builder.lastIndexOf("、");
                        if (index > 0) {
                            builder.deleteCharAt(index);
                            if (total > MAX_TIP_NUM) {
                                builder.append("等");
                            }
                            builder.append(" ").append(total).append(" ").append("人打赏");
                            mTvTipList.setText(builder.toString());
                        } else {
                            // Reached when the only separator sits at index 0, for example when a
                            // single counted tipper has an empty creator name, which leaves just
                            // "、".
                            mLlTips.setVisibility(View.GONE);
                        }
                    } else {
                        // Tips exist, but none has status 1.
                        mLlTips.setVisibility(View.GONE);
                    }
                } else {
                    // The server total is zero or less, so the tips section is hidden.
                    mLlTips.setVisibility(View.GONE);
                }
            }
        }

        /**
         * ll_moments_see_all opens the moment's comment list.
         */
        @OnClick({R.id.ll_moments_see_all, R.id.iv_action_share, R.id.iv_action_comment, R.id.iv_action_tip})
        public void onClick(View view) {
            // One handler serves all four bound views; the view id selects the action.
            switch (view.getId()) {
                case R.id.ll_moments_see_all:
                    Intent intent = new Intent(mContext, CommentListActivity.class);
                    // Opens CommentListActivity with the bound moment's id under the key momentId.
                    intent.putExtra("momentId", mMomentBean.getId());
                    mContext.startActivity(intent);
                    break;
                case R.id.iv_action_share:
                    // 分享
                    EventBusUtil.sendEvent(new StartWxShareEvent());
                    break;
                case R.id.iv_action_comment:
                    // 评论
                    final CommentPopUpWindow commentPopUpWindow = new CommentPopUpWindow(mContext);
                    commentPopUpWindow.setMomentId(mMomentBean.getId()).setOnCreateClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty or null content only shows a toast, and a missing login only
                            // shows a toast. The popup is dismissed only after a request is sent,
                            // so in the other cases it stays open for another try.
                            String content = commentPopUpWindow.getCommentContent();
                            if (content != null && content.length() > 0) {
                                // An empty stored Authorization value is treated as not logged in.
                                if (DraveVioApp.getValue("Authorization").length() > 0) {
                                    if (mOnCommentCreateListener != null) {
                                        mOnCommentCreateListener.onStart();
                                    }
                                    RqCreateMomentCommentBean commentBean = new RqCreateMomentCommentBean();
                                    commentBean.setContent(content);
                                    commentBean.setMomentId(commentPopUpWindow.getMomentId());
                                    // The popup is closed right after this call returns. Its
                                    // result is not handled here.
                                    MainModel.createComment(commentBean);
                                    commentPopUpWindow.dismiss();
                                } else {
                                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "内容为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                    break;
                case R.id.iv_action_tip:
                    // 打赏
                    if (DraveVioApp.getValue("Authorization").length() > 0) {
                        for (RpMomentsBean.MomentBean.Tips.Tip tip : mMomentBean.getTips().getRows()) {
                            if (tip.getCreatedBy().equals(DraveVioApp.getValue("UserId")) && tip.getStatus() == 1) {
                                Toast.makeText(mContext, "不可重复打赏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The tip is only requested through an event carrying the moment id. The
                        // handler for that event does the rest.
                        EventBusUtil.sendEvent(new CreateMomentTipEvent(mMomentBean.getId()));
                    } else {
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
