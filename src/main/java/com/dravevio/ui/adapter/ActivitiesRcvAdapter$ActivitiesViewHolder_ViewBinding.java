/*
 * Binds an ActivitiesRcvAdapter.ActivitiesViewHolder to its item view. The constructor fills the
 * image, date, title and state fields by id. It then puts a click listener on the item's root view
 * that forwards each accepted click to the holder's onClick. unbind clears the four fields and
 * removes that listener, so the root view no longer reaches the holder. A second unbind throws.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

public class ActivitiesRcvAdapter$ActivitiesViewHolder_ViewBinding implements Unbinder {
  private ActivitiesRcvAdapter.ActivitiesViewHolder target;

  /**
   * Kept so unbind removes the listener from the same root view that received it.
   */
  private View viewSource;

  @UiThread
  public ActivitiesRcvAdapter$ActivitiesViewHolder_ViewBinding(
      final ActivitiesRcvAdapter.ActivitiesViewHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_activities_img, "field 'mIvImg'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_activities_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'mTvState'", TextView.class);
    viewSource = source;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onClick once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesRcvAdapter.ActivitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvDate = null;
    target.mTvTitle = null;
    target.mTvState = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
