/*
 * Flow layout with an optional row limit. Children go left to right and wrap when the next one
 * would pass the container's width. onMeasure sizes the height with the same wrapping rule that
 * onLayout follows. With mMaxLines above zero, measuring stops adding rows at the limit, and
 * layout stops at the first child that overflows the last allowed row.
 */
package com.tx.yyyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.LogUtils;
import com.tx.yyyc.R;

public class MyViewGroup extends ViewGroup {
    private int spacing = 20;// 间距
    /**
     * Row limit read from the second styleable attribute; 0, the default, means no limit.
     */
    private int mMaxLines = 0;

    public MyViewGroup(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        spacing = DensityUtils.dpToPxInt(8f);
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.myViewGroup);
            spacing = mTypedArray.getDimensionPixelSize(0, spacing);
            mMaxLines = mTypedArray.getInt(1, 0);
            LogUtils.logInfo("dh","mMaxLines:"+mMaxLines);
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
            // Zero specs are UNSPECIFIED, so each child reports its own wanted size.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();

            lineWidth += width + spacing;
            if (totalHeight == 0) {
                totalHeight += view.getMeasuredHeight() + spacing;
            }
            if(mMaxLines == 0) { //显示全部
                if (lineWidth > containWidth) {
                    totalHeight += view.getMeasuredHeight() + spacing;
                    lineWidth = width + spacing;
                }
            }else{
                // Caps growth using the current child's row height. With mMaxLines 2 and rows of
                // 40 + 16 = 56 px, the height starts at 56 and can grow to 112; then 112 < 112
                // fails, and it stays at two rows.
                if(totalHeight < mMaxLines * (view.getMeasuredHeight() + spacing)) {
                    if (lineWidth > containWidth) {
                        totalHeight += view.getMeasuredHeight() + spacing;
                        lineWidth = width + spacing;
                    }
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
            // Bottom edge of the current row, with spacing above the first row; it assumes all
            // children share one height.
            bottom = line * (spacing + cheight) + spacing + cheight;
            if(mMaxLines == 0) { //显示全部
                if (left + l > r) {
                    left = cwidth + spacing;
                    line = line + 1;
                    bottom = line * (spacing + cheight) + spacing + cheight;
                }
            }else{
                // Rows before the last allowed one may still wrap; for mMaxLines 2, only row 0
                // wraps to row 1.
                if(line < (mMaxLines - 1)) {
                    if (left + l > r) {
                        left = cwidth + spacing;
                        line = line + 1;
                        bottom = line * (spacing + cheight) + spacing + cheight;
                    }
                }else if(line >= (mMaxLines - 1)) {
                    if (left + l > r) {
                        // Ends the whole pass: this child and every one after it get no layout
                        // call this time.
                        return;
                    }
                }
            }
                int right = left - spacing;
            int top = bottom - cheight;
            chlidView.layout(right - cwidth, top, right, bottom);
        }
    }
}
