/*
 * Drives MyFollowActivity end to end under Robolectric. A logged-in member follows teacher 2 and
 * course 4 through MainModel. The screen is then built while the test waits for both list events,
 * and each tab's first row is checked and tapped to see which screen and id it starts. After
 * another member logs in, a pull-to-refresh on each tab of the same open screen must empty the
 * list and show the empty view. The controller field is shared with tearDown, which destroys the
 * screen so it stops receiving bus events in later tests.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCourseFollowCreateBean;
import com.dravevio.bean.request.RqTeacherFollowCreateBean;
import com.dravevio.bean.response.RpTeacherFollowCreateBean;
import com.dravevio.eventbus.event.CourseFollowCreateEvent;
import com.dravevio.eventbus.event.CourseFollowListEvent;
import com.dravevio.eventbus.event.TeacherFollowListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.MyFollowPageAdapter;
import com.dravevio.ui.fragment.MomentsFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** MyFollowActivity against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    /**
     * Set only when the test builds the screen; it stays null otherwise, which tearDown checks
     * before destroying.
     */
    private ActivityController<MyFollowActivity> controller;
    private MyFollowActivity activity;

    /** The bus outlives a test, so the screen is destroyed and unregisters. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The first row of tab `tab`, its name checked, tapped; the screen it opened. */
    private Intent tapFirstRow(int tab, String name) {
        ViewPager pager = activity.findViewById(R.id.vp_my_follow);
        // Reaches the fragment the pager adapter holds for that tab, so a tab's list is read
        // without switching the pager to it.
        RecyclerView rows = ((MyFollowPageAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rcv_my_follow);
        // Position 0 must already be laid out; findViewHolderForAdapterPosition returns null
        // otherwise and the dereference fails.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_item_me_follow_name)).getText().toString());
        row.performClick();
        // Idling the main looper runs whatever the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the click started nothing, in which case the caller's getComponent fails.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheFollowedTeachersAndCoursesAndOpensThem() {
        TestApi.login();
        // Each follow is awaited so both exist on the server before the screen asks for its lists.
        TestApi.await(RpTeacherFollowCreateBean.class, () -> MainModel.teacherFollowCreate(new RqTeacherFollowCreateBean("2")));
        TestApi.await(CourseFollowCreateEvent.class, () -> MainModel.courseFollowCreate(new RqCourseFollowCreateBean("4")));

        // The awaits are nested so setup runs inside both: the screen's two list requests go out
        // during setup, and the test continues only after both events arrive.
        TestApi.await(CourseFollowListEvent.class, () -> TestApi.await(TeacherFollowListEvent.class,
                () -> controller = Robolectric.buildActivity(MyFollowActivity.class).setup()));
        activity = controller.get();

        TabLayout tabs = activity.findViewById(R.id.tl_my_follow);
        assertEquals("大咖", tabs.getTabAt(0).getText().toString());
        assertEquals("课程", tabs.getTabAt(1).getText().toString());
        // Tab 0 holds followed teachers and tab 1 holds courses; the extras must carry the ids
        // followed above.
        Intent teacher = tapFirstRow(0, "李静");
        assertEquals(TeacherActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getStringExtra("teacherId"));
        Intent course = tapFirstRow(1, "Python 数据分析");
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("courseId"));

        // Another member, who follows nothing, refreshes both tabs: the rows go.
        TestApi.login();
        ViewPager pager = activity.findViewById(R.id.vp_my_follow);
        Class<?>[] lists = {TeacherFollowListEvent.class, CourseFollowListEvent.class};
        // lists[tab] pairs each tab index with the event its refresh posts, so the array order
        // must match the tab order.
        for (int tab = 0; tab < lists.length; tab++) {
            View page = ((MyFollowPageAdapter) pager.getAdapter()).getItem(tab).getView();
            // A drag from 100 to 400 through MomentsFragmentTest.pull triggers the refresh; the
            // await returns once that tab's list event lands.
            TestApi.await(lists[tab], () -> MomentsFragmentTest.pull(page.findViewById(R.id.smrf_my_follow), 100, 400));
            // Zero items and a visible empty view show the old rows were replaced, not kept.
            assertEquals(0, ((RecyclerView) page.findViewById(R.id.rcv_my_follow)).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        }
    }
}
