/*
 * Looks up the image, title and source views of one grid cell and assigns them to a
 * CateNewsGridAdapter ViewHolder. unbind nulls those three fields and throws if the binding was
 * already cleared. The adapter binds a holder once, for each newly inflated cell view.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

public class CateNewsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateNewsGridAdapter.ViewHolder target;

  @UiThread
  public CateNewsGridAdapter$ViewHolder_ViewBinding(CateNewsGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view is not an ImageView.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_several_image, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_several_title, "field 'mTvTitle'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_several_from, "field 'mTvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateNewsGridAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvFrom = null;
  }
}
