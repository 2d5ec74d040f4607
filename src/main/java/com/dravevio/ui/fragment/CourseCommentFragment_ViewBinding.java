/*
 * Connects a CourseCommentFragment to its layout. The constructor writes the refresh layout, list,
 * input field and post button into the fragment and routes clicks on the button to its onClick.
 * unbind can run only once; it nulls those fields and detaches the click listener.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  /**
   * Held so that unbind can detach the click listener from the same view.
   */
  private View viewTvCreate;

  @UiThread
  public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mSmrfComments = Utils.findRequiredViewAsType(source, R.id.smrf_course_comments, "field 'mSmrfComments'", SmartRefreshLayout.class);
    target.mLvComments = Utils.findRequiredViewAsType(source, R.id.lv_course_comments, "field 'mLvComments'", ListView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_course_comment_create, "field 'mEtComment'", EditText.class);
    // The button is looked up once and serves both as the mTvCreate field and as the click source,
    // which is why the message names both.
    view = Utils.findRequiredView(source, R.id.tv_course_comment_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_course_comment_create, "field 'mTvCreate'", TextView.class);
    viewTvCreate = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmrfComments = null;
    target.mLvComments = null;
    target.mEtComment = null;
    target.mTvCreate = null;

    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
