/*
 * Measures a string with a Paint, either by its tight glyph bounds or by its advance width.
 */
package com.dh.commonlibrary.utils;

import android.graphics.Paint;
import android.graphics.Rect;

public class PaintUtils {

    /** Height of the text's bounds with this paint. */
    public static float getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static float getTextWidth(String text, Paint paint) {
        // This is the advance width, which can differ from the width of the bounds.
        return paint.measureText(text);
    }
}
