/*
 * Finds the six views of a course row by id in the given source view and stores them in
 * SolutionListViewHolder's fields; unbind sets them all back to null. Each lookup needs its view
 * present with the expected type, so changing an id or view type in item_solution_course breaks
 * holder construction. unbind works once; a second call finds target null and throws.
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

public class CateSolutionRcvAdapter$SolutionListViewHolder_ViewBinding implements Unbinder {
  private CateSolutionRcvAdapter.SolutionListViewHolder target;

  @UiThread
  public CateSolutionRcvAdapter$SolutionListViewHolder_ViewBinding(CateSolutionRcvAdapter.SolutionListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type.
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
    CateSolutionRcvAdapter.SolutionListViewHolder target = this.target;
    // target is cleared first so a repeated unbind throws before any field is touched.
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
