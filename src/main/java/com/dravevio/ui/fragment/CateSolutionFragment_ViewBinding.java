/*
 * Connects a CateSolutionFragment to its layout. The constructor writes the refresh layout and the
 * recycler view into the fragment's fields and loads the no-more text from resources, and unbind
 * nulls the two view fields.
 */
package com.dravevio.ui.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

public class CateSolutionFragment_ViewBinding implements Unbinder {
  private CateSolutionFragment target;

  @UiThread
  public CateSolutionFragment_ViewBinding(CateSolutionFragment target, View source) {
    this.target = target;

    target.mSmrfSolution = Utils.findRequiredViewAsType(source, R.id.smrf_solution, "field 'mSmrfSolution'", SmartRefreshLayout.class);
    target.mRcvSolution = Utils.findRequiredViewAsType(source, R.id.rcv_solution_course, "field 'mRcvSolution'", RecyclerView.class);

    Context context = source.getContext();
    // The string is read through the source view's context, and unbind leaves it set.
    target.mStrNoMore = context.getResources().getString(R.string.load_more_no_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSolutionFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmrfSolution = null;
    target.mRcvSolution = null;
  }
}
