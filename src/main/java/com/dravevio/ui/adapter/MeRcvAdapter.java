/*
 * Turns a list of BaseMeItem data into Me list rows. onCreateViewHolder picks a holder by view
 * type: entries get an icon, a title and a tap that opens their activity, and gap rows show
 * nothing. The list and mContext come from BaseRcvAdapter, and refreshData on each holder fills
 * its row from one item.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.ui.adapter.item.BaseMeItem;
import com.dravevio.ui.adapter.item.MeListItem;

import java.util.List;

/**
 * The Me list: gaps (MeDividerItem) and entries (MeListItem) that open their activity.
 */
public class MeRcvAdapter extends BaseRcvAdapter<BaseMeItem> {

    public MeRcvAdapter(Context context, List<BaseMeItem> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params but leaves adding it to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_ITEM falls through to a divider, so a new item type needs
        // its own branch here.
        if (viewType == BaseMeItem.TYPE_ITEM) {
            return new MeItemHolder(inflater.inflate(R.layout.item_me_list, parent, false), mContext);
        }
        return new MeDividerHolder(inflater.inflate(R.layout.item_me_divider, parent, false), mContext);
    }

    public class MeDividerHolder extends BaseViewHolder<BaseMeItem> {

        public MeDividerHolder(View view, Context context) {
            super(view, context);
        }

        /**
         * Gap rows carry no data, so there is nothing to fill.
         */
        @Override
        public void refreshData(BaseMeItem data, int position) {
        }
    }

    /**
     * Its three view fields are filled by MeRcvAdapter$MeItemHolder_ViewBinding.
     */
    public class MeItemHolder extends BaseViewHolder<MeListItem> {

        @BindView(R.id.ll_me_item)
        LinearLayout mLlItem;
        @BindView(R.id.iv_me_item)
        ImageView mIvIcon;
        @BindView(R.id.tv_me_item)
        TextView mTvTitle;

        public MeItemHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void refreshData(final MeListItem data, int position) {
            // getImgId must be a drawable resource id, since it goes straight to setImageResource.
            mIvIcon.setImageResource(data.getImgId());
            mTvTitle.setText(data.getTitle());
            // A new listener replaces the old one on each refresh, so a recycled row opens the
            // activity of the item it now shows; data is final because the listener reads it after
            // refreshData returns.
            mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries built with a null activity class do nothing on tap.
                    if (data.getActivityClass() != null) {
                        mContext.startActivity(new Intent(mContext, data.getActivityClass()));
                    }
                }
            });
        }
    }
}
