/*
 * Connects a TeacherMomentsRcvHolder to the list and title views found in its source view, and
 * unbind sets both holder fields back to null. The holder's constructor uses both fields right
 * after super, so they must already be bound by then. A second unbind throws
 * IllegalStateException.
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

public class TeacherAdapter$TeacherMomentsRcvHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherMomentsRcvHolder target;

  @UiThread
  public TeacherAdapter$TeacherMomentsRcvHolder_ViewBinding(
      TeacherAdapter.TeacherMomentsRcvHolder target, View source) {
    this.target = target;

    // Binds the shared rcv_cate_main_course list into mRvMoments; a missing or mistyped view
    // throws here.
    target.mRvMoments = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvMoments'", RecyclerView.class);
    // The title view sits in the layout shared with the other section holders, and the holder sets
    // its text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherMomentsRcvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail at the check instead of clearing
    // twice.
    this.target = null;

    target.mRvMoments = null;
    target.mTvTitle = null;
  }
}
