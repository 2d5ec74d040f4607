/*
 * Binds LoginFragment's account and password fields and four click targets: the eye icon, the
 * forget-password and register links, and the login button. Each target gets a debouncing listener
 * that calls the same onClick, which tells them apart by the view passed in. Every clicked view is
 * kept here as well, so unbind can remove its listener after the fragment's fields have been
 * nulled.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds LoginFragment's fields and routes taps on the eye, the login button and the two links to
 * its onClick.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept apart from mIvLoginEye because unbind nulls the fragment's field before detaching the
   * listener; the next three fields serve the other targets the same way.
   */
  private View viewIvLoginEye;

  private View viewTvForgetPassword;

  private View viewTvRegister;

  private View viewBtLogin;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Account and password are plain lookups with a type check; the four views that follow are
    // also click targets.
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // One lookup feeds both castView and the listener, so field and listener always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_login_eye, "field 'mIvLoginEye' and method 'onClick'");
    target.mIvLoginEye = Utils.castView(view, R.id.iv_login_eye, "field 'mIvLoginEye'", ImageView.class);
    viewIvLoginEye = view;
    // The debouncing listener drops a rapid second tap, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The forget-password link is wired the same way as the eye icon.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The register link is wired the same way as the eye icon.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mBtLogin is cast to Button, so a different widget type under this id throws here.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled before any listener is removed; the saved views still reach the
    // clicked views.
    target.mEtLoginAccount = null;
    target.mEtLoginPassword = null;
    target.mIvLoginEye = null;
    target.mTvForgetPassword = null;
    target.mTvRegister = null;
    target.mBtLogin = null;

    // Each listener holds the fragment, so it is taken off the view as well as the field being
    // cleared.
    viewIvLoginEye.setOnClickListener(null);
    viewIvLoginEye = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
  }
}
