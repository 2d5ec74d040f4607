/*
 * Finds the photo ImageView under a grid cell by id and stores it on the cell's holder. unbind
 * drops it again and refuses a second call.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Fills the ViewHolder's photo field from the row view, and clears it on unbind.
 */
public class CreateMomentPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateMomentPhotoAdapter.ViewHolder target;

  @UiThread
  public CreateMomentPhotoAdapter$ViewHolder_ViewBinding(CreateMomentPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_create_moment_photo, "field 'mIvPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMomentPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a second unbind throws at the check above.
    this.target = null;

    target.mIvPhoto = null;
  }
}
