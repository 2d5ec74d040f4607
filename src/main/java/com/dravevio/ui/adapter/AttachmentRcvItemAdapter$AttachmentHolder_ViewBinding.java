/*
 * Binds an AttachmentRcvItemAdapter.AttachmentHolder to its item view. The ll_attachment
 * LinearLayout is looked up once, stored as mLlAttachment and given a click listener that calls
 * the holder's onClick. The icon, title and teacher views are filled by id. unbind clears all four
 * fields, takes the listener off the clickable view and forgets that view. A second unbind throws.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

public class AttachmentRcvItemAdapter$AttachmentHolder_ViewBinding implements Unbinder {
  private AttachmentRcvItemAdapter.AttachmentHolder target;

  private View viewLlAttachment;

  @UiThread
  public AttachmentRcvItemAdapter$AttachmentHolder_ViewBinding(
      final AttachmentRcvItemAdapter.AttachmentHolder target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split so one View serves both as the field and as the click
    // source. The message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_attachment, "field 'mLlAttachment' and method 'onClick'");
    target.mLlAttachment = Utils.castView(view, R.id.ll_attachment, "field 'mLlAttachment'", LinearLayout.class);
    // Saved so unbind removes the listener from this exact view.
    viewLlAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAttachment = Utils.findRequiredViewAsType(source, R.id.iv_item_cate_main_attachment, "field 'mIvAttachment'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_title, "field 'mTvTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_teacher, "field 'mTvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentRcvItemAdapter.AttachmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAttachment = null;
    target.mIvAttachment = null;
    target.mTvTitle = null;
    target.mTvTeacher = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    viewLlAttachment.setOnClickListener(null);
    viewLlAttachment = null;
  }
}
