/*
 * Shows an about screen. It binds its views, resizes the logo from DraveVioApp.width while keeping
 * the layout's height-to-width ratio, and fills in the version text and title; tapping the back
 * icon closes it.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.ui.utils.VersionUtil;

public class MeAboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_about_us);
        ButterKnife.bind(this);
        /*LOGO图片大小*/
        ViewGroup.LayoutParams layoutParams = mIvLogo.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // The new width is two fifths of DraveVioApp.width, and the height scales the layout's
        // height by the same factor as the width. With DraveVioApp.width 1080 and a 200 by 100
        // logo, the width becomes 432 and the height becomes 432 * 100 / 200 = 216, in integer
        // steps.
        layoutParams.width = DraveVioApp.width * 2 / 5;
        layoutParams.height = DraveVioApp.width * 2 / 5 * height / width;

        /*版本号*/
        mTvVersion.setText("版本号" + VersionUtil.getAppVersion(this, "com.dravevio"));
        /*标题*/
        mTvTitle.setText("关于我们");
    }

    @OnClick(R.id.iv_top_bar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
