/*
 * Connects a TeacherCourseRcvHolder to its nested course list and its title view, found by id in
 * the source view. unbind sets both holder fields back to null and may run only once; a second
 * call throws IllegalStateException. A view missing from the layout, or one of the wrong type,
 * throws in the constructor.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

public class TeacherAdapter$TeacherCourseRcvHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherCourseRcvHolder target;

  @UiThread
  public TeacherAdapter$TeacherCourseRcvHolder_ViewBinding(
      TeacherAdapter.TeacherCourseRcvHolder target, View source) {
    this.target = target;

    // Uses the same rcv_cate_main_course id as the attachment and moments holders, because all
    // three inflate one layout.
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvCourse'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherCourseRcvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call stops at the check.
    this.target = null;

    target.mRvCourse = null;
    target.mTvTitle = null;
  }
}
