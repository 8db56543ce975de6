/*
 * Converts dp to pixels and reads the screen size in pixels from the display metrics of the given
 * context.
 */
package com.jd.framework.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
