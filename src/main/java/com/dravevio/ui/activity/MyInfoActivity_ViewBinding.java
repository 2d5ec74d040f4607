/*
 * Connects a MyInfoActivity to its layout through ButterKnife. The constructor stores four display
 * views in the activity's fields: the title, the avatar, the phone and the name. It then attaches
 * debounced listeners to three clickable views (the back arrow, the name row and the avatar row),
 * and all three call the activity's single onClick. The binding holds those three views so
 * unbind() can detach the listeners after nulling the activity's fields.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds MyInfoActivity's title, avatar, phone and name views and sends clicks on the back arrow,
 * the name row and the avatar row to its onClick.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View backView;

  /**
   * The name row is clickable but not stored in the activity, so the binding keeps it for
   * unbind().
   */
  private View nameRowView;

  /**
   * Same as the name row: kept only to remove its listener later.
   */
  private View avatarRowView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The decor view only holds the layout after setContentView, so this must run afterwards.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw immediately if an id is missing or a view has another type, naming the field
    // concerned.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // All three listeners route to one onClick, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    nameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    avatarRowView = view;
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
    MyInfoActivity target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvName = null;

    // Each listener is detached before its view reference is dropped, so none keeps the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    nameRowView.setOnClickListener(null);
    nameRowView = null;
    avatarRowView.setOnClickListener(null);
    avatarRowView = null;
  }
}
