package com.dravevio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Application. Keeps the screen size that StartActivity and MainActivity store, and the
 * strings and numbers that live across launches (the logged-in user, FirstStart, MessageCount).
 */
public class DraveVioApp extends Application {

    public static int width;
    public static int height;

    private static Context sContext;

    private static final String[] USER_KEYS = {
            "Authorization", "UserId", "UserAccount", "UserName", "UserAvatar", "UserCate"};

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    private static SharedPreferences preferences() {
        return sContext.getSharedPreferences("dravevio", Context.MODE_PRIVATE);
    }

    /**
     * "" for a key never set.
     */
    public static String getValue(String key) {
        return preferences().getString(key, "");
    }

    public static void setValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int getIntValue(String key) {
        return preferences().getInt(key, 0);
    }

    public static void setIntValue(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * Forgets the logged-in user; FirstStart and the other keys stay.
     */
    public static void clearUserInfo() {
        SharedPreferences.Editor editor = preferences().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
