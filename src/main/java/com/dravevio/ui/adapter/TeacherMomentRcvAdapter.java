/*
 * Shows teacher moments in a RecyclerView, one row per MomentBean, and each row is an
 * AttachmentHolder with a text view and an image view. The adapter keeps the caller's list and
 * context. onCreateViewHolder inflates the row layout and passes the context to a new holder.
 * onBindViewHolder hands the item at the position to the holder's refreshData, which sets the
 * content text and loads the first attachment's image with Glide.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevio.R;
import com.dravevio.bean.response.RpMomentsBean;

import java.util.List;

public class TeacherMomentRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean>> {

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up on the next
     * bind. A null list yields zero rows.
     */
    private List<RpMomentsBean.MomentBean> mMomentBeans;
    private Context mContext;

    public TeacherMomentRcvAdapter(Context context, List<RpMomentsBean.MomentBean> momentBeans) {
        mContext = context;
        mMomentBeans = momentBeans;
    }

    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The
        // adapter's mContext, not the parent's context, goes to the holder's constructor.
        return new AttachmentHolder(inflater.inflate(R.layout.item_rcv_teacher_moment, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpMomentsBean.MomentBean> holder, int position) {
        // This matches getItemCount, which reports zero rows for a null list, so get is never
        // reached with a null list.
        if (mMomentBeans != null) {
            holder.refreshData(mMomentBeans.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mMomentBeans == null ? 0 : mMomentBeans.size();
    }

    public class AttachmentHolder extends BaseViewHolder<RpMomentsBean.MomentBean> {

        @BindView(R.id.iv_item_teacher_moment_img)
        ImageView   mIvAttachment;
        @BindView(R.id.tv_item_teacher_moment_content)
        TextView    mTvContent;

        public AttachmentHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(RpMomentsBean.MomentBean data, int position) {
            if (data != null) {
                mTvContent.setText(data.getContent());
                // Only the first attachment is shown. A null or empty list, a null first entry or
                // a null URL skips the image load, and the recycled row's old image is cleared.
                Glide.with(mContext).clear(mIvAttachment);
                if (data.getAttachments() != null && data.getAttachments().size() != 0) {
                    if (data.getAttachments().get(0) != null
                            && data.getAttachments().get(0).getImageUrl() != null) {
                        Glide.with(mContext).load(data.getAttachments().get(0).getImageUrl()).into(mIvAttachment);
                    }
                }
            }

        }
    }

}
