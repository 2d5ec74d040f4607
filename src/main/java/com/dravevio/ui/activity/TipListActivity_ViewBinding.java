/*
 * Connects a TipListActivity to its layout with ButterKnife. The constructor stores the
 * RecyclerView, the SmartRefreshLayout, the title and the empty-state container in the activity's
 * fields. It then attaches a debounced listener to the back arrow that calls onClick. unbind()
 * nulls those four fields and detaches the listener using the back view the binding kept.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

/**
 * Binds TipListActivity's list, refresh layout, title and empty view, and routes back-button clicks to
 * its onClick. unbind() clears them again.
 */
public class TipListActivity_ViewBinding implements Unbinder {
  private TipListActivity target;

  /**
   * Held only for unbind(), since the activity keeps no reference to the back arrow.
   */
  private View backView;

  @UiThread
  public TipListActivity_ViewBinding(TipListActivity target) {
    // Uses the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipListActivity_ViewBinding(final TipListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, with the field named in the message.
    target.mRcvTipList = Utils.findRequiredViewAsType(source, R.id.rcv_tip_list, "field 'mRcvTipList'", RecyclerView.class);
    target.mSmrfTipList = Utils.findRequiredViewAsType(source, R.id.smrf_tip_list, "field 'mSmrfTipList'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // Taps are debounced through a flag shared by all such listeners, so rapid repeats are
    // dropped.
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
    // A second call finds null here and throws.
    TipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTipList = null;
    target.mSmrfTipList = null;
    target.mTvTitle = null;
    target.mLlEmpty = null;

    // Detaching the listener releases its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
