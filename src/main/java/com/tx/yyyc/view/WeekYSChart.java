/*
 * Draws a week chart on a light background band. Seven day ticks run along the bottom, labelled
 * one to seven, and a filled polyline runs through the values with a dot on each. A left scale
 * runs from 0 to 100 in steps of 20. setYSValue swaps in the value list and requests a redraw; the
 * values are strings parsed as floats in onDraw, so a non-numeric entry throws
 * NumberFormatException there. Each x slot is one column, labelWidth plus 40 px, and slot 0 holds
 * the scale labels.
 */
package com.tx.yyyc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dh.commonlibrary.utils.DensityUtils;
import com.tx.yyyc.R;

import java.util.ArrayList;

/**
 * 周运势的图
 */
public class WeekYSChart extends View {
    private Paint linePaint;
    private ArrayList<String> ysValues;
    private Paint fillPaint;
    private float chartHeight;
    private float labelWidth;
    private Paint textPaint;
    private float labelTextHeight;
    private Paint pointPaint;

    public WeekYSChart(Context context) {
        this(context, null);
    }

    public WeekYSChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5f);
        linePaint.setColor(Color.parseColor("#c0c0c0"));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#f6f6f6"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#323232"));
        textPaint.setTextSize(DensityUtils.dpToPx(14));


        chartHeight = DensityUtils.dpToPx(210);

        // Sized on "100", the widest scale label, so every label fits and centers in one column.
        labelTextHeight = measureTextHeight("100",textPaint);
        labelWidth = textPaint.measureText("100");

        ysValues = new ArrayList<String>();


        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(context.getResources().getColor(R.color.c_pink));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Height of the glyphs' actual bounds, not the font's full line height.
     */
    public float measureTextHeight(String txt,Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), rect);
        return rect.height();
    }

    public void setYSValue(ArrayList<String> values){
        ysValues = values;
        invalidate();
    }

    /**
     * Takes effect on the next draw, since it does not invalidate.
     */
    public void setCirclePointColor(int color){
        pointPaint.setColor(color);
        fillPaint.setColor(Color.parseColor("#f6f6f6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //默认中间画图
        int width = getWidth();
        float canvasWidth = width - DensityUtils.dpToPx(30) *2 ;
        // Leaves 30dp on each side; the chart itself is eight columns wide whatever the view
        // width.
        float chartLeft = width / 2 - canvasWidth / 2;

        canvas.translate(chartLeft,0);

        float pading = 40;
        fillPaint.setColor(Color.parseColor("#f6f6f6"));
        canvas.drawRect(0, 0, (labelWidth + pading) * 8, chartHeight, fillPaint);


        /*绘制底部文本*/
        float axisY = DensityUtils.dpToPxInt(30) * 7;
        for (int i = 0; i < 7; i++) {
            float x = (labelWidth + pading) * (i + 1);
            canvas.drawLine(x, axisY, x, axisY + 20, textPaint);
            String text = "";
            if(i == 0){text = "一";
            }else if(i == 1){text = "二";
            }else if(i == 2){text = "三";
            }else if(i == 3){text = "四";
            }else if(i == 4){text = "五";
            }else if(i == 5){text = "六";
            }else if(i == 6){text = "七";}

            float textwidth = textPaint.measureText(text);
            // The character's width also serves as the vertical gap below the tick.
            canvas.drawText(text, x - textwidth / 2, axisY + 20 + textwidth, textPaint);
        }

        /*直线绘制*/
        Path path = new Path();
        // Starting and ending on the bottom edge closes the polyline into an area to fill; the
        // stroke also traces that edge.
        path.moveTo(0, chartHeight);
        for (int i = 0; i < ysValues.size(); i++) {
            // 120 fills the plotting height above the bottom 30dp, so each unit is 1.5dp of 180dp.
            // Value 60 lands at 180 − 90 = 90dp, minus half the text height, the same y as the
            // "60" scale tick.
            float yh = Float.valueOf(ysValues.get(i)) * (chartHeight - DensityUtils.dpToPx(30)) / 120;
            path.lineTo((labelWidth + pading) * (i + 1), chartHeight - DensityUtils.dpToPx(30) - yh - labelTextHeight / 2);
        }
        path.lineTo((labelWidth + pading) * 8, chartHeight);
        path.close();

        fillPaint.setColor(Color.parseColor("#ebebeb"));
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, linePaint);


        /*小圆点*/
        for (int i = 0; i < ysValues.size(); i++) {
            float yh = Float.valueOf(ysValues.get(i)) * (chartHeight - DensityUtils.dpToPx(30)) / 120;
            canvas.drawCircle((labelWidth + pading) * (i + 1), chartHeight - DensityUtils.dpToPx(30)-yh - labelTextHeight / 2, 15, pointPaint);
        }



        /*左边的线和文本*/
        for (int i = 0; i < 6; i++) {
            String label = String.valueOf(20 * i);
            float textwidth = textPaint.measureText(label);
            int length = label.length();
            float labelX = 0;
            // One- and two-digit labels are centered in the column; "100" is exactly as wide as
            // the column, so it stays at 0.
            if (length == 2) {
                labelX = (labelWidth - textwidth) / 2;
            } else if (length == 1) {
                labelX = (labelWidth - textwidth) / 2;
            }
            // Label 20·i sits at baseline (6 − i)·30dp, so 100 is at 30dp and 0 is at 180dp.
            canvas.drawText(label, labelX, (6 - i) * DensityUtils.dpToPx(30), textPaint);
            canvas.drawLine(labelWidth + 10, (6 - i) * DensityUtils.dpToPx(30) - labelTextHeight / 2, labelWidth + 30, (6 - i) * DensityUtils.dpToPx(30) - labelTextHeight / 2, textPaint);
        }

    }

}
