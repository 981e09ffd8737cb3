package com.altavan.lawedu.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

public class WindowUtil {
    /**
     * Screen width in px.
     */
    public static int getWindowWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Window alpha, used to dim the screen behind a popup (1 = normal).
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
