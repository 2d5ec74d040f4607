/*
 * Binds the icon, title and inner RecyclerView of a Home several-items row by id, and routes taps
 * on the "see all" view to the holder's onClick. unbind nulls the three fields, detaches the click
 * listener and forgets the view, and throws if target is already null.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Fills the icon, title and list of a Home courses or posts row and wires "see all" to onClick;
 * unbind undoes both.
 */
public class HomeRcvAdapter$SeveralHolder_ViewBinding implements Unbinder {
  private HomeRcvAdapter.SeveralHolder target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View mTvSeeAllView;

  @UiThread
  public HomeRcvAdapter$SeveralHolder_ViewBinding(final HomeRcvAdapter.SeveralHolder target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_several_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_several_title, "field 'mTvTitle'", TextView.class);
    target.mRcvSeveral = Utils.findRequiredViewAsType(source, R.id.rcv_home_several, "field 'mRcvSeveral'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onClick'");
    mTvSeeAllView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread re-enables them, so a fast double tap calls onClick once.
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
    HomeRcvAdapter.SeveralHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mRcvSeveral = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the holder after unbind.
    mTvSeeAllView.setOnClickListener(null);
    mTvSeeAllView = null;
  }
}
