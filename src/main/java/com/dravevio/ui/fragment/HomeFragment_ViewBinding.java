/*
 * Connects HomeFragment's annotated fields to the views and strings of an inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It routes search clicks to target.onClick through a debouncing listener.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View mTvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the error raised if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvHome' and method 'onClick'");
    target.mTvHome = Utils.castView(view, R.id.tv_search, "field 'mTvHome'", TextView.class);
    // Kept so unbind can detach the click listener later.
    mTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcvHome = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'mRcvHome'", RecyclerView.class);
    target.mSmrfHome = Utils.findRequiredViewAsType(source, R.id.smrf_home, "field 'mSmrfHome'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrTopCourses = res.getString(R.string.title_top_courses);
    target.mStrNewPost = res.getString(R.string.title_new_post);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mRcvHome = null;
    target.mSmrfHome = null;

    // Only views are nulled; the two resource strings stay on the fragment.
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
  }
}
