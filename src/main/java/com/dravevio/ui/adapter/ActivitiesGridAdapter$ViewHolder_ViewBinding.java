/*
 * Binds an ActivitiesGridAdapter.ViewHolder to the views of its grid cell. The constructor looks
 * up the image, date and title views by id and stores them in the holder's fields. unbind sets
 * those fields back to null. It also clears target, so a second unbind throws.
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

public class ActivitiesGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesGridAdapter.ViewHolder target;

  @UiThread
  public ActivitiesGridAdapter$ViewHolder_ViewBinding(ActivitiesGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_activities_img, "field 'mIvImg'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_activities_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvDate = null;
    target.mTvTitle = null;
  }
}
