/*
 * Stores SearchActivity's views, found under a root view, in its fields, and keeps the back view
 * so its click listener can be detached later. The one-argument constructor uses the activity's
 * decor view as that root, so the content view must be set before binding. unbind may run only
 * once, and it drops both the target and the back view reference.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

/**
 * Binds SearchActivity's title, result list and refresh layout, and routes back-button clicks
 * to its onClick. unbind() clears them again.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mSmrfSearch = Utils.findRequiredViewAsType(source, R.id.smrf_search, "field 'mSmrfSearch'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // handled, so rapid taps on back reach onClick once.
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
    SearchActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvSearch = null;
    target.mSmrfSearch = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
