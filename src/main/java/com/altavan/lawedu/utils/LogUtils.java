/*
 * Writes log lines under the fixed tag "lawedu" in debug builds only; String.valueOf lets a null
 * message print as "null".
 */
package com.altavan.lawedu.utils;

import android.util.Log;

import com.altavan.lawedu.BuildConfig;

/**
 * Debug log wrapper.
 */
public class LogUtils {
    private static final String TAG = "lawedu";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) Log.d(TAG, String.valueOf(msg));
    }
}
