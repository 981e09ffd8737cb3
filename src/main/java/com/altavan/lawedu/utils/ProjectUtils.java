package com.altavan.lawedu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ProjectUtils {
    /**
     * Whether the device has any camera.
     */
    public static boolean isCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * The correct answer for display: its letters in order, e.g. "CA" gives "AC".
     */
    public static String sortCode(String answer) {
        return TzUtils.sort(answer);
    }
}
