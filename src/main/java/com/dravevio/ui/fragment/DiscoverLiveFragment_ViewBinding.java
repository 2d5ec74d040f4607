/*
 * Connects DiscoverLiveFragment's annotated fields to its layout. The constructor finds the empty
 * view, refresh layout and recycler by id through Butter Knife's required-view lookup, which fails
 * if an id is absent or has another type. It also reads the no-more string once from the
 * resources.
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

public class DiscoverLiveFragment_ViewBinding implements Unbinder {
  private DiscoverLiveFragment target;

  @UiThread
  public DiscoverLiveFragment_ViewBinding(DiscoverLiveFragment target, View source) {
    this.target = target;

    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mSmrfLive = Utils.findRequiredViewAsType(source, R.id.smrf_discover_live, "field 'mSmrfLive'", SmartRefreshLayout.class);
    target.mRcvLive = Utils.findRequiredViewAsType(source, R.id.rcv_discover_live, "field 'mRcvLive'", RecyclerView.class);

    Context context = source.getContext();
    target.mStrNoMore = context.getResources().getString(R.string.load_more_no_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the check above and throws; after that only the
    // three view fields are cleared, and mStrNoMore keeps its value.
    this.target = null;

    target.mLlEmpty = null;
    target.mSmrfLive = null;
    target.mRcvLive = null;
  }
}
