/*
 * Binds the image and text views of an attachment row into an AttachmentHolder and later clears
 * them. The constructor finds each view by its id inside the row's source view and stores it,
 * cast, in the holder's field. unbind then sets both fields back to null.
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

public class TeacherMomentRcvAdapter$AttachmentHolder_ViewBinding implements Unbinder {
  private TeacherMomentRcvAdapter.AttachmentHolder target;

  @UiThread
  public TeacherMomentRcvAdapter$AttachmentHolder_ViewBinding(TeacherMomentRcvAdapter.AttachmentHolder target,
      View source) {
    this.target = target;

    target.mIvAttachment = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_moment_img, "field 'mIvAttachment'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_teacher_moment_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMomentRcvAdapter.AttachmentHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAttachment = null;
    target.mTvContent = null;
  }
}
