/*
 * Connects a CateRelatedFragment to its inflated layout. The constructor finds the empty-state
 * container, the refresh layout and the recycler view by id and writes them into the fragment's
 * fields, and it also loads the no-more text from resources. unbind clears the view fields and can
 * run only once.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class CateRelatedFragment_ViewBinding implements Unbinder {
  private CateRelatedFragment target;

  @UiThread
  public CateRelatedFragment_ViewBinding(CateRelatedFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view there has another type.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mSmrfRelated = Utils.findRequiredViewAsType(source, R.id.smrf_related, "field 'mSmrfRelated'", SmartRefreshLayout.class);
    target.mRcvRelated = Utils.findRequiredViewAsType(source, R.id.rcv_related, "field 'mRcvRelated'", RecyclerView.class);

    Context context = source.getContext();
    target.mStrNoMore = context.getResources().getString(R.string.load_more_no_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRelatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEmpty = null;
    target.mSmrfRelated = null;
    target.mRcvRelated = null;
  }
}
