/*
 * Drives CourseActivity under Robolectric against TestApi's server: showing and playing a course,
 * following it, buying it, and paging, posting and deleting its comments. start builds and sets up
 * the activity, with or without a course id. Tests then either wait for a bus event through
 * TestApi.await or poll the views with idleUntil until the player, a label or a list reaches the
 * expected state. Several checks read the server back through MainModel requests (follow totals,
 * orders, comment totals) as well as the screen. The video the player was given is read by
 * reflection from a private field of the player view.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCourseCommentsCreateBean;
import com.dravevio.bean.request.RqCourseCommentsListBean;
import com.dravevio.bean.request.RqCourseFollowListBean;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.response.CoursePlayEvent;
import com.dravevio.bean.response.RpCourseCommentsListBean;
import com.dravevio.bean.response.RpCourseOrdersListBean;
import com.dravevio.eventbus.event.CourseCommentCreatedEvent;
import com.dravevio.eventbus.event.CourseCommentsListEvent;
import com.dravevio.eventbus.event.CourseFollowListEvent;
import com.dravevio.eventbus.event.CourseOrdersListEvent;
import com.dravevio.eventbus.event.CourseShowEvent;
import com.dravevio.eventbus.event.IsCourseFollowedEvent;
import com.dravevio.eventbus.event.MomentTipsCreateAliEvent;
import com.dravevio.model.MainModel;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CourseActivity with its description, catalog and comment tabs, against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    /**
     * Stays null when a test fails before start, which tearDown checks for.
     */
    private ActivityController<CourseActivity> controller;
    private CourseActivity activity;

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Runs what the taps left queued (ButterKnife re-enables clicks there), then closes the
        // screen, which would otherwise take the next test's bus events.
        shadowOf(Looper.getMainLooper()).idle();
        // Skips the lifecycle steps when no screen was ever started, so tearDown does not throw on
        // top of an earlier failure.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void start(String courseId) {
        // For a null id the extra is left out entirely, which is the case
        // aScreenWithoutACourseIdCloses checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        if (courseId != null) {
            intent.putExtra("courseId", courseId);
        }
        // setup takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * The generic return lets callers assign to any view type without a cast; a mismatched type
     * fails at the assignment with a ClassCastException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static void idleUntil(BooleanSupplier done) {
        // Passes a fixed description along with the condition to TestApi's polling helper.
        TestApi.idleUntil(done, "expected state");
    }

    private static Object field(Object of, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not its superclasses, so
        // the field must be declared there; setAccessible opens it even when it is private.
        Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    private AliyunVidSts played() throws Exception {
        // Reads the player view's private mVidSts, the source it was handed, so tests can check
        // the video id and token it received.
        return (AliyunVidSts) field(view(R.id.alivod_player), "mVidSts");
    }

    /** Starts the course and waits for its first lesson to play; returns the play reply. */
    private CoursePlayEvent startAndPlay(String courseId) throws InterruptedException {
        // start runs inside the wait, so the first play reply sent during setup is captured and
        // returned to the caller.
        CoursePlayEvent play = TestApi.await(CoursePlayEvent.class, () -> start(courseId));
        AliyunVodPlayerView player = view(R.id.alivod_player);
        TextView count = view(R.id.tv_course_desc_count);
        // Waits until the player reports playing and the description count has text, so both the
        // play reply and the course details have arrived.
        idleUntil(() -> player.isPlaying() && count.length() > 0);
        return play;
    }

    @Test
    public void aCourseShowsItsDescriptionOpensItsCatalogAndPlaysTheFirstLesson() throws Exception {
        TestApi.login();

        CoursePlayEvent play = startAndPlay("1");

        assertEquals("前端开发\n观看次数：1280", ((TextView) view(R.id.tv_course_desc_count)).getText().toString());
        assertEquals("HTML 与 CSS 入门从零写出第一个网页。", ((TextView) view(R.id.tv_course_desc_summary)).getText().toString());
        // Page 1 of the pager is current after start, and the first catalog group is expanded.
        assertEquals(1, ((ViewPager) view(R.id.vp_course)).getCurrentItem());
        assertTrue(((ExpandableListView) view(R.id.explv_courses)).isGroupExpanded(0));
        assertEquals("vod-html-1", played().getVid());
        // The token handed to the player must equal the play auth from the same reply startAndPlay
        // captured.
        assertEquals(play.getEvent().getResult().getPlayAuth(), field(played(), "securityToken"));
    }

    @Test
    public void aScreenWithoutACourseIdCloses() {
        start(null);

        // With no courseId extra, the activity is already finishing after setup.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChapterWithoutLessonsPlaysItsOwnVideo() throws Exception {
        TestApi.login();

        startAndPlay("4");

        // Course 4's first chapter has no lessons, so the chapter's own video id is what plays.
        assertEquals("vod-py-1", played().getVid());
    }

    @Test
    public void tappingALessonPlaysIt() throws Exception {
        TestApi.login();
        startAndPlay("1");
        ExpandableListView catalog = view(R.id.explv_courses);
        // Converts group 0, child 1 (the second lesson of the first chapter) into a flat list
        // position, which counts group rows as well as the children of expanded groups.
        int position = catalog.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));

        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted from the flat position.
        TestApi.await(CoursePlayEvent.class, () -> catalog.performItemClick(
                catalog.getChildAt(position - catalog.getFirstVisiblePosition()), position, 0));
        idleUntil(() -> ((AliyunVodPlayerView) view(R.id.alivod_player)).isPlaying());

        assertEquals("vod-html-2", played().getVid());
    }

    /**
     * Asks the server through MainModel for the course's follow list and returns its total, so the
     * count is checked apart from the label.
     */
    private int followsOfCourse(String courseId) {
        RqCourseFollowListBean follows = new RqCourseFollowListBean();
        follows.setCourseId(courseId);
        return TestApi.await(CourseFollowListEvent.class, () -> MainModel.courseFollowList(follows))
                .getEvent().getResult().getTotal();
    }

    @Test
    public void followAndUnfollowTheCourse() {
        TestApi.login();
        // Waits for the first follow-state reply, so the label reflects the server's state before
        // the first tap.
        TestApi.await(IsCourseFollowedEvent.class, () -> start("2"));
        TextView follow = view(R.id.tv_follow);

        // Each tap is awaited until the next follow-state reply; course 2 starts with no follow,
        // so the total goes from 1 back to 0.
        TestApi.await(IsCourseFollowedEvent.class, follow::performClick);
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(1, followsOfCourse("2"));

        TestApi.await(IsCourseFollowedEvent.class, follow::performClick);
        assertEquals("关注", follow.getText().toString());
        assertEquals(0, followsOfCourse("2"));
    }

    /**
     * Depth-first search that returns the first ListView met, checking a view before its children
     * and the children in index order; returns null when the tree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void buyingTheCourseCreatesAnUnpaidOrderForThePayment() throws Exception {
        TestApi.login();
        start("1");
        TextView buy = view(R.id.tv_buy);
        // Waits until the price reply has filled the buy label, since the tap needs a price to
        // build the payment menu.
        idleUntil(() -> buy.getText().toString().equals("￥9.9 购买课程"));

        buy.performClick();
        // The buy tap shows a dialog; the list of payment ways is found by searching that dialog's
        // decor view.
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView payments = listIn(menu.getWindow().getDecorView());
        assertEquals("微信", payments.getAdapter().getItem(0));
        assertEquals("支付宝", payments.getAdapter().getItem(1));
        // Picks the second item, at position 1 with id 1, and waits for the order reply.
        MomentTipsCreateAliEvent order = TestApi.await(MomentTipsCreateAliEvent.class,
                () -> payments.performItemClick(payments.getChildAt(1), 1, 1));

        // Choosing a payment way closes the menu.
        assertFalse(menu.isShowing());
        // The stand-in takes an order only for the course's price, here exactly 9.9.
        assertEquals("SUCCESS", order.getEvent().getStatus());
        // Reads the course's orders back from the server: the first row must be the order just
        // created, still at status 0, and the buy label still shows the price.
        RqCourseOrdersListBean orders = new RqCourseOrdersListBean();
        orders.setCourseId("1");
        RpCourseOrdersListBean.CourseOrderBean unpaid = TestApi.await(CourseOrdersListEvent.class,
                () -> MainModel.courseOrdersList(orders)).getEvent().getResult().getRows().get(0);
        assertEquals(order.getEvent().getResult().getId(), unpaid.getId());
        assertEquals(0, unpaid.getStatus());
        assertEquals("￥9.9 购买课程", buy.getText().toString());
    }

    @Test
    public void aCourseWithoutAPriceCannotBeBought() {
        // Only the course details reply is awaited, and the tap then comes with no price loaded.
        TestApi.await(CourseShowEvent.class, () -> start("99"));

        view(R.id.tv_buy).performClick();

        assertEquals("获取价格失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fetches page 1 with 10 per page and returns the server's total, not the number of rows on
     * that page.
     */
    private int commentsOnServer(String courseId) {
        return TestApi.await(CourseCommentsListEvent.class, () -> MainModel.courseCommentsList(
                new RqCourseCommentsListBean(courseId, 1, 10))).getEvent().getResult().getTotal();
    }

    /** Drags the comment list up past its end, as a finger pulls for more. */
    private void pullUp() {
        // The start point is 10 pixels above the bottom edge at mid width, so the layout must
        // already have a size; the finger then rises 200 pixels in two 100-pixel moves, 50 ms
        // apart, before lifting.
        View refresh = view(R.id.smrf_course_comments);
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    @Test
    public void theCommentTabPagesThroughTheComments() throws Exception {
        TestApi.login();
        // Adds comments until course 6 has at least 11, so one page of 10 leaves at least one more
        // to load; a larger total already on the server is kept as it is.
        while (commentsOnServer("6") < 11) {
            TestApi.await(CourseCommentCreatedEvent.class,
                    () -> MainModel.courseCommentCreate(new RqCourseCommentsCreateBean("6", "第几讲都好")));
        }
        // Read after the loop, so it is the exact total the paging is checked against.
        int total = commentsOnServer("6");
        start("6");
        ((TabLayout) view(R.id.tl_course)).getTabAt(2).select();
        ListView comments = view(R.id.lv_course_comments);
        // The first load shows exactly one page of 10 comments.
        idleUntil(() -> comments.getCount() == 10);

        // Selecting row 9 puts the list at its last row, so the upward drag asks for more rather
        // than scrolling.
        comments.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp();
        // After one more page the count is the total, capped at two pages of 20: a total of 11
        // gives 11, and a total of 25 gives 20.
        idleUntil(() -> comments.getCount() == Math.min(total, 20));
    }

    @Test
    public void aMemberPostsACommentAndDeletesIt() throws Exception {
        TestApi.login();
        start("5");
        ((TabLayout) view(R.id.tl_course)).getTabAt(2).select();
        ListView comments = view(R.id.lv_course_comments);
        // Read from the server before posting, so the check below is relative to comments that
        // already exist.
        int before = commentsOnServer("5");

        ((TextView) view(R.id.et_course_comment_create)).setText("讲得很清楚");
        view(R.id.tv_course_comment_create).performClick();
        // Polls until row 0 holds the new text, since the posted comment is expected at the top of
        // the list.
        idleUntil(() -> comments.getCount() > 0
                && ((RpCourseCommentsListBean.Comment) comments.getItemAtPosition(0)).getContent().equals("讲得很清楚"));
        assertEquals(before + 1, commentsOnServer("5"));

        // Tapping the comment opens a confirm dialog, and its positive button sends the delete.
        comments.performItemClick(comments.getChildAt(0), 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the server's total is back to its count before the post.
        assertEquals(before, commentsOnServer("5"));
    }

    @Test
    public void postingLoggedOutAsksToLogIn() {
        // No login here, so posting is refused on the device with a toast.
        start("5");
        ((TextView) view(R.id.et_course_comment_create)).setText("讲得很清楚");

        view(R.id.tv_course_comment_create).performClick();

        assertEquals("登陆后才能评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankCommentIsNotPosted() {
        // The text is three spaces, so whitespace-only input is refused on the device with its own
        // toast.
        TestApi.login();
        start("5");
        ((TextView) view(R.id.et_course_comment_create)).setText("   ");

        view(R.id.tv_course_comment_create).performClick();

        assertEquals("不能发布空白评论", ShadowToast.getTextOfLatestToast());
    }
}
