/*
 * Looks up the banner view in a banner row's layout and assigns it to BannerViewHolder.mBanner.
 * unbind clears that field and throws IllegalStateException if it is called a second time.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.youth.banner.Banner;

public class CateSolutionAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CateSolutionAdapter.BannerViewHolder target;

  @UiThread
  public CateSolutionAdapter$BannerViewHolder_ViewBinding(CateSolutionAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the layout lacks banner_home or if that view is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSolutionAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
