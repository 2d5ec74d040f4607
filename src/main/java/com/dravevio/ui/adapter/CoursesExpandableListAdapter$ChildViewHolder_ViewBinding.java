/*
 * Fills a ChildViewHolder's three fields from an inflated video row and clears them again in
 * unbind. The adapter reaches the constructor through ButterKnife.bind when it inflates a new
 * child row. A missing id in the layout makes findRequiredViewAsType throw.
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

public class CoursesExpandableListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; nulling it marks the binding as cleared.
   */
  private CoursesExpandableListAdapter.ChildViewHolder target;

  @UiThread
  public CoursesExpandableListAdapter$ChildViewHolder_ViewBinding(
      CoursesExpandableListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_item_catalogs_video_img, "field 'mIvVideoImg'", ImageView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_catalogs_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_catalogs_video_description, "field 'mTvVideoDescription'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CoursesExpandableListAdapter.ChildViewHolder target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideoImg = null;
    target.mTvVideoTitle = null;
    target.mTvVideoDescription = null;
  }
}
