/*
 * Looks up CateMainFragment's list and empty-text views in the inflated layout, stores them in the
 * fragment's fields, and nulls them on unbind. Only the fragment is kept, and a missing id or a
 * view of the wrong type throws from the constructor.
 */
package com.dravevio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds CateMainFragment's list and empty text from its inflated layout.
 */
public class CateMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private CateMainFragment target;

  @UiThread
  public CateMainFragment_ViewBinding(CateMainFragment target, View source) {
    this.target = target;

    // The list is looked up first, so a missing list id throws before the empty text is set.
    target.mRvCateMain = Utils.findRequiredViewAsType(source, R.id.rcv_cate_main, "field 'mRvCateMain'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCateMain = null;
    target.mTvEmpty = null;
  }
}
