/*
 * Looks up CategoryActivity's views by id, assigns them to the activity's fields and wires the
 * back arrow to its onClick; unbind reverses both so the activity stops referencing views. Binding
 * must run after the content view is set, and unbind may run only once.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds CategoryActivity's tabs, pager and title, and sends back-arrow clicks to its onClick.
 */
public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View backView;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type.
    target.mTlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'mTlCategory'", TabLayout.class);
    target.mVpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'mVpCategory'", ViewPager.class);
    target.mTvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvCateTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the main thread's next loop
    // pass.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlCategory = null;
    target.mVpCategory = null;
    target.mTvCateTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
