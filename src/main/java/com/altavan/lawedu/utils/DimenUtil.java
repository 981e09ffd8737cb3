package com.altavan.lawedu.utils;

import android.content.res.Resources;

/**
 * dp to px with the system density, so it works without an Activity.
 */
public class DimenUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
