/*
 * Measures and empties the app's internal and external cache folders. Sizes are summed recursively
 * over the files, and clearing deletes every entry under each folder while keeping the folders
 * themselves.
 */
package com.altavan.lawedu.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache folders (internal and external).
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    /**
     * True when the two folders together hold at least one byte; an absent external folder counts
     * as zero.
     */
    public static boolean isCache(Context context) {
        return size(context.getCacheDir()) + size(context.getExternalCacheDir()) > 0;
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null) return 0;
        File[] list = f.listFiles();
        // A plain file, or a folder that cannot be listed, counts as its own length.
        if (list == null) return f.length();
        long n = 0;
        for (File c : list) n += size(c);
        return n;
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    private static void clear(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File c : list) {
            // Children are cleared first because File.delete fails on a folder that is not empty.
            clear(c);
            c.delete();
        }
    }
}
