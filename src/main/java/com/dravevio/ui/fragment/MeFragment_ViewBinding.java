/*
 * Binds MeFragment's profile header, the Me list and the location row. The login text, settings
 * icon and location row each get a debouncing listener that calls the same onClick, which tells
 * them apart by the view passed in. Each clicked view is kept here so its listener can still be
 * removed after the fragment's fields are nulled, and any missing id or wrongly typed view throws
 * from the constructor.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binder for MeFragment. The constructor fills the views and wires the settings, login and
 * location clicks to onClick; unbind clears the fields and the listeners again.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Kept apart from mIvSetting because unbind nulls the fragment's field first; the next two
   * fields serve the login text and location row the same way.
   */
  private View mIvMeSettingView;

  private View mTvLoginView;

  private View mLlMeLocationView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView, from the circleimageview library, or the type check
    // throws.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // One lookup feeds both castView and the listener, so field and listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    mTvLoginView = view;
    // The debouncing listener drops a rapid second tap, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings icon is wired the same way as the login text.
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_me_setting, "field 'mIvSetting'", ImageView.class);
    mIvMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the location text are plain fields with no listener.
    target.mRcvMe = Utils.findRequiredViewAsType(source, R.id.rcv_me, "field 'mRcvMe'", RecyclerView.class);
    target.mTvUserLocate = Utils.findRequiredViewAsType(source, R.id.tv_user_locate, "field 'mTvUserLocate'", TextView.class);
    // The whole location row is the click target, not just mTvUserLocate inside it.
    view = Utils.findRequiredView(source, R.id.ll_me_location, "field 'mLlLocation' and method 'onClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_me_location, "field 'mLlLocation'", LinearLayout.class);
    mLlMeLocationView = view;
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
    MeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvLogin = null;
    target.mIvSetting = null;
    target.mRcvMe = null;
    target.mTvUserLocate = null;
    target.mLlLocation = null;

    // Each listener holds the fragment, so it is taken off the saved view as well as the field
    // being cleared.
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    mIvMeSettingView.setOnClickListener(null);
    mIvMeSettingView = null;
    mLlMeLocationView.setOnClickListener(null);
    mLlMeLocationView = null;
  }
}
