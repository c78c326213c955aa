/*
 * Builds a centered TextView styled from the given text, color, background and padding.
 */
package com.tx.yyyc.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dh.commonlibrary.utils.DensityUtils;

public class TextViewFactory {
    public static TextView create(Context context, String text, int textSize, int textColor
            , int back, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(back);
        // textSize is taken in pixels, not sp; horizontal padding is the given pixel value, and
        // vertical padding is a fixed 2 dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setPadding(padding, DensityUtils.dp2px(2.0f), padding, DensityUtils.dp2px(2.0f));
        textView.setGravity(Gravity.CENTER);
        // The text doubles as the tag, so it can be read back from the View with getTag().
        textView.setTag(text);
        return textView;
    }
}
