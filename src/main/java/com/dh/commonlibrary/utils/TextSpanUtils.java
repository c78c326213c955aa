package com.dh.commonlibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextSpanUtils {

    /**
     * Colours text[start, end) with color; color 0 is transparent, which turns a prefix into a
     * first-line indent.
     */
    public static CharSequence getSpannable(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within 0 to text.length(), with start ≤ end, or setSpan throws
        // IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence makeSpan(String text, int color, int start, int end) {
        return getSpannable(text, color, start, end);
    }
}
