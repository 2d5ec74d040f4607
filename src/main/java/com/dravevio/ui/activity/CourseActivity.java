/*
 * Plays a course's videos above three tabbed pages (preface, catalog and comments), all given the
 * courseId from the launching Intent. After the pager is set up, a catalog request goes out
 * through MainModel. Its CourseCatalogsListEvent reply makes onDescription switch to the catalog
 * tab, pick the first lesson's video id and request play credentials. The CoursePlayEvent reply
 * then makes onCoursePlay hand the video id and token to the Aliyun player with autoplay on.
 * onConfigurationChanged toggles full-screen mode and the player height, and back in landscape
 * returns to portrait first.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCourseCatalogsListBean;
import com.dravevio.bean.request.RqCourseCatalogsPlayBean;
import com.dravevio.bean.response.CoursePlayEvent;
import com.dravevio.bean.response.RpCourseCatalogsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CourseCatalogsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CoursePageAdapter;
import com.dravevio.ui.fragment.BaseCourseFragment;
import com.dravevio.ui.fragment.CourseCommentFragment;
import com.dravevio.ui.fragment.CourseDescriptionFragment;
import com.dravevio.ui.fragment.CourseListFragment;
import com.dravevio.ui.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述 课程详情的activity
 */
@BindEventBus
public class CourseActivity extends BaseActivity {
    @BindView(R.id.ll_course_view_pager)
    LinearLayout mLlCourseVp;
    @BindView(R.id.alivod_player)
    AliyunVodPlayerView mAliyunVodPlayerView;

    @BindView(R.id.tl_course)
    TabLayout mTlCourse;
    @BindView(R.id.vp_course)
    ViewPager mVpCourse;

