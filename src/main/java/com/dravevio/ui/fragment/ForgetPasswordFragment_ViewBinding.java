/*
 * Binds ForgetPasswordFragment's account, password and code fields, the eye icon and the get-code
 * text, and puts a debouncing click listener on four views that all call the same onClick, which
 * tells them apart by the view passed in. The clicked views are kept here as well, so unbind can
 * remove the listeners after nulling the fragment's fields. The primary colour and the get-code
 * string are read once from the layout's context.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds ForgetPasswordFragment's fields, its code-button text and colour, and routes taps on the
 * eye, the code button, the reset button and the login link to its onClick.
 */
public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Kept apart from mIvForgetPwEye because unbind nulls the fragment's field before detaching the
   * listener.
   */
  private View viewIvForgetPwEye;

  private View viewTvGetCode;

  private View viewTvLogin;

  private View viewBtResetPw;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEtForgetPwAccount = Utils.findRequiredViewAsType(source, R.id.et_forget_pw_account, "field 'mEtForgetPwAccount'", EditText.class);
    target.mEtForgetPwPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_pw_password, "field 'mEtForgetPwPassword'", EditText.class);
    // The eye icon is both a field and a click target, so one lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_forget_pw_eye, "field 'mIvForgetPwEye' and method 'onClick'");
    target.mIvForgetPwEye = Utils.castView(view, R.id.iv_forget_pw_eye, "field 'mIvForgetPwEye'", ImageView.class);
    viewIvForgetPwEye = view;
    // The debouncing listener drops a rapid second tap, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtForgetPwCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pw_code, "field 'mEtForgetPwCode'", EditText.class);
    // The get-code text is both a field and a click target, handled the same way as the eye icon.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The login link has no field in the fragment; this saved view exists only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the login link, the reset button is only a click target.
    view = Utils.findRequiredView(source, R.id.bt_reset_pw, "method 'onClick'");
    viewBtResetPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Colour and string come from the layout's own context and are kept as plain values, so unbind
    // leaves them set.
    Context context = source.getContext();
    // ContextCompat resolves the colour on API levels that lack the Context getColor(int) method.
    target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mStrGetCode = context.getResources().getString(R.string.text_get_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtForgetPwAccount = null;
    target.mEtForgetPwPassword = null;
    target.mIvForgetPwEye = null;
    target.mEtForgetPwCode = null;
    target.mTvGetCode = null;

    // The saved views are used here because the fragment's fields are already null; the login link
    // and reset button never had fields at all.
    viewIvForgetPwEye.setOnClickListener(null);
    viewIvForgetPwEye = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewBtResetPw.setOnClickListener(null);
    viewBtResetPw = null;
  }
}
