/*
 * Gives KnowledgeRcvHolder its nested RecyclerView and its title TextView, both found by id under
 * the inflated row, and clears the two holder fields again on unbind.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Both views are required: binding throws if either id is missing or has the wrong view type.
 */
public class CateRelatedRcvAdapter$KnowledgeRcvHolder_ViewBinding implements Unbinder {
  private CateRelatedRcvAdapter.KnowledgeRcvHolder target;

  @UiThread
  public CateRelatedRcvAdapter$KnowledgeRcvHolder_ViewBinding(
      CateRelatedRcvAdapter.KnowledgeRcvHolder target, View source) {
    this.target = target;

    // The ids are the same ones RelatedRcvHolder uses, because both holders inflate
    // layout_cate_main_course.
    target.mRvKnowledge = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvKnowledge'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRelatedRcvAdapter.KnowledgeRcvHolder target = this.target;
    // The first unbind nulls target, so any later call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvKnowledge = null;
    target.mTvTitle = null;
  }
}
