/*
 * Looks up the creator and content TextViews for CommentsRcvAdapter's holder under the inflated
 * item_moment_comment row, and releases them on unbind. A missing or wrongly typed view makes
 * binding throw.
 */
package com.dravevio.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Fills the holder's two view fields from the inflated row and sets them back to null on unbind.
 */
public class CommentsRcvAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentsRcvAdapter.CommentViewHolder target;

  @UiThread
  public CommentsRcvAdapter$CommentViewHolder_ViewBinding(CommentsRcvAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_comment_creator, "field 'mTvCreator'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsRcvAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail the check above.
    this.target = null;

    target.mTvCreator = null;
    target.mTvContent = null;
  }
}
