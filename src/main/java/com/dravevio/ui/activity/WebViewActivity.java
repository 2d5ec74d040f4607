/*
 * Shows a web page whose address comes from the "url" intent extra, with DOM storage and
 * JavaScript enabled. A WebChromeClient drives a progress bar and copies the page title into the
 * header as loading proceeds. The activity finishes at once if the extra is missing or empty.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.pb_web_progress)
    ProgressBar mPbWeb;
    @BindView(R.id.wv_activity)
    WebView mWvActivity;

    /**
     * Called repeatedly while the page loads. The bar hides once progress reaches 100, and each
     * call copies any non-empty title, so the header ends up showing the latest title the page
     * reports.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mPbWeb.setProgress(newProgress);
            if (newProgress == 100) {
                mPbWeb.setVisibility(View.GONE);
            }

            String title = view.getTitle();
            if (title != null) {
                if (title.length() > 0) {
                    mTvTitle.setText(title);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Shown before loading starts, so progress is visible from the first callback.
        mPbWeb.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // A null intent, a null url or an empty url ends the activity before anything loads.
        if (intent == null) {
            finish();
            return;
        }
        String url = intent.getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        if (url.length() == 0) {
            finish();
            return;
        }


        WebSettings webSettings = mWvActivity.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Render the page in software
        mWvActivity.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The chrome client is set before loadUrl so it receives the first progress callbacks.
        mWvActivity.setWebChromeClient(mWebChromeClient);
        mWvActivity.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal state before the activity itself is torn down by
        // super.onDestroy.
        mWvActivity.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_top_bar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
        }
    }
}
