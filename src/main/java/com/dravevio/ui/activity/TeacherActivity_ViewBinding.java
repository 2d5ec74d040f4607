/*
 * Connects a TeacherActivity to its layout through ButterKnife. The constructor stores the title
 * TextView and the RecyclerView in the activity, then attaches a debounced listener to the back
 * arrow that calls onClick. unbind() nulls both fields and detaches the listener through the back
 * view the binding kept.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds TeacherActivity's title and list, and routes back-button clicks to its onClick. unbind()
 * clears them again.
 */
public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  /**
   * The back arrow is not an activity field, so unbind() reaches it only through this reference.
   */
  private View backView;

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    // Views are looked up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately if the id is missing or the view is not the expected type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mRcvTeacher = Utils.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'mRcvTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a further tap until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows this.target to be cleared before the activity's fields are reset.
    TeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvTeacher = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
