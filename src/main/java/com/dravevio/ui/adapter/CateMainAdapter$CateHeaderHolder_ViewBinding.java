/*
 * Connects a CateHeaderHolder to its inflated header view. The constructor looks up each required
 * child by id and stores it in the holder's fields. It also sends clicks on the follow label and
 * on the see-all row to the holder's single onClick. The two clickable views are kept in fields so
 * that unbind can detach their listeners. unbind clears everything and can succeed only once per
 * binding.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CateMainAdapter$CateHeaderHolder_ViewBinding implements Unbinder {
  private CateMainAdapter.CateHeaderHolder target;

  /**
   * Kept only so that unbind can remove the follow label's click listener.
   */
  private View view2131231246;

  /**
   * Kept only so that unbind can remove the see-all row's click listener.
   */
  private View view2131230966;

  @UiThread
  public CateMainAdapter$CateHeaderHolder_ViewBinding(final CateMainAdapter.CateHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_background, "field 'mIvBg'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    // This view is looked up as a plain View first because it is used both as the mTvFollow field
    // and as a click target. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_teacher_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_teacher_follow, "field 'mTvFollow'", TextView.class);
    view2131231246 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_teacher_description, "field 'mTvDescription'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_all, "method 'onClick'");
    view2131230966 = view;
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
    CateMainAdapter.CateHeaderHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mAvatar = null;
    target.mTvFollow = null;
    target.mTvDescription = null;
    target.mTvName = null;

    // Removing the listeners means these views no longer reach the holder through their anonymous
    // click callbacks.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
  }
}
