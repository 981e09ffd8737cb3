/*
 * Reads this app's own package info through the PackageManager and returns its versionCode or
 * versionName, falling back to 0 or an empty string when the lookup throws NameNotFoundException.
 */
package com.altavan.lawedu.base.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * This app's installed versionCode / versionName.
 */
public class VersionUtils {
    private static PackageInfo info(Context context) {
        try {
            // Flags value 0 requests no optional package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }
}
