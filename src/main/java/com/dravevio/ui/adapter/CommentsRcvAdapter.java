/*
 * Binds each comment into item_moment_comment as creator plus colon and content. Each holder
 * stores the comment it last showed, and a tap passes that comment to onCommentClick. There, a
 * createdBy equal to the stored "UserId" leads to a confirmation dialog and
 * MainModel.deleteMomentComment. Any other comment opens a CommentPopUpWindow set to that moment
 * and comment, and its create button builds a RqCreateMomentCommentBean for
 * MainModel.createComment.
 */
package com.dravevio.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.model.MainModel;
import com.dravevio.ui.fragment.MomentsFragment;
import com.dravevio.ui.view.CommentPopUpWindow;

import java.util.List;

/**
 * The comments under one moment in the feed. Tapping one's own comment offers to delete it, and
 * tapping anyone else's opens a reply pop-up. The results come back to MomentsFragment as
 * MomentCommentDeleteEvent and MomentCommentCreatedEvent.
 */
public class CommentsRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment>> {

    private Context mContext;
    private List<RpMomentsBean.MomentBean.Comments.Comment> mList;
    /**
     * May be null. In that case replies are still sent, and only the onStart call is skipped.
     */
    private MomentsFragment.OnCommentCreateListener mOnCommentCreateListener;

    public CommentsRcvAdapter(Context context, List<RpMomentsBean.MomentBean.Comments.Comment> list, MomentsFragment.OnCommentCreateListener onCommentCreateListener) {
        mContext = context;
        mList = list;
        mOnCommentCreateListener = onCommentCreateListener;
    }

    @NonNull
    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CommentViewHolder(inflater.inflate(R.layout.item_moment_comment, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> holder, int position) {
        holder.refreshData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    public class CommentViewHolder extends BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> {

        @BindView(R.id.tv_comment_creator)
        TextView mTvCreator;
        @BindView(R.id.tv_comment_content)
        TextView mTvContent;

        /**
         * The comment this row is bound to now. It is read when the row is tapped.
         */
        private RpMomentsBean.MomentBean.Comments.Comment mComment;

        public CommentViewHolder(View itemView, Context context) {
            super(itemView, context);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows bound to a null comment ignore taps.
                    if (mComment != null) onCommentClick(mComment);
                }
            });
        }

        @Override
        public void refreshData(RpMomentsBean.MomentBean.Comments.Comment data, int position) {
            mComment = data;
            if (mComment != null) {
                mTvCreator.setText(data.getCreator() + "：");
                mTvContent.setText(data.getContent());
            }
        }

        private void onCommentClick(final RpMomentsBean.MomentBean.Comments.Comment comment) {
            // A comment without createdBy never matches the current user, so it goes to the reply
            // branch.
            String creatorId = comment.getCreatedBy();
            // creatorId is checked for null first because equals is called on it.
            if ((creatorId != null) && creatorId.equals(DraveVioApp.getValue("UserId"))) {
                // The dialog is cancelable, so Back or an outside tap closes it just like the
                // negative button, and nothing is deleted.
                new AlertDialog.Builder(mContext).setMessage("是否删除评论？").setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The dialog closes before the request is sent. mList is not touched here,
                        // so the row stays until the list is changed elsewhere.
                        MainModel.deleteMomentComment(comment.getId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            } else {
                // A fresh pop-up is created for each tap. It is final so the create listener can
                // read the typed text and the stored ids back from it.
                final CommentPopUpWindow commentPopUpWindow = new CommentPopUpWindow(mContext);
                // The setters chain on the pop-up. The moment id and replied comment id stored
                // here are the ones read back when the request bean is filled.
                commentPopUpWindow.setMomentId(comment.getMomentId())
                        .setRepliedCommentId(comment.getId())
                        .setRepliedUser(comment.getCreator())
                        .setOnCreateClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = commentPopUpWindow.getCommentContent();
                                // Null or empty text shows a toast and leaves the pop-up open.
                                if (content != null && content.length() > 0) {
                                    // A non-empty "Authorization" value counts as signed in.
                                    // Otherwise a toast is shown and the pop-up stays open.
                                    if (DraveVioApp.getValue("Authorization").length() > 0) {
                                        if (mOnCommentCreateListener != null) {
                                            // onStart runs before the request is made, so the
                                            // listener can react before any result arrives.
                                            mOnCommentCreateListener.onStart();
                                        }
                                        RqCreateMomentCommentBean bean = new RqCreateMomentCommentBean();
                                        bean.setContent(content);
                                        bean.setMomentId(commentPopUpWindow.getMomentId());
                                        bean.setRepliedCommentId(commentPopUpWindow.getRepliedCommentId());
                                        MainModel.createComment(bean);
                                        // The pop-up closes as soon as the request has been handed
                                        // to MainModel, without waiting for its outcome.
                                        commentPopUpWindow.dismiss();
                                    } else {
                                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, "内容为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        }
    }
}
