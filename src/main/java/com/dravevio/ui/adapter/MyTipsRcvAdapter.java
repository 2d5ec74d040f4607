/*
 * Shows a list of tips, each row giving the tip's creation time and its amount followed by 元.
 * RecyclerView calls onCreateViewHolder to inflate item_my_tips into a CommentViewHolder, whose
 * fields ButterKnife fills in the BaseViewHolder constructor. It then calls onBindViewHolder,
 * which hands the tip at each position to refreshData. The list is stored by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.ui.adapter.holder.BaseViewHolder;

import java.util.List;

public class MyTipsRcvAdapter extends RecyclerView.Adapter<BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip>> {

    private Context mContext;
    private List<RpMomentsBean.MomentBean.Tips.Tip> mTipList;

    public MyTipsRcvAdapter(Context context, List<RpMomentsBean.MomentBean.Tips.Tip> list) {
        mContext = context;
        mTipList = list;
    }

    @Override
    public BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView; parent is given only so the
        // layout's own layout params apply.
        return new CommentViewHolder(layoutInflater.inflate(R.layout.item_my_tips, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> holder, int position) {
        if (mTipList != null) {
            holder.refreshData(mTipList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows to bind.
        return mTipList == null ? 0 : mTipList.size();
    }

    public class CommentViewHolder extends BaseViewHolder<RpMomentsBean.MomentBean.Tips.Tip> {

        @BindView(R.id.tv_item_created_at)
        TextView mTvCreatedAt;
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
                mTvCreatedAt.setText(data.getCreatedAt());
                // The amount's toString is used unformatted; an amount printing as 5 shows as 5元.
                mTvAmount.setText(data.getAmount().toString() + "元");
            }
        }

    }
}
