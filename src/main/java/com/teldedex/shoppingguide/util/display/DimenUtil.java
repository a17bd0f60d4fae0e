/*
 * Converts between dp and pixels using the display density, and reads the screen width in pixels.
 */
package com.teldedex.shoppingguide.util.display;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
