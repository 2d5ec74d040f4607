/*
 * Fills the course-list row holder's view fields by looking up each required id in the row view
 * and checking its type, and clears them again on unbind. The constructor must run before the
 * holder's fields are read. `unbind` may be called only once per binding.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

public class HomeSeveralRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSeveralRcvAdapter.ViewHolder target;

  @UiThread
  public HomeSeveralRcvAdapter$ViewHolder_ViewBinding(HomeSeveralRcvAdapter.ViewHolder target,
      View source) {
    // The target is kept so that `unbind` can later null the same fields it filled here.
    this.target = target;

    target.mLlSeveralItem = Utils.findRequiredViewAsType(source, R.id.ll_several_item, "field 'mLlSeveralItem'", LinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_several_image, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_several_title, "field 'mTvTitle'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_several_from, "field 'mTvFrom'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_several_view_count, "field 'mTvViewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeveralRcvAdapter.ViewHolder target = this.target;
    // A null target means `unbind` already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // holds the holder.
    this.target = null;

    target.mLlSeveralItem = null;
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvFrom = null;
    target.mTvViewCount = null;
  }
}
