/*
 * Drives MainActivity under Robolectric against the test server and checks what its handlers do
 * once a moment's tip, a course purchase, a WeChat share or a download ends. Each test seeds data
 * through MomentsFragmentTest helpers and then calls open(), which starts the activity and wraps
 * its WeChat API in a recording proxy. It then taps through the tip pop-up or the latest dialog's
 * list with tip(), menu() and choose(). Results are read from toasts, from mSentToWx and from the
 * server's own list endpoints through blocking calls. setUp must run before open(), and tearDown
 * hands cleanup to MomentsFragmentTest.destroyStarted.
 */
package com.dravevio.ui.activity;

import static com.dravevio.ui.fragment.MomentsFragmentTest.row;
import static com.dravevio.ui.fragment.MomentsFragmentTest.start;
import static com.dravevio.ui.fragment.MomentsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqCourseOrdersListBean;
import com.dravevio.bean.request.RqMomentsTipsListBean;
import com.dravevio.bean.response.RpMomentTipCreateWxBean;
import com.dravevio.eventbus.event.DownloadEvent;
import com.dravevio.eventbus.event.MomentTipsCreateWxEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.eventbus.event.MomentsListEvent;
import com.dravevio.http.ApiFactory;
import com.dravevio.model.MainModel;
import com.dravevio.ui.fragment.MomentsFragmentTest;
import com.dravevio.utils.ConstUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What MainActivity's subscribers finish for other screens: a moment's tip, a course's order, the
 * WeChat share and the download toast, with a logged-in member against the school API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSubscribersTest {

    /** The only way to a paid answer from the billing stand-in: a shadow named by a test. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            // The map carries this single key, so any other key the caller looks up comes back
            // null.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** What reached the WeChat API's sendReq (which, with no WeChat installed, sends nothing). */
    private final List<BaseReq> mSentToWx = new ArrayList<>();
    /**
     * Set by open() once the moments list has loaded, and null before that, so moment() and tip()
     * need open() to have run first.
     */
    private MainActivity mMain;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApi.server();
        MomentsFragmentTest.enableClicks();
        TestApi.login();
        // Written before any test starts MainActivity, so the value is already stored when the
        // activity launches.
        DraveVioApp.setValue("FirstStart", "hide");
    }

    @After
    public void tearDown() {
        MomentsFragmentTest.destroyStarted();
    }

    /** Starts MainActivity, waits for its moments and records what goes to the WeChat API. */
    private void open() {
        // await runs the start and blocks until a MomentsListEvent arrives, so the feed is loaded
        // before any row is touched.
        TestApi.await(MomentsListEvent.class, () -> mMain = start(MainActivity.class, null));
        // The real API is kept here so the proxy can forward to it, which leaves the activity's
        // behaviour unchanged.
        final IWXAPI api = MainActivity.sIWXAPI;
        MainActivity.sIWXAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    // Only sendReq is recorded, and its single argument is copied into mSentToWx
                    // in call order.
                    if (method.getName().equals("sendReq")) {
                        mSentToWx.add((BaseReq) args[0]);
                    }
                    // Every method, sendReq included, is forwarded, so return values still come
                    // from the real API.
                    return method.invoke(api, args);
                });
    }

    private View moment(int id) {
        // Row 0 of the moments list is the moment the test has just created.
        return row(mMain.getWindow().getDecorView(), R.id.rcv_moments, 0).findViewById(id);
    }

    /** The list of the menu shown last (WCBMenu: a title over the list). */
    private static ListView menu() {
        Dialog menu = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out its list, so choose() finds real child
        // rows rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        // Inside the content frame, the first child is the menu's root, whose child 0 is the title
        // and child 1 the list.
        return (ListView) ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static void choose(ListView menu, int i) {
        // Position i is passed as both position and id, and getChildAt counts only laid-out rows,
        // so i must be a visible row.
        menu.performItemClick(menu.getChildAt(i), i, i);
    }

    /** Taps the newest moment's tip button, the amount (if any) and pay. */
    private void tip(int amountId) {
        moment(R.id.iv_action_tip).performClick();
        // The amount buttons and the pay button live in the pop-up window opened by the tip
        // button, not in the activity's views.
        View popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 0 means no amount is tapped, which is how aTipWithoutAnAmountAsksForOne reaches the
        // missing-amount check.
        if (amountId != 0) {
            popUp.findViewById(amountId).performClick();
        }
        popUp.findViewById(R.id.tv_pay_tip).performClick();
    }

    @Test
    public void aTipPaidWithAlipayEndsUnpaidAndOneWithWeChatGoesToTheWeChatApi() {
        MomentsFragmentTest.moment("打赏我");
        open();

        tip(R.id.tv_tip_5);
        ListView payments = menu();
        assertEquals("微信", payments.getAdapter().getItem(0));
        assertEquals("支付宝", payments.getAdapter().getItem(1));
        // Index 1 is Alipay, and without the PaidPayTask shadow the payment ends in the failure
        // toast; the wait is for the list event that follows it.
        TestApi.await(MomentsListEvent.class, () -> choose(payments, 1));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        RqMomentsTipsListBean mine = new RqMomentsTipsListBean();
        mine.setCreatedBy(DraveVioApp.getValue("UserId"));
        // Read from the server rather than the screen, the member's first tip row keeps status -1
        // after the failed payment.
        assertEquals(-1, ApiFactory.getSightApi().momentTipsList(mine).blockingFirst().getResult().getRows().get(0).getStatus());

        tip(R.id.tv_tip_2);
        // Index 0 is WeChat, and the test waits for the create response so its body can be
        // compared with the PayReq.
        MomentTipsCreateWxEvent created = TestApi.await(MomentTipsCreateWxEvent.class, () -> choose(menu(), 0));
        // Idling lets the subscriber build and send the PayReq before mSentToWx is read.
        shadowOf(Looper.getMainLooper()).idle();
        RpMomentTipCreateWxBean.Body body = created.getEvent().getResult().getBody();
        // Entry 0 is the first request sent since open(), because the Alipay attempt above sent
        // nothing to WeChat.
        assertEquals(body.getPrepayId(), ((PayReq) mSentToWx.get(0)).prepayId);
        assertEquals(body.getSign(), ((PayReq) mSentToWx.get(0)).sign);
    }

    @Test
    public void aTipWithoutAnAmountAsksForOne() {
        MomentsFragmentTest.moment("没选金额");
        open();

        tip(0);

        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        // The pop-up stays showing and no payment dialog was ever created, so the member can still
        // pick an amount.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Buys course 1 from its screen with Alipay, MainActivity open behind it. */
    private TextView buyCourseWithAlipay() {
        open();
        // CourseActivity is started on top while MainActivity stays alive behind it, so the
        // payment result is handled there.
        TextView buy = start(CourseActivity.class, new Intent().putExtra("courseId", "1")).findViewById(R.id.tv_buy);
        // The test waits for the loaded price label before the click.
        waitFor(() -> buy.getText().toString().equals("￥9.9 购买课程"));
        buy.performClick();
        // Alipay is index 1, and the wait is for the MomentTipsUpdateEvent that both the paid and
        // the failed paths deliver.
        TestApi.await(MomentTipsUpdateEvent.class, () -> choose(menu(), 1));
        shadowOf(Looper.getMainLooper()).idle();
        return buy;
    }

    private static int courseOneOrderStatus() {
        RqCourseOrdersListBean orders = new RqCourseOrdersListBean();
        orders.setCourseId("1");
        // Takes the first order row for course 1, which is the one order this test made.
        return ApiFactory.getSightApi().courseOrdersList(orders).blockingFirst().getResult().getRows().get(0).getStatus();
    }

    @Test
    public void aCourseBoughtWithAlipayStaysUnbought() {
        TextView buy = buyCourseWithAlipay();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, courseOneOrderStatus());
        // The label is unchanged, so the screen still offers the purchase.
        assertEquals("￥9.9 购买课程", buy.getText().toString());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidAnswerMakesTheCourseBought() {
        buyCourseWithAlipay();

        assertEquals(1, courseOneOrderStatus());
        // A new CourseActivity is started so its label comes from a fresh load, not from the
        // screen still open.
        TextView buy = start(CourseActivity.class, new Intent().putExtra("courseId", "1")).findViewById(R.id.tv_buy);
        waitFor(() -> buy.getText().toString().equals("已购买"));
        buy.performClick();
        assertEquals("您已购买此课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMomentIsSharedToWeChatAsAWebPage() {
        MomentsFragmentTest.moment("分享我");
        open();

        moment(R.id.iv_action_share).performClick();
        ListView targets = menu();
        assertEquals("聊天窗口", targets.getAdapter().getItem(0));
        assertEquals("朋友圈", targets.getAdapter().getItem(1));
        // Index 1 is the moments timeline and index 0 the chat window.
        choose(targets, 1);

        SendMessageToWX.Req req = (SendMessageToWX.Req) mSentToWx.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://share.example/?from=singlemessage&isappinstalled=0",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Only widths are compared: the thumb bytes must decode to an image as wide as the
        // launcher icon.
        assertEquals(BitmapFactory.decodeResource(mMain.getResources(), R.mipmap.ic_launcher).getWidth(),
                BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length).getWidth());
        // Choosing a target also dismisses the menu.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDownloadEndsWithItsPathOrSaysItFailed() {
        open();
        Map<String, String> params = new HashMap<>();
        // The token is the logged-in member's Authorization value, sent together with the
        // attachment id.
        params.put("token", DraveVioApp.getValue("Authorization"));
        params.put("id", "1");

        // With a plain name the file lands in PATH_DOWNLOAD, and the toast shows that directory
        // followed by the name.
        TestApi.await(DownloadEvent.class, () -> MainModel.courseAttachmentsDownload(params, "notes.pdf"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载完成：" + ConstUtils.PATH_DOWNLOAD + "notes.pdf", ShadowToast.getTextOfLatestToast());

        // A name that starts with ../ ends in the failure toast instead of a path.
        TestApi.await(DownloadEvent.class, () -> MainModel.courseAttachmentsDownload(params, "../notes.pdf"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
