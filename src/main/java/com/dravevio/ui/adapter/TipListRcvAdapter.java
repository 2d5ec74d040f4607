/*
 * Shows a ranked list of tips, each row giving its 1-based position, the tipper's name, the amount
 * with 元 appended, and a round avatar. The flow matches MyTipsRcvAdapter: onCreateViewHolder
 * inflates item_tip_list into a CommentViewHolder, and onBindViewHolder passes the tip at each
 * position to refreshData. The rank comes from the adapter position, not from the tip, so the list
 * must already be in display order. Avatars load through Glide with a circle transform, from a URL
 * that asks the image server for a resized copy.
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
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.ui.adapter.holder.BaseViewHolder;
import com.dravevio.ui.utils.DisplayUtil;
import com.dravevio.utils.GlideCircleTransform;

import java.util.List;

public class TipListRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip>> {

    private Context mContext;
    private List<RpMomentsBean.MomentBean.Tips.Tip> mTipList;

    public TipListRcvAdapter(Context context, List<RpMomentsBean.MomentBean.Tips.Tip> list) {
        mContext = context;
        mTipList = list;
    }

    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The adapter's mContext, not the parent's context, is handed to the holder and later used
        // for Glide and the dp conversion.
        return new CommentViewHolder(layoutInflater.inflate(R.layout.item_tip_list, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> holder, int position) {
        if (mTipList != null) {
            holder.refreshData(mTipList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mTipList == null ? 0 : mTipList.size();
    }

    public class CommentViewHolder extends BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> {

        @BindView(R.id.tv_item_tip_sort)
        TextView mTvSort;
        @BindView(R.id.iv_item_tip_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_item_tip_name)
        TextView mTvName;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        private RpMomentsBean.MomentBean.Tips.Tip mTip;

        public CommentViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(RpMomentsBean.MomentBean.Tips.Tip data, int position) {
            mTip = data;
            if (mTip != null) {
                // Position 0 shows as 1 and position 9 as 10.
                mTvSort.setText(String.valueOf(position + 1));
                mTvName.setText(data.getCreator());
                mTvAmount.setText(data.getAmount().toString() + "元");
                // Null and empty avatar strings both take the default-image branch.
                if (data.getAvatar() != null && data.getAvatar().length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(mTip.getAvatar());
                    // Appends resize parameters sized from 40dp, so the server returns a small
                    // image; if dip2px gives 120, a.jpg becomes
                    // a.jpg?x-oss-process=image/resize,m_mfit,h_120,w_120.
                    builder.append("?x-oss-process=image/resize,m_mfit,h_");
                    builder.append(DisplayUtil.dip2px(mContext, 40.0F));
                    builder.append(",w_");
                    builder.append(DisplayUtil.dip2px(mContext, 40.0F));
                    // The error drawable stands in when the URL fails to load; the circle
                    // transform crops the loaded image round.
                    RequestOptions requestOptions = new RequestOptions().error(R.drawable.default_avatar).transform
                            (new GlideCircleTransform(mContext));
                    // into replaces any earlier request on this recycled ImageView, so a slow load
                    // for a previous row cannot land here.
                    Glide.with(mContext).load(builder.toString()).apply(requestOptions).into(mIvAvatar);
                } else {
                    // A recycled row shows the default avatar, not the last tipper's.
                    Glide.with(mContext).clear(mIvAvatar);
                    mIvAvatar.setImageResource(R.drawable.default_avatar);
                }
            }
        }

    }
}
