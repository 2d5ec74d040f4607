/*
 * Binds CourseListFragment's expandable catalog list and its buy and follow texts, putting a
 * debouncing click listener on each text. Both listeners call the same onClick, which has to tell
 * the taps apart by the view passed in. The clicked views are also kept here so unbind can take
 * the listeners off after clearing the fields.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds the catalog list and the buy and follow buttons, and routes taps on both buttons to
 * CourseListFragment.onClick.
 */
public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  /**
   * Held apart from mTvBuy because unbind nulls the fragment's field before it detaches the
   * listener.
   */
  private View viewTvBuy;

  private View viewTvFollow;

  @UiThread
  public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
    this.target = target;

    View view;
    target.mExplvCourses = Utils.findRequiredViewAsType(source, R.id.explv_courses, "field 'mExplvCourses'", ExpandableListView.class);
    // One lookup serves both the field and the listener; castView then checks that the same view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    // The debouncing listener drops a second tap that comes in right after one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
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
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExplvCourses = null;
    target.mTvBuy = null;
    target.mTvFollow = null;

    // Each listener holds the fragment, so it is taken off the view as well as the field being
    // cleared.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
  }
}
