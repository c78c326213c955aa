/*
 * Converts dp and sp to whole pixels through TypedValue.applyDimension and reads the screen size
 * from DisplayMetrics. Several of the method names are aliases of the same conversion.
 */
package com.dh.commonlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixels and the screen size. The methods without a Context use the display metrics of
 * the system resources.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return toPx(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(float sp) {
        // sp also scales with the user's font-size setting, through scaledDensity.
        return toPx(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static int toPx(int unit, float value, DisplayMetrics metrics) {
        // Adds 0.5 before truncating, which rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 is 26.25 + 0.5 → 26, and 3 dp is 7.875 + 0.5 → 8. Negative results
        // truncate toward zero instead.
        return (int) (TypedValue.applyDimension(unit, value, metrics) + 0.5f);
    }
}
