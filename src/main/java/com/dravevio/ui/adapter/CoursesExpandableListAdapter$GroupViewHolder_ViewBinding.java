/*
 * Looks up the chapter title and arrow views in an inflated chapter row and stores them in a
 * GroupViewHolder. unbind clears both fields and can run once.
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

public class CoursesExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are gone.
   */
  private CoursesExpandableListAdapter.GroupViewHolder target;

  @UiThread
  public CoursesExpandableListAdapter$GroupViewHolder_ViewBinding(
      CoursesExpandableListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // No click listeners are attached here, so taps that expand or collapse a chapter are left to
    // the list itself.
    target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.tv_item_catalogs_chapter, "field 'mTvChapter'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_item_catalogs_chapter_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CoursesExpandableListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapter = null;
    target.mIvArrow = null;
  }
}
