/*
 * Shared holder for rows that show a name and a cover image. refreshData stores the item, sets the
 * name from getText, sizes the cover from the app width and loads getImageUrl with Glide. A tap on
 * the row container passes the stored item to the subclass's onClick(T). Subclasses supply only
 * the three abstract hooks.
 */
package com.dravevio.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.ui.adapter.BaseViewHolder;

public abstract class BaseRcvHolder<T> extends BaseViewHolder<T> {

    /**
     * This holds the last item given to refreshData, null included. The click handler forwards it,
     * so a tap before any bind passes null.
     */
    private T    mData;
    @BindView(R.id.tv_item_me_follow_name)
    TextView     mTvName;
    @BindView(R.id.iv_item_me_follow_cover)
    ImageView    mIvCover;

    public BaseRcvHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void refreshData(T data, int position) {
        mData = data;
        if (data != null) {
            mTvName.setText(getText(data));
            ViewGroup.LayoutParams lp = mIvCover.getLayoutParams();
            // Cover is a quarter of DraveVioApp.width wide at a 2:1 ratio, using integer
            // division. For example, 1080 gives 270 x 135.
            lp.width = DraveVioApp.width / 4;
            lp.height = DraveVioApp.width / 8;
            mIvCover.setLayoutParams(lp);
            Glide.with(mContext).load(getImageUrl(data)).into(mIvCover);
        }
    }
    @OnClick(R.id.ll_me_follow_item)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_me_follow_item:
                onClick(mData);
                break;
            default:
                break;
        }
    }

    protected abstract String getImageUrl(T data);

    protected abstract String getText(T data);

    protected abstract void   onClick(T data);

}
