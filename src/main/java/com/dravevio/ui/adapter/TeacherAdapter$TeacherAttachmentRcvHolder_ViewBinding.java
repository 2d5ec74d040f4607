/*
 * Connects a TeacherAttachmentRcvHolder to its views: the constructor finds the list and title
 * views by id in the source view and stores them in the holder's fields, and unbind clears them.
 * Both ids belong to the shared layout_cate_main_course layout, so a missing or mistyped view
 * fails in the constructor. unbind may run only once, and a second call throws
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

public class TeacherAdapter$TeacherAttachmentRcvHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherAttachmentRcvHolder target;

  @UiThread
  public TeacherAdapter$TeacherAttachmentRcvHolder_ViewBinding(
      TeacherAdapter.TeacherAttachmentRcvHolder target, View source) {
    this.target = target;

    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvAttachment'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherAttachmentRcvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRvAttachment = null;
    target.mTvTitle = null;
  }
}
