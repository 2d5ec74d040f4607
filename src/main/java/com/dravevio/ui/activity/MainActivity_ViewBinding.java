/*
 * Connects MainActivity's fields to views found under a root view and to one string resource, and
 * lets unbind reset those view fields. The one-argument constructor uses the activity window's
 * decor view as that root, and the two-argument one does the lookups. A second call to unbind
 * throws, because the first call nulls target.
 */
package com.dravevio.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.dravevio.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Views are searched for in the whole window, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.mRlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'mRlStart'", RelativeLayout.class);
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    target.mVpStart = Utils.findRequiredViewAsType(source, R.id.vp_start, "field 'mVpStart'", ViewPager.class);
    target.mLlDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'mLlDots'", LinearLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", BottomNavigationView.class);
    target.mNsvpMain = Utils.findRequiredViewAsType(source, R.id.nsvp_main, "field 'mNsvpMain'", NoScrollViewPager.class);
    Context context = source.getContext();
    target.mStrAboutUsShort = context.getResources().getString(R.string.text_about_us_short);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset here; mStrAboutUsShort keeps its string after unbind.
    target.mRlStart = null;
    target.mIvStart = null;
    target.mVpStart = null;
    target.mLlDots = null;
    target.mNavigationView = null;
    target.mNsvpMain = null;
  }
}
