/*
 * Fills MyFollowActivity's tab layout, pager and title fields from a root view and sends back-icon
 * clicks to the activity's onClick; unbind undoes both. A lookup fails if a required id is missing
 * or belongs to a view of another type.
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

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  private View backView;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target,
      View source) {
    this.target = target;

    target.mTlFollow = Utils.findRequiredViewAsType(source, R.id.tl_my_follow, "field 'mTlFollow'", TabLayout.class);
    target.mVpFollow = Utils.findRequiredViewAsType(source, R.id.vp_my_follow, "field 'mVpFollow'", ViewPager.class);
    target.mTvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvCateTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    // Clicks pass through the debouncing listener, which drops a click that follows the previous
    // one too closely.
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
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlFollow = null;
    target.mVpFollow = null;
    target.mTvCateTitle = null;

    // Removing the listener releases the captured activity. A second unbind throws before it
    // reaches this line.
    backView.setOnClickListener(null);
    backView = null;
  }
}
