/*
 * Connects a ChangeNameActivity to its inflated layout with ButterKnife. The constructor finds the
 * name EditText and the title TextView and stores them in the activity's fields. It also attaches
 * debounced listeners to two clickable views, and both forward to the activity's single onClick.
 * The binding keeps those two views itself, so unbind() can later detach their listeners and null
 * the activity's fields; unbind() therefore depends on the constructor having completed.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds ChangeNameActivity's name field and title and sends clicks on the back arrow and the
 * commit button to its onClick.
 */
public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  /**
   * Kept only so unbind() can remove its listener; the activity has no field for this view.
   */
  private View backView;

  private View commitView;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // Both listeners call the same onClick, so the activity tells back and commit apart by the id
    // of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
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
    ChangeNameActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
