/*
 * Exercises the settings, profile, change-name, change-password and about screens under
 * Robolectric, against the server started in setUp. Every screen is built through start, which
 * records its controller so tearDown can pause, stop and destroy it and keep it off the event bus
 * in later tests. click pairs a view click with idling the main looper, so posted work runs before
 * asserting. find walks a view tree depth-first for the first match. member and loginStatus query
 * the server directly through MainModel, so tests check what the server stored, not only what a
 * screen shows.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.response.RpMemberShowBean;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.LogoutEvent;
import com.dravevio.eventbus.event.MemberShowEvent;
import com.dravevio.eventbus.event.NameChangedEvent;
import com.dravevio.eventbus.event.PasswordUpdateEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.model.MainModel;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, profile, name, password and about screens against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /** The bus outlives a test: started screens are destroyed, so they unregister. */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Screens are destroyed in the order they were started.
        for (ActivityController<?> started : mStarted) {
            started.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before the controller
        // is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mStarted.add(controller);
        return controller.get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs anything the click posted, such as a dialog or a started request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks a parent before its children and returns null when nothing in the tree matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RpMemberShowBean member() {
        RqMembersShowBean show = new RqMembersShowBean();
        // The id is the one stored at login, so this reads the logged-in member's record.
        show.setId(DraveVioApp.getValue("UserId"));
        // Awaited so the member's record has come back before the caller compares fields.
        return TestApi.await(MemberShowEvent.class, () -> MainModel.membersShow(show)).getEvent().getResult();
    }

    private static String loginStatus(String phone, String password) {
        // Returns the status of a fresh login; tests compare it with SUCCESS to see which password
        // the server accepts.
        return TestApi.await(TokenCreateEvent.class,
                () -> MainModel.tokenCreate(new RqTokenCreateBean(phone, password))).getEvent().getStatus();
    }

    @Test
    public void settingsOpenProfileAndPasswordAndLogOut() {
        TestApi.login();
        SettingActivity settings = start(SettingActivity.class);

        click(settings, R.id.tv_update_info);
        assertEquals(MyInfoActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.tv_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings, R.id.tv_logout);
        // The logout dialog holds its choices in a ListView, found by walking the dialog's decor
        // view.
        ListView menu = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof ListView);
        // Clicking item 0 confirms; the awaited logout event must carry needToast 1.
        LogoutEvent logout = TestApi.await(LogoutEvent.class, () -> menu.performItemClick(null, 0, 0));
        assertEquals(1, logout.needToast);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsOpenNoProfileWhenLoggedOut() {
        // No login here, so the profile entry must start nothing.
        SettingActivity settings = start(SettingActivity.class);

        click(settings, R.id.tv_update_info);

        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheMemberAndChangesTheAvatar() throws Exception {
        String phone = TestApi.login();
        // The name shown on the profile must be this stored value.
        DraveVioApp.setValue("UserName", "Li");
        MyInfoActivity info = start(MyInfoActivity.class);
        assertEquals("Li", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(phone, ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());

        click(info, R.id.rl_avatar);
        // The avatar row starts a picker for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(info.getCacheDir(), "me.png");
        // A real image is copied into the cache so the returned Uri points at readable bytes.
        try (InputStream in = info.getResources().openRawResource(R.drawable.ic_eye_on)) {
            Files.copy(in, image.toPath());
        }
        // receiveResult hands the picked file back; the await waits for the change event that
        // follows the upload.
        TestApi.await(ChangeInfoEvent.class, () -> shadowOf(info).receiveResult(
                picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image))));

        String avatar = DraveVioApp.getValue("UserAvatar");
        assertFalse(avatar.isEmpty());
        // The stored avatar must be non-empty and equal to what the server now returns.
        assertEquals(avatar, member().getAvatar());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        // Glide loads the new avatar off the main thread.
        ImageView shown = info.findViewById(R.id.iv_avatar);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the looper each time
        // so Glide's posted result reaches the view.
        for (int i = 0; i < 500 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void cancellingThePickerShowsItsToast() {
        TestApi.login();
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.rl_avatar);

        // A cancelled result carries no data intent.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        assertEquals("取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedNameIsSavedAndShownOnTheProfile() {
        TestApi.login();
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.rl_name);
        // The intent the profile started is handed to the new screen, so it gets whatever extras
        // the profile sent.
        ChangeNameActivity change = start(ChangeNameActivity.class, shadowOf(info).getNextStartedActivity());

        ((EditText) change.findViewById(R.id.et_name)).setText("Wang");
        NameChangedEvent changed = TestApi.await(NameChangedEvent.class, () -> click(change, R.id.tv_commit));

        assertEquals("Wang", changed.getName());
        assertEquals("Wang", DraveVioApp.getValue("UserName"));
        assertEquals("Wang", member().getName());
        // The profile screen is still open and must show the new name after the change.
        assertEquals("Wang", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() {
        TestApi.login();
        ChangeNameActivity change = start(ChangeNameActivity.class);
        // The log size before the click marks where this test's requests begin.
        int logged = TestApi.server().log().size();

        click(change, R.id.tv_commit);

        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        member(); // a later round trip: had the screen sent an update, the server would have logged it
        // Only log entries after that mark are searched for an update call.
        assertFalse(String.join("\n", TestApi.server().log().subList(logged, TestApi.server().log().size()))
                .contains("members/update"));
    }

    private UpdatePasswordActivity passwordScreen(String oldPassword, String newPassword) {
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class);
        ((EditText) update.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) update.findViewById(R.id.et_new_password)).setText(newPassword);
        return update;
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        String phone = TestApi.login();
        // TestApi.PASSWORD is the password the login used, so the old password here is correct.
        UpdatePasswordActivity update = passwordScreen(TestApi.PASSWORD, "secret2");

        TestApi.await(PasswordUpdateEvent.class, () -> click(update, R.id.bt_update_password));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // Both logins go to the server: the new password must work and the old one must not.
        assertEquals("SUCCESS", loginStatus(phone, "secret2"));
        assertNotEquals("SUCCESS", loginStatus(phone, TestApi.PASSWORD));
    }

    @Test
    public void wrongOldPasswordShowsTheFailure() {
        String phone = TestApi.login();
        UpdatePasswordActivity update = passwordScreen("wrong1", "secret2");

        TestApi.await(PasswordUpdateEvent.class, () -> click(update, R.id.bt_update_password));

        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        // After a refused change, the original password still logs in.
        assertEquals("SUCCESS", loginStatus(phone, TestApi.PASSWORD));
    }

    @Test
    public void emptyOldPasswordSendsNothing() {
        // No login is needed, because the empty old field must stop the screen before anything is
        // sent.
        click(passwordScreen("", "secret2"), R.id.bt_update_password);

        // An empty latest toast text and no dialog show the screen stopped without sending.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyNewPasswordSendsNothing() {
        click(passwordScreen("secret1", ""), R.id.bt_update_password);

        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eyeIconsShowAndHideEachField() {
        UpdatePasswordActivity update = passwordScreen("old", "new");
        EditText old = update.findViewById(R.id.et_old_password);
        EditText fresh = update.findViewById(R.id.et_new_password);

        // Each eye icon toggles only its own field, and a second click on the old field's icon
        // masks it again.
        click(update, R.id.iv_eye_old);
        assertFalse(old.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(fresh.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(update, R.id.iv_eye_new);
        assertFalse(fresh.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(update, R.id.iv_eye_old);
        assertTrue(old.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aboutUsShowsVersionAndTextAndGoesBack() {
        MeAboutUsActivity about = start(MeAboutUsActivity.class);

        assertEquals("版本号1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        String text = about.getString(R.string.text_about_us_short);
        // The about text has no id to look up, so it is matched by content anywhere in the window.
        assertNotNull(find(about.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
        // The top bar's back icon must finish the screen.
        click(about, R.id.iv_top_bar_back);
        assertTrue(about.isFinishing());
    }
}
