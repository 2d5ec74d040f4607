/*
 * Stores CourseDescriptionFragment's summary and count views, found by id in the inflated layout,
 * and clears those fields on unbind. No listeners are set, so there is nothing else to undo.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds the summary and count texts of CourseDescriptionFragment; unbind clears them again.
 */
public class CourseDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private CourseDescriptionFragment target;

  @UiThread
  public CourseDescriptionFragment_ViewBinding(CourseDescriptionFragment target, View source) {
    this.target = target;

    // Both lookups also check the class, so a view of another type under either id throws here.
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_summary, "field 'mTvSummary'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views stay in the layout.
    target.mTvSummary = null;
    target.mTvCount = null;
  }
}