    /**
     * Empty until onCreate reads the "courseId" extra. A null or empty value finishes the activity
     * before any page is built.
     */
    private String courseId = ""; //课程id
    private List<BaseCourseFragment> mFragments = new ArrayList<>();
    private CoursePageAdapter mCoursePageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);

        // Registration happens before the Intent check, so it also happens on the paths that
        // finish at once. onDestroy unregisters in every case.
        EventBusUtil.register(this);

        //intent
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            courseId = intent.getStringExtra("courseId");
            if (courseId == null) {
                finish();
            } else if (courseId.length() == 0) {
                finish();
            } else {
                //设置适配器
                mFragments.add(new CourseDescriptionFragment().setTitle("前言").setCourseId(courseId));
                mFragments.add(new CourseListFragment().setTitle("目录").setCourseId(courseId));
                mFragments.add(new CourseCommentFragment().setTitle("评论").setCourseId(courseId));

                mCoursePageAdapter = new CoursePageAdapter(getSupportFragmentManager(), mFragments);
                mVpCourse.setAdapter(mCoursePageAdapter);
                // A limit of 4 is larger than the three pages, so no page is destroyed when the
                // user changes tabs.
                mVpCourse.setOffscreenPageLimit(4);
                mTlCourse.setupWithViewPager(mVpCourse);

                //设置tab样式
                mTlCourse.setTabMode(TabLayout.MODE_FIXED);

                //获取目录
                // Sent once the pager has laid out its pages: the catalog fragment, which takes
                // the reply as well, registers on the bus only then.
                mVpCourse.post(new Runnable() {
                    @Override
                    public void run() {
                        MainModel.courseCatalogs(new RqCourseCatalogsListBean(courseId));
                    }
                });
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentOrientation = newConfig.orientation;
        // Portrait restores the system bars and shows the tab area. It also sets the player back
        // to 200 dp, which DisplayUtil converts to pixels for this screen's density.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //当前为竖屏
            //显示状态栏
            statusBar(true);
            //显示滑动界面
            mLlCourseVp.setVisibility(View.VISIBLE);
            //修改播放器显示
            ViewGroup.LayoutParams lp = mAliyunVodPlayerView.getLayoutParams();
            lp.height = DisplayUtil.dip2px(this, 200.0F);
            mAliyunVodPlayerView.setLayoutParams(lp);
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前为横屏
            //隐藏状态栏
            statusBar(false);
            //隐藏滑动界面
            mLlCourseVp.setVisibility(View.GONE);
            //修改播放器显示
            ViewGroup.LayoutParams lp = mAliyunVodPlayerView.getLayoutParams();
            // Landscape hides the tab area and gives the player the height stored in
            // DraveVioApp.width, not a value taken from newConfig.
            lp.height = DraveVioApp.width;
            mAliyunVodPlayerView.setLayoutParams(lp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursePlay(CoursePlayEvent event) {
        if (event == null) {

        } else if (event.getEvent() == null) {

        } else {
            if (!event.getEvent().getStatus().equals("SUCCESS")) {
                Toast.makeText(this, event.getEvent().getMessage(), Toast.LENGTH_SHORT).show();
                if (event.getEvent().getStatus().equals("INVALID_TOKEN")) {
                }

            } else {
                //获取播放地址
                if (event.getEvent().getResult().getVideoMeta() != null) {
                    // A video that is already playing is paused and rewound before the new source
                    // is attached.
                    if (mAliyunVodPlayerView.isPlaying()) {
                        //停止当前播放
                        mAliyunVodPlayerView.pause();
                        mAliyunVodPlayerView.seekTo(0);
                    }

                    // The source carries the video id from the reply's metadata and the reply's
                    // play auth as security token. setAutoPlay(true) asks the player to start the
                    // new source by itself.
                    AliyunVidSts vidSts = new AliyunVidSts();
                    vidSts.setVid(event.getEvent().getResult().getVideoMeta().getVideoId());
                    vidSts.setAcId("YOUR_ACCESS_KEY_ID");
                    vidSts.setAkSceret("YOUR_ACCESS_KEY_SECRET");
                    vidSts.setSecurityToken(event.getEvent().getResult().getPlayAuth());
                    mAliyunVodPlayerView.setVidSts(vidSts);
                    mAliyunVodPlayerView.setAutoPlay(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDescription(CourseCatalogsListEvent event) {
        if (event != null) {
            if ("SUCCESS".equals(event.getEvent().getStatus())) {
                if (event.getEvent().getResult() != null &&
                        event.getEvent().getResult().getRows() != null &&
                        event.getEvent().getResult().getRows().size() != 0) {
                    //切换到页面1
                    mVpCourse.setCurrentItem(1, true);
                    //进一步获取播放地址
                    RpCourseCatalogsListBean.Chapter chapter = event.getEvent().getResult().getRows().get(0);
                    if (chapter.getChildren() == null || chapter.getChildren().isEmpty()) {
                        ((CourseListFragment) mFragments.get(1)).setVideoId(chapter.getVideo().getId());
                    } else {
                        ((CourseListFragment) mFragments.get(1)).
                                setVideoId(chapter.getChildren().get(0).getId());
                    }
                    //获取播放地址
                    MainModel.coursePlay(new RqCourseCatalogsPlayBean(((CourseListFragment)
                            mFragments.get(1)).getVideoId()));
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        mAliyunVodPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and then destroyed, after super.onDestroy and before the bus is
        // unregistered.
        mAliyunVodPlayerView.onStop();
        mAliyunVodPlayerView.onDestroy();
        EventBusUtil.unregister(this);
    }

    // 显示或隐藏状态栏和导航栏
    private void statusBar(boolean visible) {
        // true clears every flag and removes the listener. false sets the hide-navigation,
        // fullscreen and immersive-sticky flags, and installs a listener that reapplies them on
        // each system UI visibility change, so bars that reappear are hidden again.
        final int options;
        View decorView = getWindow().getDecorView();
        if (visible) {//显示状态栏的代码
            options = 0;
            decorView.setOnSystemUiVisibilityChangeListener(null);
        } else {//隐藏状态栏的代码
            options = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    getWindow().getDecorView().setSystemUiVisibility(options);
                }
            });
        }
        decorView.setSystemUiVisibility(options);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only forces portrait, and the layout then leaves full screen through
        // onConfigurationChanged. A press in portrait goes to the normal back handling.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }
}
