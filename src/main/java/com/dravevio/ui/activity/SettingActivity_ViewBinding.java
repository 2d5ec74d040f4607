/*
 * Connects a SettingActivity to its layout with ButterKnife. It stores three TextViews in the
 * activity: the title, update-password and logout views. It then attaches debounced listeners to
 * four views, all of which call the activity's onClick. Two of those four views are also activity
 * fields, so each is found once and then cast, instead of being looked up twice. unbind() nulls
 * the three fields and detaches all four listeners through the views the binding kept.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds SettingActivity's three text views and sends clicks on the back arrow and the three rows
 * to its onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This view and the logout view are also activity fields, but they are kept here because
   * unbind() nulls the activity's copies.
   */
  private View updatePwView;

  private View logoutView;

  private View backView;

  private View updateInfoView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    // The description names both uses, so a missing id reports the field and the click method
    // together.
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'mTvUpdatePw' and method 'onClick'");
    // castView checks the view already found instead of searching again, and throws if it is not a
    // TextView.
    target.mTvUpdatePw = Utils.castView(view, R.id.tv_update_password, "field 'mTvUpdatePw'", TextView.class);
    updatePwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and the info row are clickable only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_info, "method 'onClick'");
    updateInfoView = view;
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
    SettingActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUpdatePw = null;
    target.mTvLogout = null;

    // Every one of the four listeners is cleared, so none of them keeps the activity reachable
    // after unbind.
    updatePwView.setOnClickListener(null);
    updatePwView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateInfoView.setOnClickListener(null);
    updateInfoView = null;
  }
}
