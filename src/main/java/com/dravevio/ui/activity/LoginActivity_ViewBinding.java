/*
 * Connects a LoginActivity to its layout with ButterKnife. It stores the FrameLayout container in
 * the activity and sends debounced back-arrow clicks to the activity's onClick. It also reads the
 * login-success string from resources once, at bind time, and stores it in the activity.
 */
package com.dravevio.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds LoginActivity's fragment container and its success text, and sends back-button clicks to
 * its onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mFlLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'mFlLogin'", FrameLayout.class);
    // Assigned directly because the back view is the only clickable view bound here.
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources come from the source view's context, so the string is resolved against whatever
    // configuration is active when binding.
    Context context = source.getContext();
    target.loginSuccess = context.getResources().getString(R.string.toast_login_success);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // loginSuccess is left as it is, since it holds a String rather than a view.
    target.mFlLogin = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
