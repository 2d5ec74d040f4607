/*
 * Fills MyCourseActivity's view fields from a root view and wires the back icon to the activity's
 * onClick; unbind undoes both. The one-argument constructor searches from the window's decor view.
 * After the first unbind, target is null, so a second call throws.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target,
      View source) {
    this.target = target;

    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mSmrfMyCourse = Utils.findRequiredViewAsType(source, R.id.smrf_my_course_activity, "field 'mSmrfMyCourse'", SmartRefreshLayout.class);
    target.mRcvMyCourse = Utils.findRequiredViewAsType(source, R.id.rcv_my_course_activity, "field 'mRcvMyCourse'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous one
    // and passes the rest on to target.onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEmpty = null;
    target.mTvTitle = null;
    target.mSmrfMyCourse = null;
    target.mRcvMyCourse = null;

    // Detaching the listener drops its hold on the activity, which it reaches through the captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
