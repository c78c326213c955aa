/*
 * Flow layout that places children left to right and wraps to a new row when the next one would
 * pass the container's width. onMeasure predicts the total height with the same wrapping rule
 * onLayout applies later, so the two must stay in step. Spacing separates rows and also sits above
 * the first row.
 */
package com.tx.yyyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dh.commonlibrary.utils.DensityUtils;
import com.tx.yyyc.R;

public class MyVGMaxTwoLine extends ViewGroup {
    private int spacing = 20;// 间距

    public MyVGMaxTwoLine(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public MyVGMaxTwoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Default spacing is 8dp; the first attribute of the myViewGroup styleable overrides it
        // when the view is inflated from XML.
        spacing = DensityUtils.dpToPxInt(8f);
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.myViewGroup);
            spacing = mTypedArray.getDimensionPixelSize(0, spacing);
            mTypedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineWidth = 0;
        int totalHeight = 0;
        int containWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Zero specs are UNSPECIFIED, so each child reports its own wanted size regardless of
            // the container width.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();

            lineWidth += width + spacing;
            if (totalHeight == 0) {
                // The first child measured makes the first row, its height plus spacing; with no
                // children the height is 0.
                totalHeight += view.getMeasuredHeight() + spacing;
            }
            if(totalHeight != 0) {
                // A child past the right edge starts another row, as onLayout places it.
                if (lineWidth > containWidth) {
                    totalHeight += view.getMeasuredHeight() + spacing;
                    lineWidth = width + spacing;
                }
            }

        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int left = 0;
        int bottom = 0;
        int line = 0;
        for (int i = 0; i < count; i++) {
            View chlidView = getChildAt(i);
            int cwidth = chlidView.getMeasuredWidth();
            int cheight = chlidView.getMeasuredHeight();

            left = left + cwidth + spacing;
            // Row position uses the current child's height, so rows line up only when the children
            // are equally tall.
            bottom = line * (spacing + cheight) + spacing + cheight;
            // left is relative to this view, so left + l > r means it passed the width. With width
            // 300, 100 px children and spacing 16, left goes 116, 232, 348, and the third child
            // wraps.
            if (left + l > r) {
                left = cwidth + spacing;
                line = line + 1;
                bottom = line * (spacing + cheight) + spacing + cheight;
            }
            // Drops the trailing spacing, so each row starts at x = 0.
            int right = left - spacing;
            int top = bottom - cheight;
            chlidView.layout(right - cwidth, top, right, bottom);
        }
    }

}
