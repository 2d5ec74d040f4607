/*
 * Connects a VideoActivity to its layout with ButterKnife by storing the AliyunVodPlayerView in
 * the activity. There are no listeners, so unbind() only nulls that one field.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;

/**
 * Binds VideoActivity's player view, and clears it in unbind. Each binding can be unbound only
 * once.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not an AliyunVodPlayerView.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first is what lets a repeated call hit the exception.
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
  }
}
