/*
 * Finds the discover fragment's tab layout and pager under the given view and assigns them to its
 * fields. unbind sets both fields back to null and may be called only once.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds the discover tab layout and its pager by id. Each required view throws if the layout
 * lacks it.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mTlDiscover = Utils.findRequiredViewAsType(source, R.id.tl_discover, "field 'mTlDiscover'", TabLayout.class);
    target.mVpDiscover = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'mVpDiscover'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlDiscover = null;
    target.mVpDiscover = null;
  }
}
