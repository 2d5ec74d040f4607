/*
 * Runs one attachment download for each start command. The request runs on an IO thread and its
 * result comes back on the main thread. A JSON reply is read as a server message and shown as a
 * toast. Any other body is written to the download directory on a new thread. An ongoing
 * notification under NOTIFICATION_ID tracks the request, and every outcome cancels it; a saved
 * file or a failure also posts an auto-cancelling notice under NOTIFICATION_ID_OPEN_FILE. Each
 * outcome ends with stopSelf for its own start ID.
 */
package com.dravevio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dravevio.R;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.http.DownloadFactory;
import com.dravevio.http.RetrofitObserver;
import com.dravevio.utils.ConstUtils;
import com.dravevio.utils.MyFileProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class DownloadService extends Service {

    /**
     * Channel ID used by every notification here on Android O and later; the channel is created in
     * onStartCommand before any notification is built.
     */
    public static final String DEFAULT_CHANNEL = "dravevio";
    /**
     * ID of the ongoing notification. Concurrent starts share it, so a newer download's notice
     * replaces an older one, and the first outcome to cancel it removes it for all of them.
     */
    private static final int NOTIFICATION_ID = 100;
    /**
     * Shared by the saved-file notice and the failure notice, so the latest outcome replaces the
     * previous one.
     */
    private static final int NOTIFICATION_ID_OPEN_FILE = 101;
    /**
     * Assigned in onStartCommand and read by the download callbacks and by onDestroy.
     */
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;
    private Notification mNotification;
    /**
     * Bound to the main looper so the writer thread can show toasts; a plain thread has no looper
     * to show one.
     */
    private Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取data和name
        HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra("map");
        String name = intent.getStringExtra("name");
        //进行下载
        download(map, name, startId);
        //显示通知
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists does not add a second one, so repeating this
        // on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(getApplicationContext(), DEFAULT_CHANNEL);
        } else {
            mBuilder = new Notification.Builder(getApplicationContext());
        }
        // Ongoing, so the user cannot swipe it away while the request runs; an outcome or
        // onDestroy cancels it.
        mBuilder.setContentTitle("下载中").setContentText(name)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher_round);
        mNotification = mBuilder.build();
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);

        // Not restarted after the system kills it: a restart would bring no intent to read.
        return START_NOT_STICKY;
    }

    /**
     * The map is sent as the request parameters. The name becomes both the notification text and
     * the file name under the download directory. Each outcome stops the service for this start,
     * so it ends once no later start is still running.
     */
    public void download(Map<String, String> map, final String name, final int startId) {
        DownloadFactory.getInstance().mService
                .courseAttachmentsDownload(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(final ResponseBody responseBody) {
                        MediaType mediaType = responseBody.contentType();
                        // A JSON body means the server answered with a ResultBody message instead
                        // of the file. For example, "application/json; charset=utf-8" has the
                        // subtype "json".
                        if (mediaType != null && mediaType.subtype().equals("json")) {
                            mNotificationManager.cancel(NOTIFICATION_ID);
                            try {
                                BufferedSource source = responseBody.source();
                                source.request(Long.MAX_VALUE); // Buffer the entire body.
                                Buffer buffer = source.buffer();
                                // Starts from the platform default and uses the charset parameter
                                // of the content type when the reply names one.
                                Charset charset = Charset.defaultCharset();
                                MediaType contentType = responseBody.contentType();
                                if (contentType != null) {
                                    charset = contentType.charset(charset);
                                }
                                // Reading from a clone leaves the source buffer itself unconsumed.
                                String json = buffer.clone().readString(charset);
                                Gson gson = new Gson();
                                final ResultBody result = gson.fromJson(json, ResultBody.class);
                                if (result != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(DownloadService.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                // A read failure shows no toast; the service still stops for this
                                // start on the next step.
                                e.printStackTrace();
                            }
                            stopSelf(startId);
                        } else {
                            // Copying the byte stream blocks on the network, so it runs on its own
                            // thread and not on the main thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    final String path = writeResponseBodyToDisk(responseBody, name);
                                    // Nothing was saved, so the failure notice is shown instead.
                                    if (path.isEmpty()) {
                                        onFail(null);
                                        return;
                                    }
                                    mNotificationManager.cancel(NOTIFICATION_ID);
                                    // The file is always offered as a PDF, whatever the server
                                    // actually sent.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Uri contentUri = MyFileProvider.getUriForFile(DownloadService.this, "com.dravevio.fileProvider", new File(path));
                                        intent.setDataAndType(contentUri, "application/pdf");
                                    } else {
                                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    Notification notification;
                                    Notification.Builder builder;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        builder = new Notification.Builder(getApplicationContext(), DEFAULT_CHANNEL);
                                    } else {
                                        builder = new Notification.Builder(getApplicationContext());
                                    }
                                    // Request code 0 with no flags; each later notice builds its
                                    // PendingIntent with the same code.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, intent, 0);
                                    builder.setContentTitle("点击打开").setContentText(name)
                                            .setAutoCancel(true)
                                            .setSmallIcon(R.mipmap.ic_launcher_round)
                                            .setContentIntent(pendingIntent);
                                    notification = builder.build();
                                    // This thread has no looper, so the toast is posted to the
                                    // main thread.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(DownloadService.this, "下载成功：" + path, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    mNotificationManager.notify(NOTIFICATION_ID_OPEN_FILE, notification);
                                    stopSelf(startId);
                                }
                            }.start();
                        }
                    }

                    @Override
                    protected void onFail(Throwable t) {
                        // Also reached with null from the writer thread when nothing was saved; it
                        // then runs on that thread.
                        mNotificationManager.cancel(NOTIFICATION_ID);
                        Notification notification;
                        Notification.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder = new Notification.Builder(getApplicationContext(), DEFAULT_CHANNEL);
                        } else {
                            builder = new Notification.Builder(getApplicationContext());
                        }
                        builder.setContentTitle("下载失败").setContentText(name)
                                .setAutoCancel(true)
                                .setSmallIcon(R.mipmap.ic_launcher_round);
                        notification = builder.build();
                        mNotificationManager.notify(NOTIFICATION_ID_OPEN_FILE, notification);
                        stopSelf(startId);
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes any foreground notification, then cancels the ongoing notice so a service that
        // ends mid-request leaves no ongoing notice behind.
        stopForeground(true);
        mNotificationManager.cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    /**
     * Returns the saved file's path, or "" when the name leads outside the download directory or
     * the copy fails.
     */
    private static String writeResponseBodyToDisk(ResponseBody body, String name) {
        String result = "";
        try {
            File directory = new File(ConstUtils.PATH_DOWNLOAD);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name is appended directly to PATH_DOWNLOAD. If that path lacked a trailing
            // separator, "/x/dl" plus "a.pdf" would give "/x/dla.pdf", which the next check
            // rejects.
            File fileToDownload = new File(ConstUtils.PATH_DOWNLOAD + name);
            // Rejects names such as "../a.pdf" that resolve outside the directory. The body is
            // closed here because it will not be read.
            if (!isInsideDirectory(directory, fileToDownload)) {
                body.close();
                return result;
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(fileToDownload);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // The finally block runs before this path is returned. If a close fails there, the
                // outer catch takes over and an empty path comes back even though the file was
                // written.
                return fileToDownload.getPath();
            } catch (IOException e) {
                // a failed write yields an empty path
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // a failed close or path check yields an empty path
            body.close();
        }
        return result;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        // A separator is appended so that a sibling does not match. With base "/d/dl",
        // "/d/dl2/a.pdf" fails the "/d/dl/" prefix test, while "/d/dl/a.pdf" passes.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }
}
