/*
 * Looks up the name, time and content TextViews of a course comment row and stores them on the
 * ListView holder. unbind nulls all three fields and throws if called again. A missing id or a
 * view of another type makes the constructor throw instead of leaving a field null.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Fills the comment row holder's three texts when ButterKnife.bind is called in getView.
 */
public class CourseCommentsListAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CourseCommentsListAdapter.CommentViewHolder target;

  @UiThread
  public CourseCommentsListAdapter$CommentViewHolder_ViewBinding(
      CourseCommentsListAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_course_comment_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_course_comment_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_course_comment_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentsListAdapter.CommentViewHolder target = this.target;
    // The first unbind leaves target null, and that is what this check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
