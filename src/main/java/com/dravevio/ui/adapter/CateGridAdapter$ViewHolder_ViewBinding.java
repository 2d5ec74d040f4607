/*
 * Binds a CateGridAdapter.ViewHolder to its category cell. The constructor finds the text view and
 * the image view by id and stores them in the holder's tv and iv fields. unbind sets both back to
 * null and clears target, so a second call throws.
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

public class CateGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateGridAdapter.ViewHolder target;

  @UiThread
  public CateGridAdapter$ViewHolder_ViewBinding(CateGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_category_item, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_category_item, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
