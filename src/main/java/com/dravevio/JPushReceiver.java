/*
 * Receives push-service broadcasts and branches on the intent action. It logs the registration id,
 * connection changes and rich-push extras, posts a system notification for custom messages, and
 * bumps a stored MessageCount for delivered notifications. Before any branch runs, printBundle
 * flattens every extra into one log line, expanding the JSON extra field key by key. Besides what
 * DraveVioApp stores, the only state carried between broadcasts is the single notification slot
 * that every custom message reuses.
 */
package com.dravevio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dravevio.ui.activity.StartActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "jpushreceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs on every broadcast before the action is inspected, so its JSON parsing
        // happens even for actions that end in the unhandled branch.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // A custom message is shown as a local notification built here rather than by the push
            // service itself.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            // Tapping the notification opens StartActivity, and the push extras are copied onto
            // that intent so the activity can read the message.
            Intent intentToHomeActivity = new Intent(context, StartActivity.class);
            intentToHomeActivity.putExtras(bundle);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the
            // same activity and request code, so a tap always delivers the newest message's extras
            // instead of an older message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentToHomeActivity, PendingIntent.FLAG_CANCEL_CURRENT);
            // Title, body text and ticker are fixed strings whatever the payload says; the message
            // content reaches the user only through the extras on the notification and its intent.
            mBuilder.setContentTitle("测试标题")//设置通知栏标题
                    .setContentText("测试内容") //设置通知栏显示内容
                    .setTicker("测试通知来啦") //通知首次出现在通知栏，带上升动画效果的
                    .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                    .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
                    .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .setExtras(bundle)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND)//向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                    .setSmallIcon(R.mipmap.ic_launcher);//设置通知小ICON

            Notification notification = mBuilder.build();
            // Notification id 0 is used for every message, so each new message replaces the one
            // already in the status bar instead of adding another.
            mNotificationManager.notify(0, notification);//App top bar 显示推送信息


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            /**
             * 监听消息的API ，收到消息对应就上消息+1
             */
            int num = DraveVioApp.getIntValue("MessageCount") + 1;
            // Each delivered notification adds exactly one to the stored count, e.g. a stored 4 is
            // written back as 5.
            DraveVioApp.setIntValue("MessageCount", num);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            //消息点击的API

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag defaults to false when the extra is absent, so a broadcast without it is
            // logged as a change to disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged and has no further effect.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The text is built with one line per extra, each starting with a newline, and each key is
        // read with the getter for its known type. The notification id is read as an int, the
        // connection flag as a boolean, the JSON extra as expanded key-value pairs, and everything
        // else as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string adds nothing to the output and is reported only by an info
                // log.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gives its own line tagged with the outer key, e.g.
                    // {"a":1,"b":"x"} yields "[a - 1]" and "[b - x]"; optString turns each value
                    // into text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON, lines already appended for earlier keys stay in the
                    // output and the outer loop moves on to the next bundle key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // getString returns null for a key whose value is not a String, so such extras are
                // logged with the text "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
