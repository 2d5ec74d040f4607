/*
 * Fills the five view fields of CateSolutionListAdapter's SolutionCourseViewHolder from an
 * inflated course row, finding each by id and casting it to the field's type, and nulls them again
 * in unbind. ButterKnife.bind in getView creates this binding once for each newly inflated row.
 * unbind may run only once per binding and throws IllegalStateException if repeated.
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

public class CateSolutionListAdapter$SolutionCourseViewHolder_ViewBinding implements Unbinder {
  private CateSolutionListAdapter.SolutionCourseViewHolder target;

  @UiThread
  public CateSolutionListAdapter$SolutionCourseViewHolder_ViewBinding(
      CateSolutionListAdapter.SolutionCourseViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the field named in the message, so layout
    // mismatches surface as soon as a row is first inflated.
    target.mIvSolutionImg = Utils.findRequiredViewAsType(source, R.id.iv_solution_course_img, "field 'mIvSolutionImg'", ImageView.class);
    target.mTvSolutionTitle = Utils.findRequiredViewAsType(source, R.id.tv_solution_course_title, "field 'mTvSolutionTitle'", TextView.class);
    target.mTvSolutionTeacher = Utils.findRequiredViewAsType(source, R.id.tv_solution_course_teacher, "field 'mTvSolutionTeacher'", TextView.class);
    target.mTvSolutionComment = Utils.findRequiredViewAsType(source, R.id.tv_item_solution_comment, "field 'mTvSolutionComment'", TextView.class);
    target.mTvSolutionWatch = Utils.findRequiredViewAsType(source, R.id.tv_item_solution_watch, "field 'mTvSolutionWatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSolutionListAdapter.SolutionCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSolutionImg = null;
    target.mTvSolutionTitle = null;
    target.mTvSolutionTeacher = null;
    target.mTvSolutionComment = null;
    target.mTvSolutionWatch = null;
  }
}
