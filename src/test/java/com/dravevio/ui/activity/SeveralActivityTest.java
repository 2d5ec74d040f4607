/*
 * Tests SeveralActivity, which chooses what to list from the type extra of its intent. start
 * builds the screen with that extra and runs setup inside TestApi.await, so the list request sent
 * while the screen is created has answered before rows are read. The course test checks a
 * two-column grid, titles in server order, that load-more stays idle, and that a tapped row opens
 * CourseActivity. The posts test checks five rows and that a row opens WebViewActivity on the
 * post's URL. A missing type finishes the screen.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.CoursesListEvent;
import com.dravevio.eventbus.event.PostsListEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** SeveralActivity, the see-all lists of courses and posts (seed: stubs/server/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class SeveralActivityTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    private static SeveralActivity start(String type, Class<?> event) {
        Intent intent = new Intent().putExtra("type", type);
        ActivityController<SeveralActivity> controller = Robolectric.buildActivity(SeveralActivity.class, intent);
        // event must be the class the chosen type's list request posts, or the await watches for
        // the wrong answer.
        TestApi.await(event, controller::setup);
        return controller.get();
    }

    @Test
    public void allCoursesInTwoColumnsOpenTheCourse() {
        SeveralActivity activity = start("course", CoursesListEvent.class);
        RecyclerView grid = activity.findViewById(R.id.rcv_several_activity);

        assertEquals("全部课程", ((TextView) activity.findViewById(R.id.tv_cate_title)).getText().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("HTML 与 CSS 入门", "JavaScript 实战", "企业官网建站方案", "Python 数据分析",
                "统计学基础", "Android 开发入门"), Lists.texts(grid, R.id.tv_several_title));
        // All six came on page 1, so pulling up at the end asks for no further page.
        SmartRefreshLayout refresh = activity.findViewById(R.id.smrf_several_activity);
        Lists.pull(refresh, -300);
        assertFalse(refresh.isLoading());

        // Child 1 is the second course in the order above, so its id must be 2.
        grid.getChildAt(1).performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("courseId"));
    }

    @Test
    public void allPostsOpenThePostPage() {
        SeveralActivity activity = start("posts", PostsListEvent.class);
        RecyclerView grid = activity.findViewById(R.id.rcv_several_activity);

        assertEquals("全部资讯", ((TextView) activity.findViewById(R.id.tv_cate_title)).getText().toString());
        assertEquals(5, Lists.texts(grid, R.id.tv_several_title).size());
        assertEquals("浏览器新特性一览", Lists.texts(grid, R.id.tv_several_title).get(0));

        grid.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the URL is checked, so the host part is left open.
        assertTrue(page.getStringExtra("url").endsWith("/posts/1"));
    }

    @Test
    public void noTypeClosesTheScreen() {
        // With no extras at all, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SeveralActivity.class).setup().get().isFinishing());
    }
}
