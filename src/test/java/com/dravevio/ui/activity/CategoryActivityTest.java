/*
 * Drives CategoryActivity under Robolectric through its four tabs. Each test checks what a tab
 * lists from the seeded data of TestApi's server, and which screen a tap opens. Every test first
 * calls start, which builds the activity with a category id and a teacher id and runs its setup
 * inside a wait for each named event class. tab then selects a tab, idles the main looper and
 * finds the fragment of the given type. The controller and activity fields are set by start and
 * read by every other helper, so start must come before tab, click or assertOpened, and tearDown
 * destroys the controller of the last start.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.IsTeacherFollowedEvent;
import com.dravevio.eventbus.event.KnowledgeListEvent;
import com.dravevio.eventbus.event.PostsListEvent;
import com.dravevio.eventbus.event.RelatedCourseListEvent;
import com.dravevio.eventbus.event.SolutionAdsListEvent;
import com.dravevio.eventbus.event.SolutionCourseListEvent;
import com.dravevio.ui.fragment.CateMainFragment;
import com.dravevio.ui.fragment.CateNewsFragment;
import com.dravevio.ui.fragment.CateRelatedFragment;
import com.dravevio.ui.fragment.CateSolutionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** CategoryActivity's four tabs against the school API stand-in's seed (category 1: 前端开发). */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Replaced by each start call; tearDown only destroys the one left by the last start, which is
     * why noTeacherIdClosesTheScreen destroys its first screen by hand.
     */
    private ActivityController<CategoryActivity> controller;
    private CategoryActivity activity;

    @Before
    public void setUp() {
        // Called before any activity exists, for its effect on TestApi's server; the returned
        // value is not kept here.
        TestApi.server();
        // MainActivity stores the screen size that the rows size their images by.
        DraveVioApp.width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Both values come from the Robolectric application's display metrics, so they match the
        // screen the activity is laid out on.
        DraveVioApp.height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    @After
    public void tearDown() {
        // Steps the activity out in lifecycle order, pause before stop before destroy.
        controller.pause().stop().destroy();
    }

    /** Starts the screen and idles until each of the events has arrived. */
    private void start(String cateId, String teacherId, Class<?>... events) {
        // The teacherId extra is put even when it is null or empty, which is how
        // noTeacherIdClosesTheScreen reaches those cases; the title the screen shows is asserted
        // to differ from this name extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("name", "分类").putExtra("cateId", cateId).putExtra("teacherId", teacherId);
        controller = Robolectric.buildActivity(CategoryActivity.class, intent);
        // Builds the call from the inside out: run starts as setup, and each loop pass wraps the
        // previous runnable in TestApi.await for one event, so the last class given ends up
        // outermost. With events A and B, run becomes await(B, () -> await(A, setup)), so setup
        // runs inside both waits; with no events, setup runs with no wait at all.
        Runnable run = controller::setup;
        for (Class<?> event : events) {
            // The lambda cannot capture run itself, since the loop reassigns it, so each pass
            // copies the current runnable into this effectively final local.
            Runnable inner = run;
            run = () -> TestApi.await(event, inner);
        }
        run.run();
        // Read only after setup has run, so activity is the created and resumed instance.
        activity = controller.get();
    }

    /** Selects the tab and returns its page's view, laid out. */
    private View tab(int position, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tl_category)).getTabAt(position).select();
        // Runs the work queued by the tab selection so the page's fragment exists and has laid out
        // its view before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches every fragment the manager holds, not just the one on screen, and returns the
        // view of the first instance of the requested type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test with the fragment's class name when no fragment of that type is found.
        throw new AssertionError(type.getSimpleName());
    }

    /** The nested list in the row at the position of the outer list. */
    private static RecyclerView inner(RecyclerView outer, int position) {
        // RecyclerView returns a null holder for a row that is not laid out, so the outer row must
        // be on screen; this is why the main-tab test scrolls to row 2 before reading it.
        return outer.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rcv_cate_main_course);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Like inner, this needs the row at position bound and laid out, and the view with that id
        // inside it must be a TextView.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        // The click runs synchronously, so any screen it opens is already queued for assertOpened
        // when this returns.
        view.performClick();
        // Runs ButterKnife's re-enabling of clicks, which later clicks need.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpened(Class<?> screen, String key, String value) {
        // Takes the next started intent off Robolectric's queue, so consecutive calls check
        // screens in the order the clicks opened them.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(key));
    }

    /** Drags a finger down over the refresh layout, which reloads page 1. */
    private static void pullDown(View refresh) {
        // All four events share this down time, and each later event is stamped 20 ms after the
        // one before.
        long down = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves to 130 and then to 400, and lifts at 400: a
        // 300-pixel drag downward at a fixed x of 100.
        float[] ys = {100, 130, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each obtained event is recycled once dispatched, which returns it to the MotionEvent
            // pool.
            event.recycle();
        }
    }

    @Test
    public void mainTabShowsTheTeacherAndOpensCoursesAndTheTeacher() {
        // Only the teacher's follow-state reply is awaited around setup before the header is read.
        start("1", "1", IsTeacherFollowedEvent.class);
        assertEquals("前端开发", ((TextView) activity.findViewById(R.id.tv_cate_title)).getText().toString());
        RecyclerView main = tab(0, CateMainFragment.class).findViewById(R.id.rcv_cate_main);
        // Row 0 of the main list is the teacher header; rows 1 and 2 each hold a nested list that
        // inner reads.
        View header = main.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王明", ((TextView) header.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("关注", ((TextView) header.findViewById(R.id.tv_teacher_follow)).getText().toString());
        RecyclerView courses = inner(main, 1);
        // The seed gives category 1 four courses in the first nested list.
        assertEquals(4, courses.getAdapter().getItemCount());
        assertEquals("HTML 与 CSS 入门", text(courses, 0, R.id.tv_item_cate_main_title));

        click(courses.findViewHolderForAdapterPosition(0).itemView);
        // The first course row opens CourseActivity with courseId 1.
        assertOpened(CourseActivity.class, "courseId", "1");
        // The header's see-all link opens TeacherActivity with the teacherId passed to start.
        click(header.findViewById(R.id.ll_see_all));
        assertOpened(TeacherActivity.class, "teacherId", "1");
        // Row 2 may lie below the screen, so the list scrolls to it and the looper idles to bind
        // it before inner looks up its holder.
        main.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HTML 讲义", text(inner(main, 2), 0, R.id.tv_item_cate_main_title));
    }

    @Test
    public void mainTabFollowsAndUnfollowsTheTeacher() {
        // Logging in before start lets the follow taps go out for a signed-in member.
        TestApi.login();
        start("1", "1", IsTeacherFollowedEvent.class);
        RecyclerView main = tab(0, CateMainFragment.class).findViewById(R.id.rcv_cate_main);
        TextView follow = main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_teacher_follow);

        // Each tap is wrapped in a wait for the follow-state reply, so the toast and label are
        // read only after that reply has updated them; the second tap undoes the first.
        TestApi.await(IsTeacherFollowedEvent.class, () -> click(follow));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", follow.getText().toString());
        TestApi.await(IsTeacherFollowedEvent.class, () -> click(follow));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void relatedTabListsCoursesAndKnowledgeAndOpensAPost() {
        // Both replies are awaited because the related tab shows one nested list fed by each.
        start("1", "1", RelatedCourseListEvent.class, KnowledgeListEvent.class);
        View page = tab(1, CateRelatedFragment.class);
        RecyclerView related = page.findViewById(R.id.rcv_related);
        // Row 0 of the related list nests the knowledge items, and row 1 nests the related
        // courses.
        RecyclerView knowledge = inner(related, 0);
        assertEquals(1, knowledge.getAdapter().getItemCount());
        // Knowledge category 17 for category 1.
        assertEquals("CSS 盒模型", text(knowledge, 0, R.id.tv_item_cate_main_title));
        RecyclerView courses = inner(related, 1);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("JavaScript 实战", text(courses, 0, R.id.tv_related_course_title));

        // Pulling down reloads page 1, which replaces the courses.
        TestApi.await(RelatedCourseListEvent.class, () -> pullDown(page.findViewById(R.id.smrf_related)));
        // The holder is looked up again after the reload, because row 1 may have been rebound to a
        // new nested list.
        courses = inner(related, 1);
        // Still one course after the reload, so page 1 replaced the list rather than adding to it.
        assertEquals(1, courses.getAdapter().getItemCount());

        // A knowledge item opens WebViewActivity with that post's url.
        click(knowledge.findViewHolderForAdapterPosition(0).itemView);
        assertOpened(WebViewActivity.class, "url", "http://api.school.example/posts/3");
        // The course opens from a tap on its image view, not on the row itself.
        click(courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_related_course_img));
        assertOpened(CourseActivity.class, "courseId", "2");
    }

    @Test
    public void solutionTabShowsTheAdsAndCourses() {
        // The ads and the courses come from separate replies, and both are awaited before the tab
        // is read.
        start("1", "1", SolutionAdsListEvent.class, SolutionCourseListEvent.class);
        RecyclerView solution = tab(2, CateSolutionFragment.class).findViewById(R.id.rcv_solution_course);
        // Two rows: row 0 holds the ad banner and row 1 the single solution course.
        assertEquals(2, solution.getAdapter().getItemCount());
        assertEquals("企业官网建站方案", text(solution, 1, R.id.tv_solution_course_title));

        ViewGroup banner = solution.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_home);
        // Taps the first child of the banner's first child, the view this test treats as the first
        // ad; that opens WebViewActivity with the ad's page.
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertOpened(WebViewActivity.class, "url", "https://www.school.example/solutions/web");
        click(solution.findViewHolderForAdapterPosition(1).itemView);
        // The course row opens CourseActivity with courseId 3.
        assertOpened(CourseActivity.class, "courseId", "3");
    }

    @Test
    public void solutionTabWithoutCoursesShowsTheEmptyRow() {
        // Category 2 has no solution courses.
        start("2", "2", SolutionAdsListEvent.class, SolutionCourseListEvent.class);
        RecyclerView solution = tab(2, CateSolutionFragment.class).findViewById(R.id.rcv_solution_course);
        // The count is still two without courses: the banner row, plus a row whose text is the
        // text_empty string instead of a course.
        assertEquals(2, solution.getAdapter().getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_empty),
                ((TextView) solution.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }

    @Test
    public void newsTabListsThePostsAndOpensOne() {
        start("1", "1", PostsListEvent.class);
        View page = tab(3, CateNewsFragment.class);
        GridView news = page.findViewById(R.id.gv_news);
        // The seed gives one post, and the empty view stays hidden while the grid has items.
        assertEquals(1, news.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());

        // Pulling down reloads page 1, which replaces the list.
        TestApi.await(PostsListEvent.class, () -> pullDown(page.findViewById(R.id.smrf_news)));
        // Still one post after the reload, so page 1 replaced the grid's items instead of adding
        // to them.
        assertEquals(1, news.getAdapter().getCount());

        // performItemClick goes through the grid's item-click listener for position 0 with id 0.
        news.performItemClick(news.getChildAt(0), 0, 0);
        assertOpened(WebViewActivity.class, "url", "http://api.school.example/posts/1");
    }

    @Test
    public void noTeacherIdClosesTheScreen() {
        // No event is awaited here; with a null teacherId the activity is already finishing once
        // setup returns.
        start("1", null);
        assertTrue(activity.isFinishing());
        // The first screen is closed by hand before start replaces the controller, since the After
        // method only destroys the last one.
        tearDown();
        // An empty teacherId ends the screen the same way as a missing one.
        start("1", "");
        assertTrue(activity.isFinishing());
    }
}
