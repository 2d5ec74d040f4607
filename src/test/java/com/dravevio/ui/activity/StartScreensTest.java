/*
 * Tests the launch sequence. StartActivity shows a guide pager on first launch and a start image
 * on later launches, then starts MainActivity, whose bottom bar and pager are kept in step. The
 * stored FirstStart value chooses between the two StartActivity paths, and the guide writes it
 * once its last page is reached. Timing is checked by advancing the main looper's clock with
 * ShadowLooper.idleMainLooper. tearDown destroys any MainActivity the test built and zeroes
 * DraveVioApp's static width and height.
 */
package com.dravevio.ui.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start of the app: StartActivity's guide or start image, then MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Only the MainActivity test sets this; tearDown skips destroying when it is null.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestApi.server();
    }

    /** Closes MainActivity, which would otherwise take the next test's bus events. */
    @After
    public void tearDown() {
        if (controller != null) {
            // Pending posted work runs before the screen is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // The screen size that the activities store is static; other tests run without it.
        DraveVioApp.width = DraveVioApp.height = 0;
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Object dot(LinearLayout dots, int i) {
        // assertSame on drawable constant states tells whether a dot uses the selected drawable.
        return dots.getChildAt(i).findViewById(R.id.v_dot).getBackground().getConstantState();
    }

    @Test
    public void firstLaunchShowsTheGuideThenMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager guide = start.findViewById(R.id.vp_start);
        LinearLayout dots = start.findViewById(R.id.ll_dots);
        Object selected = start.getResources().getDrawable(R.drawable.dot_selected).getConstantState();
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Two dots, yet the pager is moved to item 2 below: reaching that page hides the dots and
        // ends the guide.
        assertEquals(2, dots.getChildCount());
        assertSame(selected, dot(dots, 0));

        guide.setCurrentItem(1, false);
        assertSame(selected, dot(dots, 1));
        // FirstStart stays empty until the guide's end is reached.
        assertEquals("", DraveVioApp.getValue("FirstStart"));
        guide.setCurrentItem(2, false);

        assertEquals(View.GONE, dots.getVisibility());
        assertEquals("hide", DraveVioApp.getValue("FirstStart"));
        // Once the guide ends, MainActivity starts after 500 ms of clock time.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(start));
    }

    @Test
    public void laterLaunchShowsTheStartImageThenMainAfter500Ms() {
        DraveVioApp.setValue("FirstStart", "hide");
        // Not made visible: drawing a frame moves the clock on.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().start().resume().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.vp_start).getVisibility());

        // 499 ms start nothing and the next 1 ms starts MainActivity, which pins the delay at
        // exactly 500 ms.
        ShadowLooper.idleMainLooper(499, MILLISECONDS);
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void mainTabsFollowTheBarAndThePagerAndTheSplashFades() {
        DraveVioApp.setValue("FirstStart", "hide");
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        MainActivity main = controller.get();
        BottomNavigationView bar = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.nsvp_main);
        View splash = main.findViewById(R.id.rl_start);

        // Paused a second in, as by the permission dialog, it fades three seconds after resuming.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        // Pausing at 1000 ms and resuming restarts the fade, so the splash goes 3000 ms after the
        // resume rather than after create.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(2999, MILLISECONDS);
        assertEquals(View.VISIBLE, splash.getVisibility());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(View.GONE, splash.getVisibility());
        // The screen is made visible only after the timing checks, so drawing frames cannot move
        // the clock during them.
        controller.visible();

        int[] tabs = {R.id.navigation_moments, R.id.navigation_discover, R.id.navigation_home};
        // pages[i] is the pager index expected for tabs[i]: moments 1, discover 2, home 0.
        int[] pages = {1, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(tabs[i], bar.getSelectedItemId());
        }
        // Moving the pager directly must also select the matching bar item.
        pager.setCurrentItem(2);
        assertEquals(R.id.navigation_discover, bar.getSelectedItemId());
    }
}
