/*
 * Fills the knowledge-list row holder's view fields by looking each id up in the row view, and
 * routes clicks on the row container to the holder's `onClick` method. The clicked view is
 * remembered so that `unbind` can remove the listener as well as null the fields. `unbind` may run
 * only once.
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

public class KnowledgeRcvAdapter$KnowledgeHolder_ViewBinding implements Unbinder {
  private KnowledgeRcvAdapter.KnowledgeHolder target;

  /**
   * Kept only so that `unbind` can detach the click listener set in the constructor.
   */
  private View mClickedView;

  @UiThread
  public KnowledgeRcvAdapter$KnowledgeHolder_ViewBinding(
      final KnowledgeRcvAdapter.KnowledgeHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves both as a field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.ll_item_rcv_course, "field 'mLlCourse' and method 'onClick'");
    target.mLlCourse = Utils.castView(view, R.id.ll_item_rcv_course, "field 'mLlCourse'", LinearLayout.class);
    mClickedView = view;
    // ButterKnife's `DebouncingOnClickListener` drops rapid repeat clicks before forwarding the
    // view to `target.onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_item_cate_main_course, "field 'mIvCourse'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_title, "field 'mTvTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_teacher, "field 'mTvTeacher'", TextView.class);
    target.mLlComments = Utils.findRequiredViewAsType(source, R.id.ll_item_course_comments, "field 'mLlComments'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_comment, "field 'mTvComment'", TextView.class);
    target.mLlWatched = Utils.findRequiredViewAsType(source, R.id.ll_item_course_watched, "field 'mLlWatched'", LinearLayout.class);
    target.mTvWatch = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_main_watch, "field 'mTvWatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeRcvAdapter.KnowledgeHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCourse = null;
    target.mIvCourse = null;
    target.mTvTitle = null;
    target.mTvTeacher = null;
    target.mLlComments = null;
    target.mTvComment = null;
    target.mLlWatched = null;
    target.mTvWatch = null;

    // Removing the listener stops the view from holding the holder through the anonymous class
    // after unbinding.
    mClickedView.setOnClickListener(null);
    mClickedView = null;
  }
}
