/*
 * Inflates item_comment_list for every row and binds the comment at that position from the list
 * the caller passed in, which is kept by reference. Each holder stores the comment it was last
 * bound to. Its row click listener, attached once in the constructor, reads that stored comment
 * when tapped, so a recycled row reports the comment it currently shows.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.bean.response.RpMomentsBean;

import java.util.List;

/**
 * All comments of one moment, as CommentListActivity lists them. A tapped row is handed to the
 * CommentClickListener, which decides between deleting and replying.
 */
public class CommentListRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment>> {

    private Context mContext;
    private List<RpMomentsBean.MomentBean.Comments.Comment> mList;
    private CommentClickListener mCommentClickListener;

    public CommentListRcvAdapter(Context context, List<RpMomentsBean.MomentBean.Comments.Comment> list, CommentClickListener commentClickListener) {
        mContext = context;
        mList = list;
        mCommentClickListener = commentClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CommentViewHolder(inflater.inflate(R.layout.item_comment_list, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> holder, int position) {
        holder.refreshData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    public class CommentViewHolder extends BaseViewHolder<RpMomentsBean.MomentBean.Comments.Comment> {

        @BindView(R.id.tv_comment_creator)
        TextView mTvCreator;
        @BindView(R.id.tv_comment_content)
        TextView mTvContent;

        /**
         * Replaced on every bind and read only at click time.
         */
        private RpMomentsBean.MomentBean.Comments.Comment mComment;

        public CommentViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Attached once per holder instead of on each bind. This is enough because the
            // listener looks up mComment when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap does nothing if no listener was given or the row was bound to a null
                    // comment.
                    if (mCommentClickListener != null && mComment != null) {
                        mCommentClickListener.onCommentClick(mComment);
                    }
                }
            });
        }

        @Override
        public void refreshData(RpMomentsBean.MomentBean.Comments.Comment data, int position) {
            mComment = data;
            // A null comment is stored, but the row keeps showing whatever text it held before.
            if (mComment != null) {
                // For a creator "user1" this shows "user1：" with a full-width colon before the
                // content.
                mTvCreator.setText(data.getCreator() + "：");
                mTvContent.setText(data.getContent());
            }
        }
    }

    public interface CommentClickListener {
        void onCommentClick(RpMomentsBean.MomentBean.Comments.Comment comment);
    }
}
