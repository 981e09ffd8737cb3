/*
 * Static helpers that put an image into a view: Glide handles ImageView targets from a Bitmap, a
 * resource id or a string, and Fresco's SimpleDraweeView takes a URI string directly. Every string
 * source passes through NetUtil.redirect first, so URLs on the app's hosts follow the
 * lawedu.server property, while other strings such as local paths reach the loader unchanged.
 */
package com.altavan.lawedu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.altavan.lawedu.R;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading: Glide for ImageView, Fresco for SimpleDraweeView. Network URLs go through
 * NetUtil.redirect.
 */
public class GlideUtils {
    public static void loadImage(Context context, Bitmap bitmap, ImageView iv) {
        Glide.with(context).load(bitmap).into(iv);
    }

    public static void loadImage(Context context, String url, ImageView iv, int errRes) {
        Glide.with(context).load(NetUtil.redirect(url)).error(errRes).into(iv);
    }

    public static void loadImage(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    /**
     * A local file path or a URL.
     */
    public static void loadImage(Context context, String path, ImageView iv) {
        Glide.with(context).load(NetUtil.redirect(path)).into(iv);
    }

    /**
     * Binds the request to the view's own lifecycle through Glide.with(iv), so no Context is
     * needed.
     */
    public static void loadImage(String url, ImageView iv, int errRes) {
        Glide.with(iv).load(NetUtil.redirect(url)).error(errRes).into(iv);
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(NetUtil.redirect(url));
    }

    public static void loadErrImage(Context context, String url, ImageView iv) {
        loadImage(context, url, iv, R.mipmap.teacher_course_err);
    }
}
