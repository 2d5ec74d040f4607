package com.dravevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.bean.request.RqPasswordResetBean;
import com.dravevio.bean.request.RqPasswordUpdateBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpLoginBean;
import com.dravevio.bean.response.RpMemberShowBean;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.MemberShowEvent;
import com.dravevio.eventbus.event.PasswordResetEvent;
import com.dravevio.eventbus.event.PasswordUpdateEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.eventbus.event.UploadImageEvent;
import com.dravevio.model.MainModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Members through MainModel against the school API stand-in: sign-up, login, profile, passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    private static ResultBody<?> login(String phone, String password) {
        return TestApi.await(TokenCreateEvent.class,
                () -> MainModel.tokenCreate(new RqTokenCreateBean(phone, password))).getEvent();
    }

    @Test
    public void codeRegisterAndLogin() {
        String phone = TestApi.newPhone();

        assertEquals("SUCCESS", TestApi.register(phone, "secret1", TestApi.code(phone)).getEvent().getStatus());

        ResultBody<?> login = login(phone, "secret1");
        assertEquals("SUCCESS", login.getStatus());
        assertFalse(((RpLoginBean) login.getResult()).getCode().isEmpty());
    }

    @Test
    public void showAndUpdateTheMember() {
        String phone = TestApi.login();
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[] {1, 2, 3});
        String avatar = TestApi.await(UploadImageEvent.class, () -> MainModel.uploadImage(
                MultipartBody.Part.createFormData("file", "me.png", image), "avatar")).getEvent().getResult();
        RqMembersUpdateBean update = new RqMembersUpdateBean();
        update.setId(DraveVioApp.getValue("UserId"));
        update.setName("Li");
        update.setAvatar(avatar);

        assertEquals("SUCCESS", TestApi.await(ChangeInfoEvent.class, () -> MainModel.membersUpdate(update)).getEvent().getStatus());

        RqMembersShowBean show = new RqMembersShowBean();
        show.setId(DraveVioApp.getValue("UserId"));
        RpMemberShowBean member = TestApi.await(MemberShowEvent.class, () -> MainModel.membersShow(show)).getEvent().getResult();
        assertEquals("Li", member.getName());
        assertEquals(phone, member.getPhone());
        assertEquals(avatar, member.getAvatar());
    }

    @Test
    public void updateAndResetThePassword() {
        String phone = TestApi.login();
        RqPasswordUpdateBean update = new RqPasswordUpdateBean();
        update.setOldPassword(TestApi.PASSWORD);
        update.setNewPassword("secret2");
        assertEquals("SUCCESS", TestApi.await(PasswordUpdateEvent.class, () -> MainModel.passwordUpdate(update)).getEvent().getStatus());
        assertEquals("SUCCESS", login(phone, "secret2").getStatus());

        RqPasswordResetBean reset = new RqPasswordResetBean();
        reset.setPhone(phone);
        reset.setCode(TestApi.code(phone));
        reset.setPassword("secret3");
        assertEquals("SUCCESS", TestApi.await(PasswordResetEvent.class, () -> MainModel.passwordReset(reset)).getEvent().getStatus());
        assertEquals("SUCCESS", login(phone, "secret3").getStatus());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        String phone = TestApi.login();

        ResultBody<?> login = login(phone, "wrong1");

        assertNotEquals("SUCCESS", login.getStatus());
        assertFalse(login.getMessage().isEmpty());
        assertNull(login.getResult());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String phone = TestApi.newPhone();
        TestApi.code(phone);

        ResultBody<?> register = TestApi.register(phone, "secret1", "0000").getEvent();

        assertNotEquals("SUCCESS", register.getStatus());
        assertFalse(register.getMessage().isEmpty());
        assertNotEquals("SUCCESS", login(phone, "secret1").getStatus());
    }

    @Test
    public void aRequestWithoutATokenIsRefused() {
        RqMembersShowBean show = new RqMembersShowBean();
        show.setId("1");

        ResultBody<?> member = TestApi.await(MemberShowEvent.class, () -> MainModel.membersShow(show)).getEvent();

        assertNotEquals("SUCCESS", member.getStatus());
        assertFalse(member.getMessage().isEmpty());
    }
}
