/*
 * Binds CourseActivity's four view fields to views found by id in a source view, which defaults to
 * the window's decor view, and clears them again on unbind. Each lookup passes the field's name to
 * Utils.findRequiredViewAsType as the description for its error message. unbind works only once:
 * it nulls the stored target, and any later call throws IllegalStateException.
 */
package com.dravevio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    target.mLlCourseVp = Utils.findRequiredViewAsType(source, R.id.ll_course_view_pager, "field 'mLlCourseVp'", LinearLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.mTlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'mTlCourse'", TabLayout.class);
    target.mVpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'mVpCourse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.mLlCourseVp = null;
    target.mAliyunVodPlayerView = null;
    target.mTlCourse = null;
    target.mVpCourse = null;
  }
}
