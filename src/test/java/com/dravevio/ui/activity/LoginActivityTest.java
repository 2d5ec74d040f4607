/*
 * Drives LoginActivity's three fragment pages (login, register and password reset) under
 * Robolectric against TestApi's server. page finds a fragment by type among all that the manager
 * holds. shown asserts that at most one fragment is not hidden and returns that one's class. click
 * idles the main looper after each tap so a page switch or toast is in place before the next
 * check. A verification code is found by noting the server log's size before the code request and
 * handing that size and the phone to TestApi.loggedCode. Login results are checked both on screen
 * and through the session values DraveVioApp.getValue returns.
 */
package com.dravevio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevio.DraveVioApp;
import com.dravevio.R;
import com.dravevio.TestApi;
import com.dravevio.eventbus.event.LoginSuccessEvent;
import com.dravevio.eventbus.event.PasswordResetEvent;
import com.dravevio.eventbus.event.RegisterEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.ui.fragment.ForgetPasswordFragment;
import com.dravevio.ui.fragment.LoginFragment;
import com.dravevio.ui.fragment.RegisterFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's login, register and reset pages against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        // Called before any activity exists, for its effect on TestApi's server; the returned
        // value is not kept here.
        TestApi.server();
    }

    private void start() {
        // Built with the default intent; setup takes the activity through create, start and
        // resume.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Takes the activity and its fragments off the bus before the next test.
        controller.pause().stop().destroy();
    }

    private Fragment page(Class<? extends Fragment> type) {
        // Searches every fragment the manager holds, hidden or not, and returns the first of the
        // given type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Fails the test with the page's class name when no such fragment is found.
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Starts at null, which is also the result when every fragment is hidden.
     */
    private Class<?> shown() {
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A second visible fragment trips assertNull, so a returned class means exactly one
            // page was showing.
            if (!f.isHidden()) {
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private <T extends View> T view(Class<? extends Fragment> page, int id) {
        // Expects the page to have created its view, since the lookup runs on the fragment's root
        // view.
        return page(page).getView().findViewById(id);
    }

    private void type(Class<? extends Fragment> page, int id, String text) {
        // The explicit type argument is needed because a chained call does not take T from its
        // target type.
        this.<EditText>view(page, id).setText(text);
    }

    private void click(Class<? extends Fragment> page, int id) {
        view(page, id).performClick();
        // Idles after the tap so the page switch, toast or countdown it causes is in place before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new member, registered before the activity starts (its register page reads the event). */
    private String registered() {
        // The member is registered straight through TestApi, and only afterwards does start create
        // the activity.
        String phone = TestApi.newPhone();
        TestApi.register(phone, TestApi.PASSWORD, TestApi.code(phone));
        start();
        return phone;
    }

    @Test
    public void registerThenLoginShowsThePhone() {
        start();
        String phone = TestApi.newPhone();
        click(LoginFragment.class, R.id.tv_register);
        assertEquals(RegisterFragment.class, shown());

        type(RegisterFragment.class, R.id.et_register_account, phone);
        // The log size before the code request marks where that request's entry will land, so
        // loggedCode reads the code from requests after it.
        int seen = TestApi.server().log().size();
        click(RegisterFragment.class, R.id.tv_get_code);
        TextView getCode = view(RegisterFragment.class, R.id.tv_get_code);
        // Right after the request, the code button shows a countdown and stops taking clicks.
        assertTrue(getCode.getText().toString().startsWith("倒计时("));
        assertFalse(getCode.isClickable());
        type(RegisterFragment.class, R.id.et_register_code, TestApi.loggedCode(phone, seen));
        type(RegisterFragment.class, R.id.et_register_password, TestApi.PASSWORD);
        RegisterEvent register = TestApi.await(RegisterEvent.class,
                () -> view(RegisterFragment.class, R.id.bt_register).performClick());

        assertEquals("SUCCESS", register.getEvent().getStatus());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration returns to the login page with the new phone already in the
        // account field.
        assertEquals(LoginFragment.class, shown());
        assertEquals(phone, this.<EditText>view(LoginFragment.class, R.id.et_login_account).getText().toString());
    }

    @Test
    public void loginStoresTheSessionAndCloses() throws IOException {
        String phone = registered();
        type(LoginFragment.class, R.id.et_login_account, phone);
        type(LoginFragment.class, R.id.et_login_password, TestApi.PASSWORD);
        // With the server stopped, the login reply event carries no content; the finally block
        // restarts the server even if the assertion fails, so later steps and tests still reach
        // it.
        TestApi.server().stop();
        try {
            assertNull(TestApi.await(TokenCreateEvent.class,
                    () -> view(LoginFragment.class, R.id.bt_login).performClick()).getEvent());
        } finally {
            TestApi.server().restart();
        }
        // The progress dialog is closed after the failed request, and no Authorization value has
        // been stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", DraveVioApp.getValue("Authorization"));

        // A wrong password of six characters reaches the server and gets a non-success reply; the
        // toast shows that reply's message, nothing is stored, and the screen stays open.
        type(LoginFragment.class, R.id.et_login_password, "wrong1");
        TokenCreateEvent<?> refused = TestApi.await(TokenCreateEvent.class,
                () -> view(LoginFragment.class, R.id.bt_login).performClick());
        assertNotEquals("SUCCESS", refused.getEvent().getStatus());
        assertEquals(refused.getEvent().getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals("", DraveVioApp.getValue("Authorization"));
        assertFalse(activity.isFinishing());

        type(LoginFragment.class, R.id.et_login_password, TestApi.PASSWORD);
        TestApi.await(LoginSuccessEvent.class, () -> view(LoginFragment.class, R.id.bt_login).performClick());

        // A successful login stores the token, the user id and the account, then closes the
        // screen.
        assertFalse(DraveVioApp.getValue("Authorization").isEmpty());
        assertFalse(DraveVioApp.getValue("UserId").isEmpty());
        assertEquals(phone, DraveVioApp.getValue("UserAccount"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetThePasswordThenOnlyTheNewOneLogsIn() {
        String phone = registered();
        click(LoginFragment.class, R.id.tv_forget_password);
        assertEquals(ForgetPasswordFragment.class, shown());

        type(ForgetPasswordFragment.class, R.id.et_forget_pw_account, phone);
        // As in registering, the log size is taken just before the code request.
        int seen = TestApi.server().log().size();
        click(ForgetPasswordFragment.class, R.id.tv_get_code);
        type(ForgetPasswordFragment.class, R.id.et_forget_pw_code, TestApi.loggedCode(phone, seen));
        type(ForgetPasswordFragment.class, R.id.et_forget_pw_password, "secret2");
        TestApi.await(PasswordResetEvent.class,
                () -> view(ForgetPasswordFragment.class, R.id.bt_reset_pw).performClick());
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginFragment.class, shown());
        assertEquals(phone, this.<EditText>view(LoginFragment.class, R.id.et_login_account).getText().toString());

        // After the reset, the old password gets a non-success reply and only the new one logs in.
        type(LoginFragment.class, R.id.et_login_password, TestApi.PASSWORD);
        assertNotEquals("SUCCESS", TestApi.await(TokenCreateEvent.class,
                () -> view(LoginFragment.class, R.id.bt_login).performClick()).getEvent().getStatus());
        type(LoginFragment.class, R.id.et_login_password, "secret2");
        TestApi.await(LoginSuccessEvent.class, () -> view(LoginFragment.class, R.id.bt_login).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchPagesAndShowThePassword() {
        start();
        EditText password = view(LoginFragment.class, R.id.et_login_password);
        // Each eye tap switches the field between a shown and a hidden password transformation.
        click(LoginFragment.class, R.id.iv_login_eye);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(LoginFragment.class, R.id.iv_login_eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(LoginFragment.class, R.id.tv_register);
        assertEquals(RegisterFragment.class, shown());
        click(RegisterFragment.class, R.id.iv_register_eye);
        assertTrue(this.<EditText>view(RegisterFragment.class, R.id.et_register_password)
                .getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(RegisterFragment.class, R.id.tv_login);
        assertEquals(LoginFragment.class, shown());

        click(LoginFragment.class, R.id.tv_forget_password);
        assertEquals(ForgetPasswordFragment.class, shown());
        click(ForgetPasswordFragment.class, R.id.iv_forget_pw_eye);
        assertTrue(this.<EditText>view(ForgetPasswordFragment.class, R.id.et_forget_pw_password)
                .getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Back on the reset page returns to the login page rather than closing the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginFragment.class, shown());
        click(LoginFragment.class, R.id.tv_forget_password);
        click(ForgetPasswordFragment.class, R.id.tv_login);
        assertEquals(LoginFragment.class, shown());

        // A recreated screen (as on rotation) keeps its three pages, and they still switch.
        controller.recreate();
        activity = controller.get();
        // Exactly three fragments after recreation, so the restored pages are used and no second
        // set is added.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        click(LoginFragment.class, R.id.tv_register);
        assertEquals(RegisterFragment.class, shown());
    }

    @Test
    public void checksBeforeSendingShowToastsAndSendNothing() {
        start();
        // Records where the log stood before the checks, for the count at the end.
        int seen = TestApi.server().log().size();
        click(LoginFragment.class, R.id.bt_login);
        // Each empty or malformed field is refused on the device with its own toast.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(LoginFragment.class, R.id.et_login_account, TestApi.newPhone());
        click(LoginFragment.class, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        click(LoginFragment.class, R.id.tv_register);
        // A seven-digit number is refused before any code request is sent.
        type(RegisterFragment.class, R.id.et_register_account, "1390000");
        click(RegisterFragment.class, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(RegisterFragment.class, R.id.et_register_account, TestApi.newPhone());
        click(RegisterFragment.class, R.id.bt_register);
        assertEquals("密码至少需要六位", ShadowToast.getTextOfLatestToast());
        type(RegisterFragment.class, R.id.et_register_password, TestApi.PASSWORD);
        click(RegisterFragment.class, R.id.bt_register);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        click(RegisterFragment.class, R.id.tv_login);
        click(LoginFragment.class, R.id.tv_forget_password);
        click(ForgetPasswordFragment.class, R.id.bt_reset_pw);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(ForgetPasswordFragment.class, R.id.et_forget_pw_account, TestApi.newPhone());
        type(ForgetPasswordFragment.class, R.id.et_forget_pw_password, TestApi.PASSWORD);
        click(ForgetPasswordFragment.class, R.id.bt_reset_pw);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // A request that does go out comes after any that the checks let through.
        TestApi.code(TestApi.newPhone());
        List<String> log = new ArrayList<>(TestApi.server().log());
        // Counts only the /v1/ lines logged since seen, so the one request TestApi.code caused
        // must be the only one.
        assertEquals(1, log.subList(seen, log.size()).stream().filter(l -> l.contains(" /v1/")).count());
    }
}
