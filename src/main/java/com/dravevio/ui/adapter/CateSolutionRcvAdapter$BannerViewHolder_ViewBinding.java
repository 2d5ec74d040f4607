/*
 * Finds the banner view in a row's layout and stores it in BannerViewHolder.mBanner; unbind clears
 * it again. unbind works only once, because it sets target to null and a second call throws.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.youth.banner.Banner;

public class CateSolutionRcvAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CateSolutionRcvAdapter.BannerViewHolder target;

  @UiThread
  public CateSolutionRcvAdapter$BannerViewHolder_ViewBinding(CateSolutionRcvAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not a Banner; the quoted field
    // name appears in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSolutionRcvAdapter.BannerViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
