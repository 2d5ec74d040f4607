/*
 * Connects an UpdatePasswordActivity to its layout through ButterKnife. The constructor stores the
 * old and new password EditTexts, the two eye ImageViews and the title in the activity. It then
 * attaches debounced listeners to four views (both eyes, the update button and the back arrow),
 * and each calls the activity's one onClick. The two eye icons are both fields and click targets,
 * so each is found once and then cast. unbind() nulls the five fields and detaches all four
 * listeners through the views the binding kept.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds UpdatePasswordActivity's two password fields, their eye icons and the title, and sends
 * clicks on the button, the back arrow and both eyes to its onClick.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept apart from mIvEyeOld because unbind() nulls the activity's field before it removes the
   * listener.
   */
  private View eyeOldView;

  private View eyeNewView;

  private View updateView;

  private View backView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // The decor view contains the layout only after setContentView, so binding must follow it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNew'", EditText.class);
    // The description names both the field and onClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_eye_old, "field 'mIvEyeOld' and method 'onClick'");
    // castView reuses the view already found and throws if it is not an ImageView.
    target.mIvEyeOld = Utils.castView(view, R.id.iv_eye_old, "field 'mIvEyeOld'", ImageView.class);
    eyeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_new, "field 'mIvEyeNew' and method 'onClick'");
    target.mIvEyeNew = Utils.castView(view, R.id.iv_eye_new, "field 'mIvEyeNew'", ImageView.class);
    eyeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound between the click targets; the order of lookups does not change the
    // result, because each one is independent.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    // The update button and the back arrow are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.bt_update_password, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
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
    UpdatePasswordActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOld = null;
    target.mEtNew = null;
    target.mIvEyeOld = null;
    target.mIvEyeNew = null;
    target.mTvTitle = null;

    // All four listeners are cleared, so no anonymous listener keeps the activity reachable.
    eyeOldView.setOnClickListener(null);
    eyeOldView = null;
    eyeNewView.setOnClickListener(null);
    eyeNewView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
