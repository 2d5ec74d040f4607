/*
 * Hosts MomentsFragment in a plain BaseActivity and drives the feed, the moment composer and the
 * comment list through the UI, after seeding data directly through MainModel. Every test logs in
 * during setUp, and each screen started through start is recorded in STARTED so tearDown can idle
 * the looper and destroy them. moment, comment and tip create server data and wait for the
 * matching bus event. open then adds the fragment and waits for its first page, while row and pull
 * scroll lists and send touch gestures. The helpers are public and static, so other test classes
 * can call them.
 */
package com.dravevio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.request.RqMomentTipsCreateBean;
import com.dravevio.bean.request.RqMomentTipsUpdateBean;
import com.dravevio.bean.request.RqMomentsListBean;
import com.dravevio.eventbus.event.CreateMomentEvent;
import com.dravevio.eventbus.event.CreateMomentTipEvent;
import com.dravevio.eventbus.event.MomentCommentCreatedEvent;
import com.dravevio.eventbus.event.MomentTipsCreateAliEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.eventbus.event.MomentsListEvent;
import com.dravevio.eventbus.event.StartWxShareEvent;
import com.dravevio.eventbus.event.UploadImagesEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;
import com.dravevio.ui.activity.CommentListActivity;
import com.dravevio.ui.activity.CreateMomentActivity;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.internal.DebouncingOnClickListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Moments tab in a BaseActivity, as MainActivity hosts it, and CreateMomentActivity: the feed,
 * posting a moment, comments and the comment list opened from the feed, share and tip.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsFragmentTest {

    /** Started screens, destroyed after each test so that none stays on the bus. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * The screen the fragment is added to; its started intents and received results are read
     * through its shadow.
     */
    private BaseActivity mHost;
    /**
     * Set by open; shown and the feed assertions read its view.
     */
    private MomentsFragment mMoments;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApi.server();
        // Clicks are re-enabled before login and before any test clicks, so that a click at the
        // end of an earlier test cannot swallow this test's first click.
        enableClicks();
        // Every test starts logged in; tests that need no member clear the user info themselves.
        TestApi.login();
    }

    @After
    public void tearDown() {
        destroyStarted();
    }

    /**
     * ButterKnife drops a click while the one before it waits for the main looper to allow clicks
     * again; a test that ended right after a click leaves clicks off for the tests after it.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        // The flag is a private static field, so it is reached through reflection;
        // getDeclaredField throws if the field cannot be found.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Passing null as the target is allowed because the field is static; true lets the next
        // click through.
        enabled.setBoolean(null, true);
    }

    public static void destroyStarted() {
        // Idles first, so pending main-looper work finishes before the screens are destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        // Cleared because the list is static and would otherwise carry destroyed controllers into
        // the next test.
        STARTED.clear();
    }

    /** Idles the main looper until done, for work that posts no bus event. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is 20 seconds from the start; each round idles the main looper and then
        // sleeps 10 ms, which gives roughly 2000 rounds at most.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            // The check runs before each idle, so a condition that is already met returns without
            // idling at all.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** A PNG of side x side random pixels: about 3 * side * side bytes. */
    private static File image(int side) throws IOException {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with side, so the same size always gives the same pixels.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // image(40) writes photo40.png and image(300) writes photo300.png in the app's files
        // directory; a second call with the same side overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + side + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup runs, so a screen that finishes during creation
        // is still destroyed in tearDown.
        STARTED.add(controller);
        return controller.setup().get();
    }

    /** Posts a moment as the logged-in member and answers its id. */
    public static String moment(String content, String... imageUrls) {
        RqCreateMomentBean bean = new RqCreateMomentBean();
        bean.setContent(content);
        // Every moment posted this way carries the city "杭州", which the feed test expects.
        bean.setLocation("杭州");
        // The attachment list starts empty, so a moment given no URLs has no images.
        bean.setAttachments(new ArrayList<>());
        for (String url : imageUrls) {
            RqCreateMomentBean.Attachment attachment = new RqCreateMomentBean.Attachment();
            attachment.setImageUrl(url);
            bean.getAttachments().add(attachment);
        }
        // Waits for the creation event before listing, so the new moment is already stored when
        // the list is requested.
        TestApi.await(CreateMomentEvent.class, () -> MainModel.createMoment(bean));
        // The id is read from the first row of the list fetched right after posting, so this
        // relies on the newest moment coming first.
        return TestApi.await(MomentsListEvent.class, () -> MainModel.getMomentsList(new RqMomentsListBean(1, 1)))
                .getData().getResult().getRows().get(0).getId();
    }

    public static void comment(String momentId, String content) {
        RqCreateMomentCommentBean bean = new RqCreateMomentCommentBean();
        bean.setMomentId(momentId);
        bean.setContent(content);
        // Waits for the creation event, so the comment exists before the screen opens.
        TestApi.await(MomentCommentCreatedEvent.class, () -> MainModel.createComment(bean));
    }

    /** A tip of the logged-in member on the moment, paid or left unpaid. */
    public static void tip(String momentId, int amount, boolean paid) {
        RqMomentTipsCreateBean bean = new RqMomentTipsCreateBean();
        bean.setMomentId(momentId);
        bean.setAmount(new BigDecimal(amount));
        bean.setPaymentMode(2);
        // The created tip's id is read from the event and used only when the tip is marked paid.
        String tipId = TestApi.await(MomentTipsCreateAliEvent.class, () -> MainModel.momentTipsCreateAli(bean))
                .getEvent().getResult().getId();
        // An unpaid tip stays as created; only a paid one gets the second call, which updates its
        // status.
        if (paid) {
            RqMomentTipsUpdateBean update = new RqMomentTipsUpdateBean();
            update.setId(tipId);
            update.setStatus(1);
            TestApi.await(MomentTipsUpdateEvent.class, () -> MainModel.momentTipsUpdate(update));
        }
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static View row(View screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Scrolls first, so a holder exists at the position; without this,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger over a refresh layout, its list scrolled to the end pulled at. */
    public static void pull(View refresh, float fromY, float toY) {
        // Assumes the layout's child 0 is the RecyclerView to scroll.
        RecyclerView list = (RecyclerView) ((ViewGroup) refresh).getChildAt(0);
        // A drag upward needs the list at its last item and a drag downward needs it at the top.
        // With 11 items, pulling up from 400 to 100 scrolls to position 10.
        list.scrollToPosition(toY < fromY ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long down = SystemClock.uptimeMillis();
        // For a drag from 400 to 100, the y values are 400, 370, 100 and 100; the first 30-pixel
        // step sets the direction.
        float[] ys = {fromY, fromY + Math.signum(toY - fromY) * 30, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Opens the tab and waits for its first page. */
    private void open() {
        // A null intent gives the activity a default launch intent.
        mHost = start(BaseActivity.class, null);
        mMoments = new MomentsFragment();
        // commitNow creates the fragment's view synchronously, and that is what requests the first
        // page this await waits for.
        TestApi.await(MomentsListEvent.class, () -> mHost.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, mMoments).commitNow());
    }

    /**
     * Scrolls the feed to the position and returns that row's view.
     */
    private View shown(int position) {
        return row(mMoments.getView(), R.id.rcv_moments, position);
    }

    /** Opens the comment pop-up of the newest moment, types the text and sends it. */
    private void sendComment(String content) {
        shown(0).findViewById(R.id.iv_action_comment).performClick();
        // The comment button opens a popup window, whose content view holds the edit field and the
        // send button.
        View popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popUp.findViewById(R.id.et_comment_pop_up_edit)).setText(content);
        popUp.findViewById(R.id.tv_comment_pop_up_create).performClick();
    }

    @Test
    public void feedShowsMomentsTenAPageAndOpensAnImage() {
        // This moment is posted first, so after the ten below it sits at the end of the feed, at
        // position 10.
        String id = moment("今天学了 CSS", "http://img.example/a.jpg", "http://img.example/b.jpg");
        comment(id, "加油");
        // The author tips their own moment, which puts the author into the tipper line.
        tip(id, 5, true);
        for (int i = 0; i < 10; i++) {
            moment("第" + i + "条");
        }
        // Read before the second login, while UserAccount is still the author's phone number.
        String author = "用户" + DraveVioApp.getValue("UserAccount").substring(7);
        // login switches to a new member, whose phone number gives the second tipper's name.
        String tipper = "用户" + TestApi.login().substring(7);
        tip(id, 8, true);
        open();
        RecyclerView list = mMoments.getView().findViewById(R.id.rcv_moments);
        // 11 moments exist, and page 1 shows 10 of them.
        assertEquals(10, list.getAdapter().getItemCount());

        // Pulling up loads page 2, which brings in the 11th moment at position 10.
        TestApi.await(MomentsListEvent.class, () -> pull(mMoments.getView().findViewById(R.id.smrf_moments), 400, 100));
        View shown = shown(10);
        assertEquals("今天学了 CSS", text(shown, R.id.tv_content));
        assertEquals(author, text(shown, R.id.tv_user_name));
        assertEquals("杭州", text(shown, R.id.tv_created_location));
        // Shows one comment, from the single call to comment above.
        assertEquals("共1条评论", text(shown, R.id.tv_comments_count));
        assertEquals("加油", text(row(shown, R.id.rcv_comments, 0), R.id.tv_comment_content));
        // Lists the later tipper first and then the author, followed by the count of 2.
        assertEquals(tipper + "、" + author + " 2 人打赏", text(shown, R.id.tv_tip_list));

        ((ViewGroup) shown.findViewById(R.id.ngl_attachments)).getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // Clicking the second image opens the viewer on pager item 1.
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
        viewer.dismiss();

        // Pulling down reloads only page 1, so the count goes from 11 back to 10.
        TestApi.await(MomentsListEvent.class, () -> pull(mMoments.getView().findViewById(R.id.smrf_moments), 100, 400));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theCreateButtonShowsOnlyForCategoryTwo() {
        open();
        View create = mMoments.getView().findViewById(R.id.iv_moment_create);
        DraveVioApp.setValue("UserCate", "2");
        // reloadView reads UserCate again; a value of "2" shows the button and "1" hides it.
        mMoments.reloadView();
        assertEquals(View.VISIBLE, create.getVisibility());
        DraveVioApp.setValue("UserCate", "1");
        mMoments.reloadView();
        assertEquals(View.GONE, create.getVisibility());
    }

    @Test
    public void aPostedMomentWithItsImagesAndCityComesOnTop() throws IOException {
        DraveVioApp.setValue("UserCate", "2");
        open();
        // Called after UserCate is set to "2", so the create button is visible before it is
        // clicked.
        mMoments.reloadView();
        mMoments.getView().findViewById(R.id.iv_moment_create).performClick();
        // The create button starts a picker for a result with ACTION_GET_CONTENT.
        Intent picker = shadowOf(mHost).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File small = image(40);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri(null, Uri.fromFile(small)));
        // Two picks are sent back: the 40-pixel image and a 300-pixel one.
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(image(300))));
        shadowOf(mHost).receiveResult(picker, Activity.RESULT_OK, picked);

        // The picked images go on to a second started-for-result intent, which opens the composer.
        Intent create = shadowOf(mHost).getNextStartedActivityForResult().intent;
        CreateMomentActivity screen = start(CreateMomentActivity.class, create);
        GridView photos = screen.findViewById(R.id.gv_photos);
        // Polls because the grid gets its adapter only after the composer has prepared the photos,
        // with no bus event to wait on.
        waitFor(() -> photos.getAdapter() != null);
        assertEquals(small.getPath(), ((LocalMedia) photos.getAdapter().getItem(0)).getPath());
        // The 40-pixel photo keeps its own path, while the 300-pixel one comes back as a file
        // whose path contains "luban_".
        assertTrue(((LocalMedia) photos.getAdapter().getItem(1)).getPath().contains("luban_"));
        ((EditText) screen.findViewById(R.id.et_moment_create_content)).setText("新的动态");
        TestApi.await(CreateMomentEvent.class, () -> screen.findViewById(R.id.tv_moment_create_post).performClick());
        assertTrue(screen.isFinishing());
        // Posting finishes the composer with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Passing the composer's RESULT_OK back to the host reloads the feed, which is why the
        // await expects a MomentsListEvent.
        TestApi.await(MomentsListEvent.class, () -> shadowOf(mHost).receiveResult(create, Activity.RESULT_OK, null));
        View top = shown(0);
        assertEquals("新的动态", text(top, R.id.tv_content));
        // The city shown is "北京市", not the "杭州" that the moment helper sets, because this moment
        // went through the composer.
        assertEquals("北京市", text(top, R.id.tv_created_location));
        // Both picked images appear as attachments.
        assertEquals(2, ((ViewGroup) top.findViewById(R.id.ngl_attachments)).getChildCount());
    }

    private static Intent newMoment(LocalMedia... media) {
        ArrayList<LocalMedia> list = new ArrayList<>(java.util.Arrays.asList(media));
        // The picked media go in under the "pathlist" extra, the key the composer reads.
        return new Intent(RuntimeEnvironment.getApplication(), CreateMomentActivity.class).putParcelableArrayListExtra("pathlist", list);
    }

    @Test
    public void cancelClosesTheNewMoment() throws IOException {
        CreateMomentActivity screen = start(CreateMomentActivity.class, newMoment(new LocalMedia(image(40).getPath())));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_moment_create_cancel).performClick();
        assertTrue(screen.isFinishing());
        // Cancel finishes with RESULT_CANCELED rather than RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aFailedUploadSaysSoAndKeepsTheNewMomentOpen() throws IOException {
        CreateMomentActivity screen = start(CreateMomentActivity.class, newMoment(new LocalMedia(image(40).getPath())));
        // The server is stopped before the post, so the upload fails.
        TestApi.server().stop();
        try {
            // The await expects an UploadImagesEvent, which this failed upload still posts.
            TestApi.await(UploadImagesEvent.class, () -> screen.findViewById(R.id.tv_moment_create_post).performClick());
        } finally {
            // Restarted in finally, so later tests have a server even if the await throws.
            TestApi.server().restart();
        }
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        // After the failure, the latest dialog (the progress one) is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noImagesCloseTheNewMomentAtOnce() {
        // An empty pathlist finishes the composer during setup.
        assertTrue(start(CreateMomentActivity.class, newMoment()).isFinishing());
    }

    @Test
    public void aCommentFromThePopUpShowsUnderTheMoment() {
        moment("求评论");
        open();
        // A sent comment reloads the feed, so the await waits for the list event.
        TestApi.await(MomentsListEvent.class, () -> sendComment("写得好"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        View top = shown(0);
        assertEquals("共1条评论", text(top, R.id.tv_comments_count));
        assertEquals("写得好", text(row(top, R.id.rcv_comments, 0), R.id.tv_comment_content));
    }

    @Test
    public void seeAllOpensTheCommentListWhosePostReloadsTheFeed() {
        String id = moment("看全部");
        comment(id, "第一条");
        open();
        shown(0).findViewById(R.id.ll_moments_see_all).performClick();
        Intent all = shadowOf(mHost).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(id, all.getStringExtra("momentId"));
        // The decor view serves as the root, so lookups reach the whole window of the comment
        // list.
        View list = start(CommentListActivity.class, all).getWindow().getDecorView();
        RecyclerView comments = list.findViewById(R.id.rcv_comment_list);
        // Polls until the one seeded comment is listed.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        ((EditText) list.findViewById(R.id.et_comment_pop_up_edit)).setText("第二条");
        // Posting from the comment list also reloads the feed behind it.
        TestApi.await(MomentsListEvent.class, () -> list.findViewById(R.id.tv_comment_pop_up_create).performClick());
        // showedToast checks every toast shown, not only the latest one.
        assertFalse(ShadowToast.showedToast("发送失败"));
        assertEquals("共2条评论", text(shown(0), R.id.tv_comments_count));
    }

    @Test
    public void anEmptyCommentSaysTheContentIsEmpty() {
        moment("空评论");
        open();
        // No await here, because an empty comment sends no request and only shows a toast.
        sendComment("");
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedOutCommenterIsAskedToLogIn() {
        moment("未登录");
        // The moment is posted while logged in, and the user info is cleared afterwards, so the
        // feed has a moment but no commenter.
        DraveVioApp.clearUserInfo();
        open();
        sendComment("你好");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAuthorOfACommentDeletesItFromTheFeed() {
        comment(moment("删评论"), "说错了");
        open();
        // Clicking the commenter's own comment opens an AlertDialog asking to confirm.
        row(shown(0), R.id.rcv_comments, 0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting the comment reloads the feed.
        TestApi.await(MomentsListEvent.class, () -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With its only comment gone, the moment's comment area is GONE.
        assertEquals(View.GONE, shown(0).findViewById(R.id.ll_comments).getVisibility());
    }

    @Test
    public void shareAndTipAreHandedOnAsEvents() {
        String id = moment("分享打赏");
        open();
        // The share click posts a StartWxShareEvent, so the test checks the event and not any
        // sharing screen.
        TestApi.await(StartWxShareEvent.class, () -> shown(0).findViewById(R.id.iv_action_share).performClick());
        CreateMomentTipEvent tip = TestApi.await(CreateMomentTipEvent.class,
                () -> shown(0).findViewById(R.id.iv_action_tip).performClick());
        // The tip event carries the id of the moment that was tapped.
        assertEquals(id, tip.getMomentId());
    }

    @Test
    public void aMemberWhoPaidATipCannotTipAgain() {
        // A paid tip from the current member is in place before the feed opens.
        tip(moment("已打赏"), 5, true);
        open();
        shown(0).findViewById(R.id.iv_action_tip).performClick();
        // Tapping tip again shows the "不可重复打赏" toast instead of posting a tip event.
        assertEquals("不可重复打赏", ShadowToast.getTextOfLatestToast());
    }
}
