/*
 * Connects a TeacherHeaderHolder to the teacher header's views: the constructor finds each view by
 * id, casts it to the field's type and stores it in the holder, and unbind sets every field back
 * to null. The follow button is also wired to the holder's onClick through a
 * DebouncingOnClickListener. Its view is kept in tvTeacherFollowView so that unbind can remove the
 * listener. A missing or mistyped view throws in the constructor, and calling unbind twice throws
 * IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherAdapter$TeacherHeaderHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherHeaderHolder target;

  /**
   * Kept apart from the holder's mTvFollow so the listener can still be detached in unbind after
   * the holder's fields are cleared.
   */
  private View tvTeacherFollowView;

  @UiThread
  public TeacherAdapter$TeacherHeaderHolder_ViewBinding(
      final TeacherAdapter.TeacherHeaderHolder target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_background, "field 'mIvBg'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
    // Found as a plain View first because it serves both as the click source and, after the cast
    // below, as the TextView field.
    View view = Utils.findRequiredView(source, R.id.tv_teacher_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_teacher_follow, "field 'mTvFollow'", TextView.class);
    tvTeacherFollowView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not send the follow request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_teacher_description, "field 'mLlDescription'", LinearLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_teacher_description, "field 'mTvDescription'", TextView.class);
    target.mLlLife = Utils.findRequiredViewAsType(source, R.id.ll_teacher_life, "field 'mLlLife'", LinearLayout.class);
    target.mTvLife = Utils.findRequiredViewAsType(source, R.id.tv_teacher_life, "field 'mTvLife'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mAvatar = null;
    target.mTvFollow = null;
    target.mLlDescription = null;
    target.mTvDescription = null;
    target.mLlLife = null;
    target.mTvLife = null;
    target.mTvName = null;

    // Removing the listener drops the anonymous class's hold on the holder.
    tvTeacherFollowView.setOnClickListener(null);
    tvTeacherFollowView = null;
  }
}
