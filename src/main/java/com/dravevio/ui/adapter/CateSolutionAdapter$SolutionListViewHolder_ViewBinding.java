/*
 * Wires the six views of a solution course row into a SolutionListViewHolder, looking each one up
 * by id in the row layout and casting it to the field's type. unbind later nulls those same fields
 * so the holder no longer keeps the views. Binding must happen before any field is used, and
 * unbind works once and throws IllegalStateException on a second call.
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

public class CateSolutionAdapter$SolutionListViewHolder_ViewBinding implements Unbinder {
  private CateSolutionAdapter.SolutionListViewHolder target;

  @UiThread
  public CateSolutionAdapter$SolutionListViewHolder_ViewBinding(
      CateSolutionAdapter.SolutionListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout mismatch shows up as soon as the row is created rather than at first
    // use.
    target.mLlSolutionCourse = Utils.findRequiredViewAsType(source, R.id.ll_solution_course, "field 'mLlSolutionCourse'", LinearLayout.class);
    target.mIvSolutionImg = Utils.findRequiredViewAsType(source, R.id.iv_solution_course_img, "field 'mIvSolutionImg'", ImageView.class);
    target.mTvSolutionTitle = Utils.findRequiredViewAsType(source, R.id.tv_solution_course_title, "field 'mTvSolutionTitle'", TextView.class);
    target.mTvSolutionTeacher = Utils.findRequiredViewAsType(source, R.id.tv_solution_course_teacher, "field 'mTvSolutionTeacher'", TextView.class);
    target.mTvSolutionComment = Utils.findRequiredViewAsType(source, R.id.tv_item_solution_comment, "field 'mTvSolutionComment'", TextView.class);
    target.mTvSolutionWatch = Utils.findRequiredViewAsType(source, R.id.tv_item_solution_watch, "field 'mTvSolutionWatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSolutionAdapter.SolutionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSolutionCourse = null;
    target.mIvSolutionImg = null;
    target.mTvSolutionTitle = null;
    target.mTvSolutionTeacher = null;
    target.mTvSolutionComment = null;
    target.mTvSolutionWatch = null;
  }
}
