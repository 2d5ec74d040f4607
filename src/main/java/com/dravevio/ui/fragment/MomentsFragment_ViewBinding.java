/*
 * Connects a MomentsFragment to its inflated layout: the constructor fills the fragment's view
 * fields, wires the create button's click to onClick, and loads the no-more string. unbind clears
 * the view fields and the click listener.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravevio.R;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  private View momentCreateView;

  @UiThread
  public MomentsFragment_ViewBinding(final MomentsFragment target, View source) {
    this.target = target;

    View view;
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // One lookup serves both the field and the click binding. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_moment_create, "field 'mIvMomentCreate' and method 'onClick'");
    target.mIvMomentCreate = Utils.castView(view, R.id.iv_moment_create, "field 'mIvMomentCreate'", ImageView.class);
    momentCreateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcvMoments = Utils.findRequiredViewAsType(source, R.id.rcv_moments, "field 'mRcvMoments'", RecyclerView.class);
    target.mSmrfMoments = Utils.findRequiredViewAsType(source, R.id.smrf_moments, "field 'mSmrfMoments'", RefreshLayout.class);

    Context context = source.getContext();
    target.mStrNoMore = context.getResources().getString(R.string.load_more_no_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsFragment target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEmpty = null;
    target.mIvMomentCreate = null;
    target.mRcvMoments = null;
    target.mSmrfMoments = null;

    momentCreateView.setOnClickListener(null);
    momentCreateView = null;
  }
}
