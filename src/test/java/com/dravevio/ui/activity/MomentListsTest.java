/*
 * Checks, under Robolectric against the test server, the screens that list a moment's comments,
 * its tips and the member's own tips. Each test seeds data through MomentsFragmentTest helpers,
 * then calls open(), which starts a screen with a moment id and waits until its list holds an
 * expected number of rows. mScreen and mList keep that screen for the helpers that read its title
 * and rows. Paging is driven by pulling the refresh layout, and failedRefreshStops checks that a
 * pull made while the server is down still ends.
 */
package com.dravevio.ui.activity;

import static com.dravevio.ui.fragment.MomentsFragmentTest.comment;
import static com.dravevio.ui.fragment.MomentsFragmentTest.moment;
import static com.dravevio.ui.fragment.MomentsFragmentTest.pull;
import static com.dravevio.ui.fragment.MomentsFragmentTest.row;
import static com.dravevio.ui.fragment.MomentsFragmentTest.start;
import static com.dravevio.ui.fragment.MomentsFragmentTest.text;
import static com.dravevio.ui.fragment.MomentsFragmentTest.tip;
import static com.dravevio.ui.fragment.MomentsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.ui.fragment.MomentsFragmentTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A moment's comments (CommentListActivity), its tips (TipListActivity) and my tips. */
@RunWith(RobolectricTestRunner.class)
public class MomentListsTest {

