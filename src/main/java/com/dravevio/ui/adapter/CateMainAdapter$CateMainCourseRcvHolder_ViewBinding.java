/*
 * Looks up the course holder's nested list and title views by id and assigns them to its fields.
 * unbind nulls the fields and throws on any repeated call. The ids are the same ones the
 * attachment holder binds, because both holders inflate one layout.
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

public class CateMainAdapter$CateMainCourseRcvHolder_ViewBinding implements Unbinder {
  private CateMainAdapter.CateMainCourseRcvHolder target;

  @UiThread
  public CateMainAdapter$CateMainCourseRcvHolder_ViewBinding(
      CateMainAdapter.CateMainCourseRcvHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails quickly with an exception if the layout lacks this id or the
    // view has a different type.
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvCourse'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateMainAdapter.CateMainCourseRcvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
    target.mTvTitle = null;
  }
}
