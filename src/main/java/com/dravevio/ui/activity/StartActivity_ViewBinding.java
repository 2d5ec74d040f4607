/*
 * Connects a StartActivity to its layout with ButterKnife, storing the start ImageView, the guide
 * ViewPager and the dot LinearLayout in the activity. No click listeners are attached, so unbind()
 * only needs to null those three fields.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds StartActivity's start image, guide pager and dot row, and clears them in unbind. Each
 * binding can be unbound only once.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Searches the decor view, which holds the layout only after setContentView.
   */
  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    target.mVpStart = Utils.findRequiredViewAsType(source, R.id.vp_start, "field 'mVpStart'", ViewPager.class);
    target.mLlDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'mLlDots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields so that a repeated call is caught by the null
    // check.
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStart = null;
    target.mVpStart = null;
    target.mLlDots = null;
  }
}
