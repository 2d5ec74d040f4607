/*
 * Hosts DiscoverFragment in a bare AppCompatActivity and drives its pager pages through view
 * lookups and synthetic touch drags. setUp touches the server and sets the static screen width,
 * then adds the fragment and waits for the first activities page, so every test starts with page 1
 * loaded. The page and activities helpers reach the pager adapter's fragments, and activities
 * idles the main looper first so that list updates have landed. The pull helper feeds one
 * four-event gesture to the refresh layout, and listRequests counts activities/list lines in the
 * server log so a test can tell whether a drag sent a request.
 */
package com.dravevio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.ActivitiesListEvent;
import com.dravevio.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Discover tab in an activity of its own, with the screen width MainActivity stores: the
 * activities page pages through the seed's 12 activities 10 at a time; the live page stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * The host screen, whose started intents are read after a row is clicked.
     */
    private AppCompatActivity mActivity;
    /**
     * The fragment's root view, captured inside the await so it is set once setUp returns.
     */
    private View mDiscover;

    @Before
    public void setUp() {
        // Touched before the fragment exists, so the server is in place before the first page
        // request.
        TestApi.server();
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MainActivity stores the screen width that the activity cards size their images by.
        DraveVioApp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Adding the tab starts the activities page, which asks for page 1.
        TestApi.await(ActivitiesListEvent.class, () -> {
            DiscoverFragment discover = new DiscoverFragment();
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, discover).commitNow();
            // getView is non-null here only because commitNow ran the fragment through view
            // creation synchronously.
            mDiscover = discover.getView();
        });
    }

    private View page(int position) {
        ViewPager pager = mDiscover.findViewById(R.id.vp_discover);
        // Takes the page fragment from the adapter's getItem and returns its view. Position 0 is
        // the live page and position 1 is the activities page, as the tab checks below show.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private RecyclerView activities() {
        // Idling first lets posted adapter changes finish, so the item counts read afterwards are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        return page(1).findViewById(R.id.rcv_discover_activities);
    }

    /** Scrolls the activities list to its end (up) or top (down), then drags a finger over it. */
    private void pull(float fromY, float toY) {
        RecyclerView list = activities();
        // With 10 items loaded, pull(400, 100) scrolls to position 9 so the drag can load more,
        // while pull(100, 400) scrolls to position 0 so the drag refreshes.
        list.scrollToPosition(toY < fromY ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = page(1).findViewById(R.id.smrf_discover_activities);
        long down = SystemClock.uptimeMillis();
        // For pull(400, 100) the y values are 400, 370, 100 and 100. The first 30-pixel step
        // starts the drag in the pull's direction before the full move.
        float[] ys = {fromY, fromY + Math.signum(toY - fromY) * 30, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All four events share one down time and x = 100, spaced 20 ms apart, so the layout
            // treats them as a single gesture.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static long listRequests() {
        // Counts every logged line naming activities/list, including the page 1 request made in
        // setUp.
        return TestApi.server().log().stream().filter(line -> line.contains("activities/list")).count();
    }

    @Test
    public void activitiesPageListsPagesReloadsAndOpensAnActivity() {
        TabLayout tabs = mDiscover.findViewById(R.id.tl_discover);
        assertEquals("活动", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Page 1 holds 10 of the 12 seeded activities, and the empty view stays hidden.
        assertEquals(10, activities().getAdapter().getItemCount());
        assertEquals(View.GONE, page(1).findViewById(R.id.ll_empty).getVisibility());

        TestApi.await(ActivitiesListEvent.class, () -> pull(400, 100));
        // Pulling up requests page 2, which adds the last 2 activities: 10 + 2 = 12.
        assertEquals(12, activities().getAdapter().getItemCount());
        TestApi.await(ActivitiesListEvent.class, () -> pull(100, 400));
        // Pulling down reloads page 1 on its own, so the count drops back to 10 instead of staying
        // at 12.
        assertEquals(10, activities().getAdapter().getItemCount());

        // Row 0 is the first seeded activity, so the url extra checked below is that activity's
        // address.
        activities().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs ButterKnife's re-enabling of clicks, which later tests' clicks need.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://api.school.example/activities/1", opened.getStringExtra("url"));
    }

    @Test
    public void pullingUpAfterTheLastActivityLoadsNothingMore() throws InterruptedException {
        TestApi.await(ActivitiesListEvent.class, () -> pull(400, 100));
        // Baseline taken after both pages are in; no request may be added after this point.
        long requests = listRequests();

        // This pull is not wrapped in await because no event is expected. The sleep gives any
        // request time to reach the log before the counts are compared.
        pull(400, 100);
        Thread.sleep(500);
        assertEquals(12, activities().getAdapter().getItemCount());
        assertEquals(requests, listRequests());
    }

    @Test
    public void livePageShowsItsEmptyState() {
        TabLayout tabs = mDiscover.findViewById(R.id.tl_discover);
        // Tab 0 is the live page, while the activities tab is the one selected at start.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("直播", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.ll_empty).getVisibility());
        // The live list is given no adapter at all; only the empty view shows.
        assertEquals(null, ((RecyclerView) page(0).findViewById(R.id.rcv_discover_live)).getAdapter());
    }
}
