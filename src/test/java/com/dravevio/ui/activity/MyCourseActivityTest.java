/*
 * Checks the screen listing the member's course orders, built directly with Robolectric's
 * ActivityController. One test creates orders through the API and pays each by calling
 * MainActivity.payV2 with PaidPayTask shadowed. It then opens the screen and pages through it with
 * pullUp, which sends a synthetic upward drag to the refresh layout. The controller field lets
 * tearDown take the screen through pause, stop and destroy.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCourseOrdersCreateBean;
import com.dravevio.bean.response.RpMomentTipCreateAliBean;
import com.dravevio.eventbus.event.CourseOrdersListEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.http.ApiFactory;
import com.dravevio.ui.fragment.MomentsFragmentTest;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** MyCourseActivity against the school API stand-in: the member's paid course orders. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    /**
     * Stays null until open() runs, and tearDown skips it in that case.
     */
    private ActivityController<MyCourseActivity> controller;
    private MyCourseActivity activity;

    @Before
    public void setUp() {
        TestApi.login();
    }

    /** The bus outlives a test, so the screen is destroyed and unregisters. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MomentsFragmentTest.destroyStarted();
    }

    private void open() {
        // setup() creates, starts and resumes the screen, and await blocks until its first
        // CourseOrdersListEvent, so the list is filled before any assertion.
        TestApi.await(CourseOrdersListEvent.class,
                () -> controller = Robolectric.buildActivity(MyCourseActivity.class).setup());
        activity = controller.get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rcv_my_course_activity);
    }

    /** Drags the list up past its end, as a finger asking for the next page. */
    private void pullUp() {
        // Scrolling to the last row first puts the list at its end, where a further upward drag
        // means load more.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.smrf_my_course_activity);
        // All four events share one timestamp at x 100, and y goes 300, 100, 0, then lifts, which
        // makes a 300-pixel upward drag.
        long now = SystemClock.uptimeMillis();
        float[] ys = {300, 100, 0, 0};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    @Config(shadows = MainSubscribersTest.PaidPayTask.class)
    public void listsThePaidOrdersPageByPageAndOpensTheirCourse() throws IOException {
        // Eleven orders of one course, all paid once made (a paid course takes no new order), each
        // paid as MainActivity pays an order.
        RqCourseOrdersCreateBean order = new RqCourseOrdersCreateBean();
        // Course 4 at 39 with payment mode 2 is ordered eleven times, so the list needs a second
        // page: ten rows, then eleven.
        order.setCourseId("4");
        order.setAmount(new BigDecimal("39"));
        order.setPaymentMode(2);
        List<RpMomentTipCreateAliBean> orders = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Each create returns the order's pay data, kept so it can be paid through
            // MainActivity below.
            orders.add(ApiFactory.getSightApi().courseOrdersCreateAli(order).blockingFirst().getResult());
        }
        DraveVioApp.setValue("FirstStart", "hide");
        MainActivity main = MomentsFragmentTest.start(MainActivity.class, null);
        for (RpMomentTipCreateAliBean paid : orders) {
            // With PaidPayTask in force each payV2 ends paid, and waiting for each update event
            // keeps the payments one at a time.
            TestApi.await(MomentTipsUpdateEvent.class, () -> main.payV2(paid));
        }
        open();
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        // A failed page is asked for again by the next pull.
        TestApi.server().stop();
        // The finally block restarts the server even if the wait fails, so the retry and later
        // tests have it.
        try {
            TestApi.await(CourseOrdersListEvent.class, this::pullUp);
        } finally {
            TestApi.server().restart();
        }
        // The retry brings the eleventh row, which shows the failed page was not taken as loaded.
        TestApi.await(CourseOrdersListEvent.class, this::pullUp);
        assertEquals(11, list().getAdapter().getItemCount());
        // Row 10 is scrolled in and laid out first, because findViewHolderForAdapterPosition
        // returns null for a row with no bound holder.
        list().scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list().findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Python 数据分析", ((TextView) row.findViewById(R.id.tv_item_me_follow_name)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the started intent instead of launching it, so its target and extra
        // can be read.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4", started.getStringExtra("courseId"));

        // Another member, who has no orders, refreshes: the rows go.
        TestApi.login();
        // Pulling from 100 to 400 refreshes from the first page for the new member.
        TestApi.await(CourseOrdersListEvent.class,
                () -> MomentsFragmentTest.pull(activity.findViewById(R.id.smrf_my_course_activity), 100, 400));
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void noOrdersLeaveTheEmptyView() {
        // The member from setUp's login has made no orders, so the list stays empty.
        open();
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }
}
