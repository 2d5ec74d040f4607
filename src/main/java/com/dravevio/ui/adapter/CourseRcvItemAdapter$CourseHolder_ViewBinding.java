/*
 * Connects a CourseHolder to the views inside one inflated course row. The constructor looks up
 * each required view by id, casts it and stores it in the holder's fields. It also attaches a
 * click listener to the row container that forwards to the holder's onClick. unbind undoes all of
 * this, clearing the fields and the listener, and may run only once per instance.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

public class CourseRcvItemAdapter$CourseHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CourseRcvItemAdapter.CourseHolder target;

  /**
   * Keeps the clicked container so unbind can still remove its listener after the holder's own
   * field has been cleared.
   */
  private View mLlCourseView;

  @UiThread
  public CourseRcvItemAdapter$CourseHolder_ViewBinding(
      final CourseRcvItemAdapter.CourseHolder target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent from source, so
    // a layout without this row container fails here rather than later.
    view = Utils.findRequiredView(source, R.id.ll_item_rcv_course, "field 'mLlCourse' and method 'onClick'");
    target.mLlCourse = Utils.castView(view, R.id.ll_item_rcv_course, "field 'mLlCourse'", LinearLayout.class);
    mLlCourseView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_item_cate_main_course, "field 'mIvCourse'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_title, "field 'mTvTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_teacher, "field 'mTvTeacher'", TextView.class);
    target.mLlComments = Utils.findRequiredViewAsType(source, R.id.ll_item_course_comments, "field 'mLlComments'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_comment, "field 'mTvComment'", TextView.class);
    target.mLlWatched = Utils.findRequiredViewAsType(source, R.id.ll_item_course_watched, "field 'mLlWatched'", LinearLayout.class);
    target.mTvWatch = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_watch, "field 'mTvWatch'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseRcvItemAdapter.CourseHolder target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCourse = null;
    target.mIvCourse = null;
    target.mTvTitle = null;
    target.mTvTeacher = null;
    target.mLlComments = null;
    target.mTvComment = null;
    target.mLlWatched = null;
    target.mTvWatch = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    mLlCourseView.setOnClickListener(null);
    mLlCourseView = null;
  }
}
