/*
 * Connects a CommentListActivity to its layout through ButterKnife. The constructor looks up the
 * title, the empty-state container, the RecyclerView, the SmartRefreshLayout and the comment
 * EditText and stores each in the activity. It then attaches debounced listeners to the send view
 * and the back arrow, and both call the activity's onClick. unbind() reverses the work: it nulls
 * those five fields and detaches both listeners, using the two views the binding kept for that
 * purpose.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravevio.R;

/**
 * Binds CommentListActivity's title, list, refresh layout, empty view and bottom box, and routes
 * the send and back clicks to its onClick. unbind() clears them again.
 */
public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * The activity holds no reference to this view, so the binding keeps it for unbind().
   */
  private View createView;

  private View backView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the decor view as the search root, which only contains the layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws at bind time if its id is missing from the layout, so a layout change
    // fails here rather than as a later NullPointerException.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRcvCommentList = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'mRcvCommentList'", RecyclerView.class);
    target.mSmrfCommentList = Utils.findRequiredViewAsType(source, R.id.smrf_comment_list, "field 'mSmrfCommentList'", SmartRefreshLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment_pop_up_edit, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_pop_up_create, "method 'onClick'");
    createView = view;
    // ButterKnife's debouncing listeners share one enabled flag across all instances, so a second
    // tap on either view is ignored until the first has been handled and the flag is re-enabled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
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
    // The local copy lets this.target be cleared before the activity's fields are reset, which is
    // what makes a repeated call throw.
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlEmpty = null;
    target.mRcvCommentList = null;
    target.mSmrfCommentList = null;
    target.mEtComment = null;

    // Removing the listener also releases the anonymous listener's captured reference to the
    // activity.
    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
