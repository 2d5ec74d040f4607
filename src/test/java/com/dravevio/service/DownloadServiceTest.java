/*
 * Runs DownloadService against the test school server and checks, through the shadow notification
 * manager, its two notices: id 100 while the download runs and id 101 when it ends, whose title
 * tells success from failure. Each test starts the service through download, which asserts the
 * ongoing notice at once, then idles the main looper until notice 101 or a toast appears. The
 * cases cover a logged-in download offered through the file provider, a refused request, an
 * unreachable server, a body without a content type, and a target path that cannot be written.
 */
package com.dravevio.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.dravevio.DraveVioApp;
import com.dravevio.TestApi;
import com.dravevio.http.DownloadApi;
import com.dravevio.http.DownloadFactory;
import com.dravevio.utils.ConstUtils;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** DownloadService fetching a course attachment from the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Set in download and destroyed in tearDown.
     */
    private ServiceController<DownloadService> service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // server() also points api.url at the server, which has to happen before DownloadFactory
        // is first built.
        TestApi.server();
        // PATH_DOWNLOAD is fixed when first read, perhaps in an earlier test with its own temp
        // storage; a device's external storage stays put, so MyFileProvider's root goes back there.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConstUtils.PATH_DOWNLOAD).getParent().getParent());
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /** Starts the service as the host does, for attachment 1, and checks the ongoing notice. */
    private void download(String name) {
        HashMap<String, String> map = new HashMap<>();
        // The token is the Authorization value that TestApi.login stores; the refusal test does
        // not log in first.
        map.put("token", DraveVioApp.getValue("Authorization"));
        map.put("id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("map", map).putExtra("name", name);
        // Called directly, as the system does: the controller's startCommand would also idle the
        // main looper and could let the reply in before the ongoing notice is checked.
        service = Robolectric.buildService(DownloadService.class, intent).create();
        service.get().onStartCommand(intent, 0, 1);
        // The ongoing notice must be present right after onStartCommand, before the looper has
        // run.
        assertEquals("下载中", title(100));
    }

    private String title(int id) {
        Notification notification = notifications.getNotification(id);
        // A missing notice gives null, which the idleUntil checks treat as not yet arrived.
        return notification == null ? null : notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void theFileIsWrittenAndOfferedThroughTheFileProvider() throws Exception {
        // Registers a fresh member and stores its token, so the request is authorised.
        TestApi.login();
        download("notes.pdf");

        TestApi.idleUntil(() -> title(101) != null, "open-file notification");
        assertEquals("点击打开", title(101));
        // The ongoing notice is cancelled once the file is saved.
        assertNull(notifications.getNotification(100));
        // The saved bytes must equal the file the server holds for this attachment.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/html-notes.pdf"));
        assertArrayEquals(served, Files.readAllBytes(Paths.get(ConstUtils.PATH_DOWNLOAD + "notes.pdf")));
        Intent open = shadowOf(notifications.getNotification(101).contentIntent).getSavedIntent();
        // The open intent carries the MIME type for the .pdf name and a content URI under the
        // app's file provider authority.
        assertEquals("application/pdf", open.getType());
        Uri uri = open.getData();
        assertEquals("com.dravevio.fileProvider", uri.getAuthority());
        // Querying the URI checks that the provider resolves it to the saved file, by its display
        // name and byte size.
        try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("notes.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aRefusalDropsTheNotificationAndShowsTheMessage() {
        download("refused.pdf");

        // A refusal shows as a toast rather than as notice 101.
        TestApi.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, "toast");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(notifications.getNotification(100));
        assertNull(notifications.getNotification(101));
        // No file is created for a refused download.
        assertFalse(Files.exists(Paths.get(ConstUtils.PATH_DOWNLOAD + "refused.pdf")));
    }

    @Test
    public void aFailedDownloadShowsTheFailureNotification() throws Exception {
        // Stopping the server makes the request fail to connect; the finally block restarts it so
        // later tests can still reach it.
        TestApi.server().stop();
        try {
            download("failed.pdf");

            TestApi.idleUntil(() -> title(101) != null, "failure notification");
        } finally {
            TestApi.server().restart();
        }
        assertEquals("下载失败", title(101));
        assertNull(notifications.getNotification(100));
    }

    @Test
    public void aFileServedWithoutAContentTypeIsStillSaved() throws Exception {
        // The DownloadFactory singleton's service is swapped for a lambda returning a body created
        // with a null media type, and restored in finally so other tests use the real API.
        DownloadApi served = DownloadFactory.getInstance().mService;
        DownloadFactory.getInstance().mService = params -> Observable.just(ResponseBody.create(null, "plain notes"));
        try {
            download("plain.txt");

            TestApi.idleUntil(() -> title(101) != null, "open-file notification");
        } finally {
            DownloadFactory.getInstance().mService = served;
        }
        assertEquals("点击打开", title(101));
        assertEquals("plain notes", new String(Files.readAllBytes(Paths.get(ConstUtils.PATH_DOWNLOAD + "plain.txt")), StandardCharsets.UTF_8));
    }

    @Test
    public void aFileThatCannotBeWrittenShowsTheFailureNotification() throws Exception {
        // Logging in means the server does serve the file, so the failure can come only from
        // writing it.
        TestApi.login();
        // A folder already stands where the file would go.
        Files.createDirectories(Paths.get(ConstUtils.PATH_DOWNLOAD + "busy.pdf"));
        download("busy.pdf");

        TestApi.idleUntil(() -> title(101) != null, "failure notification");
        // Writing over a directory fails, and the service shows the same failure title as when the
        // server is unreachable.
        assertEquals("下载失败", title(101));
        assertNull(notifications.getNotification(100));
    }
}
