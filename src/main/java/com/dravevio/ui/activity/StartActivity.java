/*
 * Splash screen that also shows a first-run swipe guide. onCreate hides the system bars, stores
 * the screen size in static fields of DraveVioApp, and checks the stored "FirstStart" value. An
 * empty value shows a ViewPager guide with a dot indicator. Otherwise the screen goes straight to
 * endIntroduction, which saves "FirstStart" = "hide", shows the splash image, and posts mRunnable
 * to open MainActivity after 500 ms. onPause cancels the pending launch. onResume cancels it and
 * posts it again once the static needGuide flag shows the guide is over, so the launch happens
 * only while the screen is in front.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.ui.adapter.StartViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.vp_start)
    ViewPager mVpStart;
    @BindView(R.id.ll_dots)
    LinearLayout mLlDots;

    /**
     * Sets both the number of dots (TOTAL_PAGES - 1 = 2) and the page index (2) whose settling
     * ends the guide.
     */
    private int TOTAL_PAGES = 3;
    private int state = -1;
    private Handler mHandler = new Handler();
    private List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Static, so it is shared by every instance. onCreate resets it to true, and it turns false
     * once the guide is skipped or reaches its last page.
     */
    private static boolean needGuide = true;
    /**
     * Opens MainActivity, finishes this screen and swaps the default transition for a fade.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen flags are applied before super.onCreate and before the layout is set.
        hideBottomUIMenu();
        needGuide = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Screen size in pixels is stored in static fields of DraveVioApp.
        DraveVioApp.width = getResources().getDisplayMetrics().widthPixels;
        DraveVioApp.height = getResources().getDisplayMetrics().heightPixels;

        // An empty stored value means the guide has not been completed yet.
        if (DraveVioApp.getValue("FirstStart").length() == 0) {
            mImageViews.add(new ImageView(this));
            mImageViews.add(new ImageView(this));
            mImageViews.add(new ImageView(this));
            mImageViews.add(new ImageView(this));
            mIvStart.setVisibility(View.GONE);
            mLlDots.setVisibility(View.VISIBLE);
            mVpStart.setVisibility(View.VISIBLE);

            mVpStart.setAdapter(new StartViewPagerAdapter(mImageViews));

            mVpStart.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d("onPageScrolled", "position : " + position + " ; positionOffset : " + positionOffset);
                    // Fires when the pager rests on index 2 with almost no offset. With
                    // TOTAL_PAGES 3, reaching the third page ends the guide.
                    if (position == TOTAL_PAGES - 1 && positionOffset < 0.00000001) {
                        needGuide = false;
                        endIntroduction();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Pages 0 and 1 clear both dots and then highlight the dot at the current
                    // position. Page 2 and beyond hide the dot row entirely.
                    if (position < TOTAL_PAGES - 1) {
                        mLlDots.setVisibility(View.VISIBLE);
                        for (int i = 0; i < TOTAL_PAGES - 1; i++) {
                            mLlDots.getChildAt(i).findViewById(R.id.v_dot)
                                    .setBackgroundResource(R.drawable.dot_normal);
                        }
                        mLlDots.getChildAt(position).findViewById(R.id.v_dot)
                                .setBackgroundResource(R.drawable.dot_selected);
                    } else {
                        mLlDots.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Clears any dots from the layout file and inflates exactly TOTAL_PAGES - 1 of them.
            // This must come before the first-dot selection below.
            mLlDots.removeAllViews();
            for (int i = 0; i < TOTAL_PAGES - 1; i++) {
                mLlDots.addView(LayoutInflater.from(this).inflate(R.layout.item_dot, mLlDots, false));
            }

            // The first dot is highlighted at start, because onPageSelected is not called for the
            // initial page.
            if (mLlDots.getChildCount() > 0) {
                mLlDots.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            }

        } else {
            needGuide = false;
            endIntroduction();
        }
    }

    private void endIntroduction() {
        // Saved so the next launch skips the guide. The saved value only has to be non-empty.
        DraveVioApp.setValue("FirstStart", "hide");
        mVpStart.setVisibility(View.GONE);
        mIvStart.setVisibility(View.VISIBLE);
        // Shows the splash image for 500 ms before the runnable opens the main screen.
        mHandler.postDelayed(mRunnable, 500);
    }

    private void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        //监听
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending launch is removed first, so resuming never leaves two launches queued.
        mHandler.removeCallbacks(mRunnable);
        // Once the guide is over, resuming restarts the 500 ms countdown that onPause cancelled.
        // When the guide was skipped in onCreate, this replaces the post made there.
        if (!needGuide) {
            endIntroduction();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending launch so MainActivity is not opened while this screen is in the
        // background.
        mHandler.removeCallbacks(mRunnable);
    }
}
