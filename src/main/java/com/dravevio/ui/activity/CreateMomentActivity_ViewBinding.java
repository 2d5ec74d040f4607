/*
 * Connects a CreateMomentActivity to its layout through ButterKnife. The constructor stores the
 * content EditText and the CateGridView of photos in the activity's fields. It then attaches
 * debounced listeners to the post and cancel views, and both forward to the activity's onClick.
 * The binding keeps those two views so unbind() can detach the listeners and null the fields
 * again.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.dravevio.ui.view.CateGridView;

/**
 * Binds CreateMomentActivity's text box and photo grid, and routes the post and cancel clicks to
 * its onClick. unbind() clears them again.
 */
public class CreateMomentActivity_ViewBinding implements Unbinder {
  private CreateMomentActivity target;

  /**
   * Kept so unbind() can clear its listener; the activity has no field pointing at it.
   */
  private View postView;

  private View cancelView;

  @UiThread
  public CreateMomentActivity_ViewBinding(CreateMomentActivity target) {
    // The decor view is searched, so setContentView must have been called on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMomentActivity_ViewBinding(final CreateMomentActivity target, View source) {
    this.target = target;

    View view;
    // Throws on a missing id or a type mismatch, naming the field in the message.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_moment_create_content, "field 'mEtContent'", EditText.class);
    target.mGvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", CateGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_moment_create_post, "method 'onClick'");
    postView = view;
    // Post and cancel share onClick; the activity separates them by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moment_create_cancel, "method 'onClick'");
    cancelView = view;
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
    CreateMomentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mGvPhotos = null;

    // Detaching listeners drops their captured reference to the activity.
    postView.setOnClickListener(null);
    postView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
