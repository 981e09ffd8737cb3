package com.altavan.lawedu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
    /**
     * Blocking download of an image; null on failure. Call off the main thread.
     */
    public static Bitmap getBitmap(String url) {
        try (InputStream in = new URL(NetUtil.redirect(url)).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogUtils.d("getBitmap: " + e);
            return null;
        }
    }
}
