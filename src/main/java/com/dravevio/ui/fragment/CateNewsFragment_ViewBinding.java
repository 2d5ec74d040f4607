/*
 * Binds the news fragment's three views and its no-more string from an inflated view, and clears
 * the view fields again on unbind.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class CateNewsFragment_ViewBinding implements Unbinder {
  private CateNewsFragment target;

  @UiThread
  public CateNewsFragment_ViewBinding(CateNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must contain all three ids.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", 
        LinearLayout.class);
    target.mSmrfNews = Utils.findRequiredViewAsType(source, R.id.smrf_news, "field 'mSmrfNews'", 
        SmartRefreshLayout.class);
    target.mGvNews = Utils.findRequiredViewAsType(source, R.id.gv_news, "field 'mGvNews'", 
        GridView.class);
    Context context = source.getContext();
    target.mStrNoMore = context.getResources().getString(R.string.load_more_no_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateNewsFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; the string field keeps its value.
    target.mLlEmpty = null;
    target.mSmrfNews = null;
    target.mGvNews = null;
  }
}
