/*
 * Checks under Robolectric how the app's JPush receiver handles the broadcasts it is registered
 * for in the manifest. Each broadcast goes to the app's own package and the main looper is drained
 * so the receiver has run before any assertion. A custom message must produce a notification whose
 * intent opens StartActivity with the message text; notification-received broadcasts add to the
 * stored MessageCount while an opened one does not.
 */
package com.dravevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dravevio.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** JPushReceiver given the JPush broadcasts through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static void broadcast(String action, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The action gets the JPush intent prefix and the category the app filters on; setPackage
        // keeps the broadcast inside this app.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .addCategory("com.dravevio").setPackage(app.getPackageName()).putExtras(extras));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageIsNotifiedAndEachNotificationCounted() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        Bundle message = new Bundle();
        message.putString("cn.jpush.android.MESSAGE", "课程更新");

        broadcast("MESSAGE_RECEIVED", message);
        // Index 0 is the first notification posted, the one for the message.
        Notification shown = notifications.getNotification(0);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("课程更新", open.getStringExtra("cn.jpush.android.MESSAGE"));

        broadcast("NOTIFICATION_RECEIVED", message);
        broadcast("NOTIFICATION_RECEIVED", message);
        broadcast("NOTIFICATION_OPENED", message);
        // Two received broadcasts give 2 and the opened one adds nothing; only the message posted
        // a notification, so the manager holds one.
        assertEquals(2, DraveVioApp.getIntValue("MessageCount"));
        assertEquals(1, notifications.size());
    }
}
