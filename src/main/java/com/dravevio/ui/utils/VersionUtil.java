package com.dravevio.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of a package.
 */
public class VersionUtil {

    /**
     * The versionName of the package, or an empty string when it is not installed.
     */
    public static String getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
