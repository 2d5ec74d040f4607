/*
 * Tests the search path from SearchPopUpWindow to SearchActivity under Robolectric. setUp starts
 * the server, shows the pop-up over a bare Activity and keeps the pop-up's content view. Each test
 * then drives the pop-up's edit text and reads what the host started. The first test feeds the
 * started intent into SearchActivity, waits for its search event, and checks the rows, refresh,
 * load-more and the course a row opens. The second checks that blank input only toasts.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.CoursesListSearchEvent;
import com.dravevio.ui.view.SearchPopUpWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The search pop-up over a screen and SearchActivity (seed: stubs/server/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Activity mHost;
    private View mPopUp;

    @Before
    public void setUp() {
        TestApi.server();
        mHost = Robolectric.setupActivity(Activity.class);
        new SearchPopUpWindow(mHost).show();
        // The pop-up's view is read back from the shadow application's latest PopupWindow rather
        // than from the SearchPopUpWindow object.
        mPopUp = shadowOf(mHost.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void searchListsTheMatchingCoursesRefreshesAndOpensOne() {
        ((EditText) mPopUp.findViewById(R.id.et_search_pop_up_edit)).setText("  数据 ");
        mPopUp.findViewById(R.id.tv_search_pop_up_go).performClick();
        Intent search = shadowOf(mHost).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The spaces typed around the text are trimmed before they reach the query extra.
        assertEquals("数据", search.getStringExtra("query"));

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, search);
        // setup runs inside the await, so the first search, sent while the screen is created, has
        // answered before rows are read.
        TestApi.await(CoursesListSearchEvent.class, controller::setup);
        SearchActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rcv_search);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smrf_search);
        assertEquals(Arrays.asList("Python 数据分析", "统计学基础"), Lists.texts(list, R.id.tv_item_me_follow_name));

        // Pulling down reloads page 1 in place; with every match held, pulling up asks for nothing.
        TestApi.await(CoursesListSearchEvent.class, () -> Lists.pull(refresh, 300));
        assertFalse(refresh.isRefreshing());
        assertEquals(2, Lists.texts(list, R.id.tv_item_me_follow_name).size());
        // A negative distance pulls up; no event is awaited because no request is expected.
        Lists.pull(refresh, -300);
        assertFalse(refresh.isLoading());

        list.getChildAt(0).performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("courseId"));
        // Runs ButterKnife's re-enabling of clicks, which later tests' clicks need.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blankSearchTextSaysSoAndOpensNothing() {
        EditText edit = mPopUp.findViewById(R.id.et_search_pop_up_edit);
        edit.setText("   ");
        // Enter on the edit text is a second way to submit, so blank input is checked through it
        // rather than through the go button.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mHost).getNextStartedActivity());
    }
}
