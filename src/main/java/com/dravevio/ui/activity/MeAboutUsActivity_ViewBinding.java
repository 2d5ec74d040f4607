/*
 * Connects a MeAboutUsActivity to its layout using ButterKnife. The constructor stores the title
 * and version TextViews and the logo ImageView in the activity's fields. It then attaches a
 * debounced listener to the back arrow that calls onClick. unbind() nulls those three fields and
 * removes the listener through the back view the binding kept.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds MeAboutUsActivity's title, version text and logo, and sends back-button clicks to its
 * onClick.
 */
public class MeAboutUsActivity_ViewBinding implements Unbinder {
  private MeAboutUsActivity target;

  /**
   * The activity has no field for the back arrow, so it is held here so that unbind() can reach
   * it.
   */
  private View backView;

  @UiThread
  public MeAboutUsActivity_ViewBinding(MeAboutUsActivity target) {
    // Requires the content view to be set already, because lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAboutUsActivity_ViewBinding(final MeAboutUsActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id or the type does not match the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAboutUsActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mIvLogo = null;

    // Clearing the listener releases the activity captured by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
