/*
 * Looks up the row, icon and title views of one Me list entry in its inflated row view and stores
 * them in the holder's fields, then nulls those fields again on unbind. Only the holder is kept,
 * not the row view, and no listener is set here.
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

/**
 * Fills the row, icon and title of a Me entry. A missing or mistyped view throws.
 */
public class MeRcvAdapter$MeItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private MeRcvAdapter.MeItemHolder target;

  @UiThread
  public MeRcvAdapter$MeItemHolder_ViewBinding(MeRcvAdapter.MeItemHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing id stops the constructor and leaves the
    // later fields unset.
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_me_item, "field 'mLlItem'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_item, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_me_item, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRcvAdapter.MeItemHolder target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are dropped; the views stay in the row layout.
    target.mLlItem = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
