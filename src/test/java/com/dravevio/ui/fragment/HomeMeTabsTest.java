/*
 * Runs the full MainActivity at a fixed tall screen size and checks the Home and Me tabs against
 * seeded server data. Each started screen is recorded in controllers, so tearDown can idle the
 * looper, destroy them all, and reset the static screen size. Helpers find views inside a given
 * tab fragment, click a view and return the next started intent, and count server log lines by
 * path; idleUntil polls until asynchronous loading reaches the expected state. Logged-in tests
 * call TestApi.login first, and some change the member through MainModel before MainActivity
 * starts, so the Me tab reads the updated data at creation.
 */
package com.dravevio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.UploadImageEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.CategoryActivity;
import com.dravevio.ui.activity.ChangeNameActivity;
import com.dravevio.ui.activity.CourseActivity;
import com.dravevio.ui.activity.LoginActivity;
import com.dravevio.ui.activity.MainActivity;
import com.dravevio.ui.activity.MeAboutUsActivity;
import com.dravevio.ui.activity.MyCourseActivity;
import com.dravevio.ui.activity.MyFollowActivity;
import com.dravevio.ui.activity.SettingActivity;
import com.dravevio.ui.activity.SeveralActivity;
import com.dravevio.ui.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home and Me tabs of MainActivity against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeMeTabsTest {

    /**
     * Every controller made by start, in start order; tearDown destroys each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by startMain; in, click, row and categories all read from it, so startMain must run
     * before any of them.
     */
    private MainActivity main;

    /**
     * Runs before each test, so every test starts with the server touched and the FirstStart value
     * set.
     */
    @Before
    public void setUp() {
        TestApi.server();
        // The FirstStart value is stored before any MainActivity is created, so it is already in
        // place when the screen reads it.
        DraveVioApp.setValue("FirstStart", "hide");
    }

    /** Closes the screens, which would otherwise take the next test's bus events. */
    @After
    public void tearDown() {
        // Idles first, so work already posted to the main looper runs before the screens are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens are destroyed in start order, so MainActivity goes before any screen started
        // after it.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // The screen size that MainActivity stores is static; other tests run without it.
        DraveVioApp.width = DraveVioApp.height = 0;
    }

    /**
     * Runs the activity to resumed and records its controller before returning it.
     */
    private <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller.get();
    }

    private void startMain() {
        main = start(MainActivity.class);
        // MainActivity asks for its permissions first.
        shadowOf(main).clearNextStartedActivities();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Passes the condition on to TestApi's poll loop with a fixed failure message.
        TestApi.idleUntil(done, "expected state");
    }

    /** A view of the tab page (ids such as tv_user_name recur in other pages' rows). */
    private <T extends View> T in(Class<? extends Fragment> page, int id) {
        // Returns the view from the first fragment of the given class that MainActivity's fragment
        // manager holds. If no such fragment is found, it throws an AssertionError carrying the
        // class name.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    /**
     * Idles after the click so that posted handlers run. Returns null when nothing was started,
     * which the row 6 check relies on.
     */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns null while the Home list has not yet bound a holder at that position; loadHome's
     * wait depends on this null instead of an exception.
     */
    private View row(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) in(HomeFragment.class, R.id.rcv_home)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Rows 1 and 2 each hold a horizontal entry list: row 1's entries open CourseActivity and row
     * 2's open a post page.
     */
    private RecyclerView entries(int position) {
        return row(position).findViewById(R.id.rcv_home_several);
    }

    private GridView categories() {
        // The category pager's child 0 is taken as the grid of its first page; with the one page
        // this test expects, it is the only grid.
        return (GridView) ((ViewPager) row(0).findViewById(R.id.vp_home_category)).getChildAt(0);
    }

    private long requests(String path) {
        // Counts server log lines containing the path; callers compare a count taken before an
        // action with one taken after it.
        return TestApi.server().log().stream().filter(line -> line.contains(path)).count();
    }

    private void loadHome() {
        startMain();
        // Waits until rows 0 to 2 are bound, row 2 shows 5 entries and row 1 shows 6, the banner
        // pager has 2 items and the category pager has 1 page.
        idleUntil(() -> row(2) != null && entries(2).getChildCount() == 5 && entries(1).getChildCount() == 6
                && ((ViewPager) ((ViewGroup) row(0).findViewById(R.id.banner_home)).getChildAt(0)).getAdapter().getCount() == 2
                && ((ViewPager) row(0).findViewById(R.id.vp_home_category)).getAdapter().getCount() == 1);
    }

    @Test
    public void homeShowsTheSeedDataAndPullsToRefresh() {
        loadHome();
        // The single category page shows the 4 seeded categories, with "前端开发" first.
        assertEquals(4, categories().getChildCount());
        assertEquals("前端开发", ((TextView) categories().getChildAt(0).findViewById(R.id.tv_category_item)).getText());
        assertEquals("热门课程", ((TextView) row(1).findViewById(R.id.tv_home_several_title)).getText());
        assertEquals("最新资讯", ((TextView) row(2).findViewById(R.id.tv_home_several_title)).getText());

        // The refresh is detected by one more advertisements/list request rather than by any
        // change in the views.
        long ads = requests("advertisements/list");
        SmartRefreshLayout refresh = in(HomeFragment.class, R.id.smrf_home);
        long t = SystemClock.uptimeMillis();
        // A down at y=10, moves to 40 and then 400, and an up at 400: a 390-pixel downward drag
        // whose events all share time t.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // isRefreshing is already true right after the drag, before the request completes.
        assertTrue(refresh.isRefreshing());
        // Finishes only when exactly one new banner request was logged and the refresh has ended.
        idleUntil(() -> requests("advertisements/list") == ads + 1 && !refresh.isRefreshing());
    }

    @Test
    public void homeOpensSearchCategoryCourseAndPostAndSeeAll() {
        loadHome();
        in(HomeFragment.class, R.id.tv_search).performClick();
        // The search field opens a popup window, not a new screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // performItemClick goes through the grid's item listener, which here starts
        // CategoryActivity with the name, cateId and teacherId extras checked below.
        categories().performItemClick(categories().getChildAt(0), 0, 0);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("前端开发", category.getStringExtra("name"));
        assertEquals("1", category.getStringExtra("cateId"));
        assertEquals("1", category.getStringExtra("teacherId"));

        Intent course = click(entries(1).getChildAt(0).findViewById(R.id.ll_several_item));
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("courseId"));
        Intent post = click(entries(2).getChildAt(0).findViewById(R.id.ll_several_item));
        assertEquals(WebViewActivity.class.getName(), post.getComponent().getClassName());
        // Only the path suffix is checked, so the host part of the post url is not pinned.
        assertTrue(post.getStringExtra("url").endsWith("/posts/1"));

        // Each row's see-all opens SeveralActivity, with type "course" for row 1 and "posts" for
        // row 2.
        Intent courses = click(row(1).findViewById(R.id.tv_see_all));
        assertEquals(SeveralActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("course", courses.getStringExtra("type"));
        assertEquals("posts", click(row(2).findViewById(R.id.tv_see_all)).getStringExtra("type"));
    }

    @Test
    public void meLoggedOutShowsTheLoginButtonAndTheTabOpensLogin() {
        startMain();
        // With no member logged in, only the login button shows; the list and the settings icon
        // stay GONE.
        assertEquals(View.VISIBLE, in(MeFragment.class, R.id.tv_login).getVisibility());
        assertEquals(View.GONE, in(MeFragment.class, R.id.rcv_me).getVisibility());
        assertEquals(View.GONE, in(MeFragment.class, R.id.iv_me_setting).getVisibility());

        // When logged out, tapping the Me tab in the bottom navigation starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), click(main.findViewById(R.id.navigation_me)).getComponent().getClassName());
    }

    @Test
    public void meLoggedInShowsTheMemberAndOpensItsScreens() throws IOException {
        // login returns the new member's phone number; its characters from index 7 onward follow
        // "用户" in the default name that the wait below expects.
        String phone = TestApi.login();
        // The upload body is a PNG from the app's resources, read by a path relative to the
        // module, so the test must run from the module directory.
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), Files.readAllBytes(Paths.get("src/main/res/drawable/icon_me_follow.png")));
        RqMembersUpdateBean update = new RqMembersUpdateBean();
        update.setAvatar(TestApi.await(UploadImageEvent.class, () -> MainModel.uploadImage(
                MultipartBody.Part.createFormData("file", "me.png", png), "avatar")).getEvent().getResult());
        // The uploaded image's result becomes the avatar, and the member is updated before
        // MainActivity starts, so the Me tab reads the new avatar when it loads.
        TestApi.await(ChangeInfoEvent.class, () -> MainModel.membersUpdate(update));
        startMain();
        TextView name = in(MeFragment.class, R.id.tv_user_name);
        ImageView avatar = in(MeFragment.class, R.id.iv_user_avatar);
        // The default avatar's ConstantState lets the wait tell a loaded image apart from the
        // placeholder.
        Drawable.ConstantState none = main.getResources().getDrawable(R.drawable.default_avatar).getConstantState();
        idleUntil(() -> name.getText().toString().equals("用户" + phone.substring(7))
                && avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable().getConstantState() != none);
        assertEquals(View.GONE, in(MeFragment.class, R.id.tv_login).getVisibility());

        RecyclerView rows = in(MeFragment.class, R.id.rcv_me);
        // The expected screen for each row index; null entries are skipped. Row 0 is skipped by
        // the loop starting at 1, and row 3 by its null entry.
        Class<?>[] opens = {null, MyFollowActivity.class, MyCourseActivity.class, null, MeAboutUsActivity.class};
        for (int i = 1; i < opens.length; i++) {
            if (opens[i] != null) {
                assertEquals(opens[i].getName(), click(rows.getChildAt(i)).getComponent().getClassName());
            }
        }
        // Row 6 starts no screen, so click returns null.
        assertNull(click(rows.getChildAt(6)));
        assertEquals(SettingActivity.class.getName(), click(in(MeFragment.class, R.id.iv_me_setting)).getComponent().getClassName());
    }

    @Test
    public void meLogsOutFromSettings() {
        TestApi.login();
        startMain();
        // SettingActivity is started while MainActivity stays alive, so the Me tab can still be
        // checked after logout.
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Baseline count of successful token deletions, taken before the logout choice.
        long ended = requests("tokens/delete -> SUCCESS");
        // The dialog's content holds one container whose child 1 is a ListView. Item 0 is the
        // choice that leads to logout, as the checks after it show.
        ViewGroup menu = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) menu.getChildAt(1)).performItemClick(null, 0, 0);

        // Waits for exactly one more successful deletion.
        idleUntil(() -> requests("tokens/delete -> SUCCESS") == ended + 1);
        // Logout leaves both the stored token and the stored user id as empty strings.
        assertEquals("", DraveVioApp.getValue("Authorization"));
        assertEquals("", DraveVioApp.getValue("UserId"));
        assertEquals(View.VISIBLE, in(MeFragment.class, R.id.tv_login).getVisibility());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meShowsTheNameChangedInChangeNameActivity() {
        TestApi.login();
        startMain();
        ChangeNameActivity change = start(ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.et_name)).setText("小明");
        // The commit is clicked in ChangeNameActivity only; the test makes no further call before
        // the Me tab of the still-running MainActivity shows the new name.
        change.findViewById(R.id.tv_commit).performClick();

        TextView name = in(MeFragment.class, R.id.tv_user_name);
        idleUntil(() -> name.getText().toString().equals("小明"));
    }
}
