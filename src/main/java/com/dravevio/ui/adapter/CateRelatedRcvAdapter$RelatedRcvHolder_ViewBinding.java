/*
 * Gives RelatedRcvHolder the inner course list and the title view, both looked up under the row it
 * inflated, and puts the holder's two fields back to null when the binding is released.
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
public class CateRelatedRcvAdapter$RelatedRcvHolder_ViewBinding implements Unbinder {
  private CateRelatedRcvAdapter.RelatedRcvHolder target;

  @UiThread
  public CateRelatedRcvAdapter$RelatedRcvHolder_ViewBinding(
      CateRelatedRcvAdapter.RelatedRcvHolder target, View source) {
    this.target = target;

    // The ids match KnowledgeRcvHolder's, because both rows come from layout_cate_main_course.
    target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main_course, "field 'mRvRelated'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_main_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRelatedRcvAdapter.RelatedRcvHolder target = this.target;
    // Guards against a double unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRelated = null;
    target.mTvTitle = null;
  }
}
