/*
 * Wires a RegisterFragment's views to its fields when its layout is bound, and clears them on
 * unbind. The constructor looks up each required view in source and casts it to the field's type.
 * For the four clickable views it installs a debouncing listener that forwards the tap to the
 * fragment's single onClick, and keeps each of those views in a field so unbind can detach it.
 * unbind works only once after the constructor: it nulls target first, so a second call throws.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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
 * Binds RegisterFragment's fields, its code-button text and colour, and routes taps on the code
 * button, the eye, the register button and the login link to its onClick.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeated
   * call.
   */
  private RegisterFragment target;

  /**
   * The four clicked views are held here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners after the fragment's fields are nulled.
   */
  private View viewTvGetCode;

  private View viewIvRegisterEye;

  private View viewBtRegister;

  private View viewTvLogin;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from the description string, if the layout has
    // no view with this id; castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once; every listener passes the clicked
    // view, so onClick tells the four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three fields have no click handler, so each is found and cast in one call and not kept
    // for unbind.
    target.mEtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'mEtRegisterAccount'", EditText.class);
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_eye, "field 'mIvRegisterEye' and method 'onClick'");
    target.mIvRegisterEye = Utils.castView(view, R.id.iv_register_eye, "field 'mIvRegisterEye'", ImageView.class);
    viewIvRegisterEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'mBtRegister' and method 'onClick'");
    target.mBtRegister = Utils.castView(view, R.id.bt_register, "field 'mBtRegister'", Button.class);
    viewBtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Resources come from the bound root view's context.
    Context context = source.getContext();
    // The colour and the string are read once at bind time and are not views, so unbind leaves
    // them in place.
    target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mStrGetCode = context.getResources().getString(R.string.text_get_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views so they are not held after
    // its view is gone.
    target.mTvGetCode = null;
    target.mEtRegisterAccount = null;
    target.mEtRegisterPassword = null;
    target.mEtRegisterCode = null;
    target.mIvRegisterEye = null;
    target.mBtRegister = null;
    target.mTvLogin = null;

    // Each anonymous listener holds the target, so removing it from the saved view stops the view
    // from keeping the fragment reachable.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvRegisterEye.setOnClickListener(null);
    viewIvRegisterEye = null;
    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
