package com.dravevio.utils;

import android.content.Context;

public class FileUtils {

    /**
     * The app's own cache folder, where compressed images are written.
     */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }
}
