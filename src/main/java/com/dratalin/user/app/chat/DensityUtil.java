/*
 * Converts between dp or sp and pixels using the display density and scaledDensity, adding 0.5
 * before the int cast to round positive results to nearest.
 */
package com.dratalin.user.app.chat;

import android.content.Context;

/**
 * dp, sp与px换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Example: density 1.5 and 3dp give 4.5 + 0.5 = 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dp(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so sp values follow it.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