    /**
     * The decor view of the screen that open() started last; every lookup in the helpers reads
     * from it.
     */
    private View mScreen;
    private RecyclerView mList;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApi.server();
        MomentsFragmentTest.enableClicks();
        TestApi.login();
    }

    @After
    public void tearDown() {
        MomentsFragmentTest.destroyStarted();
    }

    /** Starts the screen on the moment and waits until its list holds count rows. */
    private void open(Class<? extends Activity> type, String momentId, int listId, int count) {
        // momentId may be null, which the my-tips test passes because that screen is not tied to
        // one moment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("momentId", momentId);
        mScreen = start(type, intent).getWindow().getDecorView();
        mList = mScreen.findViewById(listId);
        // Waits until the count is exactly reached, so the first page has arrived before any
        // assertion.
        waitFor(() -> mList.getAdapter().getItemCount() == count);
    }

    private String title() {
        return text(mScreen, R.id.tv_cate_title);
    }

    private String shownComment(int position) {
        return text(row(mScreen, R.id.rcv_comment_list, position), R.id.tv_comment_content);
    }

    @Test
    public void commentListPagesThroughTheComments() {
        // Eleven comments, one more than the first page of ten, so the pull below has a second
        // page to load.
        String id = moment("十一条评论");
        for (int i = 0; i < 11; i++) {
            comment(id, "评论" + i);
        }
        open(CommentListActivity.class, id, R.id.rcv_comment_list, 10);
        assertEquals("11条评论", title());
        assertEquals("评论0", shownComment(0));
        // pull(…, 400, 100) loads the next page, while pull(…, 100, 400) is used elsewhere to
        // refresh.
        pull(mScreen.findViewById(R.id.smrf_comment_list), 400, 100);
        waitFor(() -> mList.getAdapter().getItemCount() == 11);
        // Comments come oldest first, so the eleventh one sits at position 10.
        assertEquals("评论10", shownComment(10));
    }

    @Test
    public void commentListPostsFromItsBottomBox() {
        open(CommentListActivity.class, moment("沙发"), R.id.rcv_comment_list, 0);
        // The title is awaited on its own because an empty list already matches count 0 before the
        // load finishes.
        waitFor(() -> title().equals("0条评论"));
        EditText box = mScreen.findViewById(R.id.et_comment_pop_up_edit);
        box.setText("抢到了");
        mScreen.findViewById(R.id.tv_comment_pop_up_create).performClick();
        waitFor(() -> mList.getAdapter().getItemCount() == 1);
        assertEquals("抢到了", shownComment(0));
        // Posting also clears the input box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void commentListRepliesToAnotherMembersComment() {
        String id = moment("有人吗");
        comment(id, "我先说");
        // The shown author name is the prefix plus the account from its eighth character on,
        // captured before the next login() replaces UserAccount.
        String author = "用户" + DraveVioApp.getValue("UserAccount").substring(7);
        // A second member logs in, so the comment belongs to someone else and tapping it offers a
        // reply instead of a delete.
        TestApi.login();
        open(CommentListActivity.class, id, R.id.rcv_comment_list, 1);
        row(mScreen, R.id.rcv_comment_list, 0).performClick();
        View popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText edit = popUp.findViewById(R.id.et_comment_pop_up_edit);
        assertEquals("回复 " + author, edit.getHint().toString());
        edit.setText("我在");
        popUp.findViewById(R.id.tv_comment_pop_up_create).performClick();
        waitFor(() -> mList.getAdapter().getItemCount() == 2);
        assertEquals("我在", shownComment(1));
    }

    @Test
    public void commentListDeletesOnesOwnComment() {
        String id = moment("删掉");
        comment(id, "删我");
        open(CommentListActivity.class, id, R.id.rcv_comment_list, 1);
        row(mScreen, R.id.rcv_comment_list, 0).performClick();
        // Tapping one's own comment asks for confirmation, and the positive button deletes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> mList.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> title().equals("0条评论"));
        assertEquals(View.VISIBLE, mScreen.findViewById(R.id.ll_empty).getVisibility());
    }

    /** Pulls the list down with the server stopped: the spinner still stops. */
    private void failedRefreshStops(int refreshId) throws IOException {
        SmartRefreshLayout refresh = mScreen.findViewById(refreshId);
        // The finally block restarts the server even if the wait throws, so later steps and tests
        // find it running.
        TestApi.server().stop();
        try {
            pull(refresh, 100, 400);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            TestApi.server().restart();
        }
    }

    @Test
    public void tipListShowsThePaidTipsLargestFirst() throws IOException {
        String id = moment("打赏榜");
        for (int amount = 1; amount <= 11; amount++) {
            // The eleven paid tips run from 1 to 11, while the unpaid 50 is left out of the count
            // in the title.
            tip(id, amount, true);
        }
        tip(id, 50, false);
        open(TipListActivity.class, id, R.id.rcv_tip_list, 10);
        assertEquals("11个打赏", title());
        View first = row(mScreen, R.id.rcv_tip_list, 0);
        assertEquals("1", text(first, R.id.tv_item_tip_sort));
        // Sorted largest first, rank 1 holds 11, and once the second page loads, row 10 holds 1.
        assertEquals("11元", text(first, R.id.tv_amount));
        pull(mScreen.findViewById(R.id.smrf_tip_list), 400, 100);
        waitFor(() -> mList.getAdapter().getItemCount() == 11);
        assertEquals("1元", text(row(mScreen, R.id.rcv_tip_list, 10), R.id.tv_amount));
        failedRefreshStops(R.id.smrf_tip_list);
    }

    @Test
    public void myTipsListsTheMembersOwnTips() throws IOException {
        String id = moment("我的打赏");
        tip(id, 3, true);
        // The tip of 3 belongs to the first member, so after this login only the tips of 6
        // (unpaid) and 9 (paid) are this member's.
        TestApi.login();
        tip(id, 6, false);
        tip(id, 9, true);
        open(MyTipsActivity.class, null, R.id.rcv_my_tips_activity, 2);
        assertEquals("2个打赏", title());
        assertEquals("9元", text(row(mScreen, R.id.rcv_my_tips_activity, 0), R.id.tv_amount));
        assertEquals("6元", text(row(mScreen, R.id.rcv_my_tips_activity, 1), R.id.tv_amount));
        failedRefreshStops(R.id.smrf_my_tips_activity);
    }
}
