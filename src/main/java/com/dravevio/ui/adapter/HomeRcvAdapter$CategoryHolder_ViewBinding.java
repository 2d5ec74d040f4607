/*
 * Looks up the banner and the category ViewPager by id for HomeRcvAdapter's category row and
 * stores them on the holder. unbind clears both fields and can run only once.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.youth.banner.Banner;

/**
 * Fills the banner and the category pager of the Home category row. A missing or mistyped view
 * throws.
 */
public class HomeRcvAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private HomeRcvAdapter.CategoryHolder target;

  @UiThread
  public HomeRcvAdapter$CategoryHolder_ViewBinding(HomeRcvAdapter.CategoryHolder target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBanner'", Banner.class);
    target.mVpCategory = Utils.findRequiredViewAsType(source, R.id.vp_home_category, "field 'mVpCategory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRcvAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.mBanner = null;
    target.mVpCategory = null;
  }
}
