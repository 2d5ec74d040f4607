/*
 * Binds the related-course row's image and two text views from its inflated layout into a
 * RelatedCourseViewHolder, routes taps on the image to the holder's onClick, and undoes all of it
 * in unbind. The constructor must run once per holder before any of those fields is read, and
 * unbind may be called only once after that.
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

public class CateRelatedAdapter$RelatedCourseViewHolder_ViewBinding implements Unbinder {
  private CateRelatedAdapter.RelatedCourseViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was attached to.
   */
  private View relatedImgView;

  @UiThread
  public CateRelatedAdapter$RelatedCourseViewHolder_ViewBinding(
      final CateRelatedAdapter.RelatedCourseViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_related_course_img, "field 'mIvRelatedImg' and method 'onClick'");
    target.mIvRelatedImg = Utils.castView(view, R.id.iv_related_course_img, "field 'mIvRelatedImg'", ImageView.class);
    relatedImgView = view;
    // The debouncing wrapper filters rapid repeat taps, so a quick double tap does not open the
    // course twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRelatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_course_title, "field 'mTvRelatedTitle'", TextView.class);
    target.mTvRelatedTeacher = Utils.findRequiredViewAsType(source, R.id.tv_related_course_teacher, "field 'mTvRelatedTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRelatedAdapter.RelatedCourseViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRelatedImg = null;
    target.mTvRelatedTitle = null;
    target.mTvRelatedTeacher = null;

    relatedImgView.setOnClickListener(null);
    relatedImgView = null;
  }
}
