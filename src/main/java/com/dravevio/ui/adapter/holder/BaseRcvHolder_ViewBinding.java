package com.dravevio.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds the row's name and cover and wires the row click to onClick. Subclasses without a binding
 * of their own are bound by this one. unbind undoes both.
 */
public class BaseRcvHolder_ViewBinding implements Unbinder {
  private BaseRcvHolder target;

  private View mLlMeFollowItemView;

  @UiThread
  public BaseRcvHolder_ViewBinding(final BaseRcvHolder target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_me_follow_name, "field 'mTvName'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_item_me_follow_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_me_follow_item, "method 'onClick'");
    // Kept so that unbind can detach the listener.
    mLlMeFollowItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRcvHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCover = null;

    mLlMeFollowItemView.setOnClickListener(null);
    mLlMeFollowItemView = null;
  }
}
