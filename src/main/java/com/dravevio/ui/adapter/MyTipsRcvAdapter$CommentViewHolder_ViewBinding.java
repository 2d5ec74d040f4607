/*
 * Binds the two TextViews of a MyTipsRcvAdapter row to its holder's fields, and unbind releases
 * them. ButterKnife.bind in BaseViewHolder reaches this class through the holder's class name. The
 * constructor then fills mTvCreatedAt and mTvAmount from the inflated item_my_tips view.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

public class MyTipsRcvAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private MyTipsRcvAdapter.CommentViewHolder target;

    @UiThread
    public MyTipsRcvAdapter$CommentViewHolder_ViewBinding(MyTipsRcvAdapter.CommentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the layout has no
        // view with this id or the view is not a TextView.
        target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_item_created_at, "field 'mTvCreatedAt'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTipsRcvAdapter.CommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared makes any later unbind call fail at the
        // check above.
        this.target = null;

        target.mTvCreatedAt = null;
        target.mTvAmount = null;
    }
}
