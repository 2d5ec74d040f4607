package com.dravevio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravevio.bean.request.RqCodesCreateBean;
import com.dravevio.bean.request.RqMembersRegisterBean;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.response.RpLoginBean;
import com.dravevio.eventbus.event.RegisterEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.model.MainModel;
import com.dravevio.server.SchoolServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Runs the app's requests against the school API stand-in. server() starts it once per
 * Robolectric sandbox and, on each call, points api.url at it; call it before anything builds
 * RetrofitManager or DownloadFactory (they read api.url once), e.g. in @Before, before starting an
 * activity.
 */
public final class TestApi {

    public static final String PASSWORD = "secret1";

    private static SchoolServer sServer;
    private static int sPhones;

    private TestApi() {
    }

    public static synchronized SchoolServer server() {
        if (sServer == null) {
            try {
                sServer = SchoolServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("api.url", sServer.url());
        return sServer;
    }

    /**
     * Runs the request, then idles the main looper (where the results are posted) until an event
     * of the type arrives, 10 s at most, and returns it.
     */
    public static <T> T await(Class<T> type, Runnable request) {
        server();
        Catcher<T> catcher = new Catcher<>(type);
        EventBus.getDefault().register(catcher);
        try {
            request.run();
            idleUntil(() -> catcher.event != null, type.getSimpleName());
            return catcher.event;
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    /** Asks for an SMS code through MainModel and reads it from the server log. */
    public static String code(String phone) {
        RqCodesCreateBean bean = new RqCodesCreateBean();
        bean.setPhone(phone);
        int seen = server().log().size();
        MainModel.codesCreate(bean);
        return loggedCode(phone, seen);
    }

    /** The code that the server logged for the phone after its first `seen` lines. */
    public static String loggedCode(String phone, int seen) {
        Pattern line = Pattern.compile("code for " + phone + ": (\\d+)");
        String[] code = new String[1];
        idleUntil(() -> {
            List<String> log = new ArrayList<>(server().log());
            for (String logged : log.subList(seen, log.size())) {
                Matcher m = line.matcher(logged);
                if (m.matches()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        }, "code for " + phone);
        return code[0];
    }

    /** A phone number no member has yet. */
    public static String newPhone() {
        return String.format("139%08d", ++sPhones);
    }

    public static RegisterEvent register(String phone, String password, String code) {
        RqMembersRegisterBean bean = new RqMembersRegisterBean();
        bean.setPhone(phone);
        bean.setPassword(password);
        bean.setCode(code);
        return await(RegisterEvent.class, () -> MainModel.membersRegister(bean));
    }

    /**
     * Registers a new member with PASSWORD, logs in and stores the session as LoginFragment does
     * (Authorization, UserId, UserAccount). Returns the phone.
     */
    public static String login() {
        String phone = newPhone();
        register(phone, PASSWORD, code(phone));
        TokenCreateEvent<?> login = await(TokenCreateEvent.class,
                () -> MainModel.tokenCreate(new RqTokenCreateBean(phone, PASSWORD)));
        RpLoginBean result = (RpLoginBean) login.getEvent().getResult();
        DraveVioApp.setValue("Authorization", result.getCode());
        DraveVioApp.setValue("UserId", result.getId());
        DraveVioApp.setValue("UserAccount", phone);
        return phone;
    }

    /** Idles the main looper until done holds, 10 s at most. */
    public static void idleUntil(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + " within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Takes the first posted event of its type, on whatever thread posts it. */
    public static final class Catcher<T> {
        private final Class<T> type;
        volatile T event;

        Catcher(Class<T> type) {
            this.type = type;
        }

        @Subscribe
        public void on(Object posted) {
            if (event == null && type.isInstance(posted)) {
                event = type.cast(posted);
            }
        }
    }
}
