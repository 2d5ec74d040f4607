/*
 * Wires a MomentsViewHolder to the views inside one inflated moment row, and later removes that
 * wiring. The constructor looks up each required view by id under the given root view, casts it to
 * the field's type and stores it on the holder. Four clickable views also get a debouncing click
 * listener that forwards to the holder's single onClick method. Those four views are kept in
 * fields here so that unbind can detach their listeners. unbind clears the holder's view fields
 * and those listeners, and it may run only once: a second call throws IllegalStateException.
 */
package com.dravevio.ui.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;
import com.dravevio.ui.view.MultiImageView;

public class MomentsRcvAdapter$MomentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that is how a repeated unbind
   * is detected.
   */
  private MomentsRcvAdapter.MomentsViewHolder target;

  /**
   * Comment button view, kept only so unbind can remove its click listener.
   */
  private View view2131230898;

  /**
   * Tip button view, kept so unbind can remove its click listener.
   */
  private View view2131230900;

  /**
   * Share button view, kept so unbind can remove its click listener.
   */
  private View view2131230899;

  /**
   * See-all row view, kept so unbind can remove its click listener.
   */
  private View view2131230964;

  @UiThread
  public MomentsRcvAdapter$MomentsViewHolder_ViewBinding(
      final MomentsRcvAdapter.MomentsViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has another type. A layout that drops one of these ids therefore breaks holder
    // construction.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mTvCreatedTime'", TextView.class);
    target.mTvCreatedLocation = Utils.findRequiredViewAsType(source, R.id.tv_created_location, "field 'mTvCreatedLocation'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mNglAttachments = Utils.findRequiredViewAsType(source, R.id.ngl_attachments, "field 'mNglAttachments'", MultiImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_action_comment, "field 'mIvActionComment' and method 'onClick'");
    target.mIvActionComment = Utils.castView(view, R.id.iv_action_comment, "field 'mIvActionComment'", ImageView.class);
    view2131230898 = view;
    // All four clickable views forward to the same target.onClick, which tells them apart by view
    // id. The debouncing base class suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_tip, "field 'mIvActionTip' and method 'onClick'");
    target.mIvActionTip = Utils.castView(view, R.id.iv_action_tip, "field 'mIvActionTip'", ImageView.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_share, "field 'mIvActionShare' and method 'onClick'");
    target.mIvActionShare = Utils.castView(view, R.id.iv_action_share, "field 'mIvActionShare'", ImageView.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    target.mTvTipList = Utils.findRequiredViewAsType(source, R.id.tv_tip_list, "field 'mTvTipList'", TextView.class);
    target.mLlComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'mLlComments'", LinearLayout.class);
    target.mTvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'mTvCommentsCount'", TextView.class);
    target.mRcvComments = Utils.findRequiredViewAsType(source, R.id.rcv_comments, "field 'mRcvComments'", RecyclerView.class);
    // The see-all row has no field on the holder; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_moments_see_all, "method 'onClick'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    // The see-all text is read from resources once, when the row is created.
    target.mStrSeeAll = context.getResources().getString(R.string.text_see_all);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsRcvAdapter.MomentsViewHolder target = this.target;
    // target is cleared before anything else, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views. mStrSeeAll is a plain string and is left
    // as it is.
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvCreatedTime = null;
    target.mTvCreatedLocation = null;
    target.mTvContent = null;
    target.mNglAttachments = null;
    target.mIvActionComment = null;
    target.mIvActionTip = null;
    target.mIvActionShare = null;
    target.mLlTips = null;
    target.mTvTipList = null;
    target.mLlComments = null;
    target.mTvCommentsCount = null;
    target.mRcvComments = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous listener objects.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
