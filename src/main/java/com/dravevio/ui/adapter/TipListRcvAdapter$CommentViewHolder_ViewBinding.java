/*
 * Binds the rank, avatar, name and amount views of a TipListRcvAdapter row to its holder's fields,
 * and unbind releases them. ButterKnife.bind in BaseViewHolder finds this class from the holder's
 * class name. The constructor must run on the UI thread. Any view that is missing from
 * item_tip_list, or is of the wrong type, makes construction throw.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

public class TipListRcvAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private TipListRcvAdapter.CommentViewHolder target;

    @UiThread
    public TipListRcvAdapter$CommentViewHolder_ViewBinding(TipListRcvAdapter.CommentViewHolder target, View source) {
        this.target = target;

        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_item_tip_sort, "field 'mTvSort'", TextView.class);
        // The avatar is the only ImageView; the other three views must be TextViews.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_tip_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_tip_name, "field 'mTvName'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipListRcvAdapter.CommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        this.target = null;

        target.mTvSort = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvAmount = null;
    }
}
