/*
 * Looks up WebViewActivity's title, progress bar and WebView under a root view and stores them in
 * the activity's fields. It keeps the back view in backView so unbind can detach its listener.
 * Binding through the activity alone uses the decor view as root, so the content view must already
 * be set. Each required lookup throws if its id is missing or has the wrong type.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.R;

/**
 * Binds the title, the progress bar and the WebView, and sends back-button clicks to
 * WebViewActivity.onClick.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvTitle'", TextView.class);
    target.mPbWeb = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'mPbWeb'", ProgressBar.class);
    target.mWvActivity = Utils.findRequiredViewAsType(source, R.id.wv_activity, "field 'mWvActivity'", WebView.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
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
    WebViewActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPbWeb = null;
    target.mWvActivity = null;

    // Detaching the listener releases the anonymous listener's reference to target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
