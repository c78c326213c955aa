/*
 * Draws a monthly four-part diamond chart. setPercents stores health, work, love and fortune
 * percentages plus an accent color and requests a redraw. onDraw turns each percentage into a
 * distance from the diamond's center: health goes up, work down, love right and fortune left. It
 * fills the shape they span and adds dots and labels, then rotates the canvas 45 degrees to draw
 * five nested squares as the grid, and rotates back to draw its two axes. The two paints are
 * shared, so each step sets its own color and style.
 */
package com.tx.yyyc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.PaintUtils;
import com.tx.yyyc.R;

public class MonthYSView extends View {


    /**
     * 方格间距
     */
    private float squareStep = 10;
    /**
     * 大方格区域的边长
     */
    private int squareSize;
    private Paint textPaint;
    private float healthLabelWidth;
    private int healthPercent;
    private int workPercent;
    private int lovePercent;
    private int fortunePercent;
    /**
     * Top-left corner of the grid square before rotation, in pixels; it is also the health label's
     * baseline.
     */
    private int offset = 50;
    private Paint strokePaint;
    private Path path;
    private int pinkColor;
    private int pointRadius = 0;
    private float labelHeight;

    public MonthYSView(Context context) {
        this(context, null);
    }

    public MonthYSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        pinkColor = getResources().getColor(R.color.c_pink);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(pinkColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

        squareSize = (int) DensityUtils.dpToPx(106);
        pointRadius = DensityUtils.dpToPxInt(5);

        // Per-side inset of each nested square. A corner at (d, d) rotates to (0, d·√2), so an
        // inset of 15dp·cos45 moves each inner diamond's top vertex down exactly 15dp, one ring of
        // maxRadius.
        squareStep = (float) (DensityUtils.dpToPxInt(15) * Math.cos(Math.PI / 4));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.c_common_new));
        textPaint.setTextSize(DensityUtils.dpToPx(13));
        // The health label's size stands in for every two-character label, so each percentage is
        // drawn right after its label.
        healthLabelWidth = textPaint.measureText("健康");
        labelHeight = PaintUtils.getTextHeight("健康", textPaint);

        path = new Path();
    }

    /**
     * Percentages map linearly onto 0 to maxRadius with no clamping; the color recolors the dots
     * and the grid.
     */
    public void setPercents(int healthPercent, int workPercent, int lovePercent, int fortunePercent, int pinkColor) {
        this.healthPercent = healthPercent;
        this.workPercent = workPercent;
        this.lovePercent = lovePercent;
        this.fortunePercent = fortunePercent;
        this.pinkColor = pinkColor;
        strokePaint.setColor(pinkColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.translate(getWidth() / 2, 0);

        // The corner (offset, offset) rotated 45 degrees about the origin lands at (0, offset·√2),
        // about 70.7 px for offset 50; that point is the diamond's top vertex.
        float diamondTopY = (float) Math.sqrt(offset * offset + offset * offset);

        float startPointx = 0;
        // Five 15dp rings. The outer square's half-diagonal, 106dp·cos45, is also about 75dp, so
        // 100 percent reaches the grid edge.
        float maxRadius = 5 * DensityUtils.dpToPx(15);


        //距离中心点的距离
        float centerY = maxRadius + diamondTopY;
        //y值
        float topy = centerY - healthPercent * maxRadius / 100;
        float bottomy = centerY + workPercent * maxRadius / 100;
        //x值
        float leftx = startPointx - fortunePercent * maxRadius / 100;
        float rigthx = startPointx + lovePercent * maxRadius / 100;

        /*绘制四边形区域*/
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(startPointx, topy);
        path.lineTo(rigthx + 7, centerY);
        path.lineTo(startPointx, bottomy);
        path.lineTo(leftx - 7, centerY);
        path.close();
        strokePaint.setColor(Color.parseColor("#f6c8fa"));
        canvas.drawPath(path, strokePaint);
        // Restores the accent color after the fixed fill color so the dots use the color from
        // setPercents.
        strokePaint.setColor(pinkColor);


        canvas.drawCircle(startPointx, topy + pointRadius / 2, pointRadius, strokePaint);
        canvas.drawCircle(startPointx, bottomy - pointRadius / 2, pointRadius, strokePaint);
        canvas.drawCircle(leftx - pointRadius / 2, centerY, pointRadius, strokePaint);
        canvas.drawCircle(rigthx + pointRadius / 2, centerY, pointRadius, strokePaint);

        textPaint.setColor(getResources().getColor(R.color.c_common_new));
        String healthText = healthPercent + "%";
        float healthTextWidth = healthLabelWidth + textPaint.measureText(healthText);
        float healthTextHalfWidth = healthTextWidth / 2;
        canvas.drawText("健康", -healthTextHalfWidth, offset, textPaint);


        // Equals half the width minus the label width, so the percentage starts where the label
        // ends. With a 26 px label and a 30 px percentage, the label is at −28 and the percentage
        // at −2.
        float healthPercentOffset = healthTextWidth - healthLabelWidth - (healthTextWidth / 2);
        textPaint.setColor(getResources().getColor(R.color.c_pink));
        canvas.drawText(healthText, -healthPercentOffset, offset, textPaint);

        /*文本*/
        textPaint.setColor(getResources().getColor(R.color.c_common_new));
        canvas.drawText("爱情", maxRadius + 10, centerY + labelHeight / 2, textPaint);
        textPaint.setColor(getResources().getColor(R.color.c_week_emotion));
        String loveText = lovePercent + "%";
        canvas.drawText(loveText, maxRadius + 10 + healthLabelWidth, centerY + labelHeight / 2, textPaint);

        /*工作*/
        textPaint.setColor(getResources().getColor(R.color.c_common_new));
        String workText = workPercent + "%";
        float workTextWidth = healthLabelWidth + textPaint.measureText(workText);
        float workTextHalfWidth = workTextWidth / 2f;
        canvas.drawText("工作", -workTextHalfWidth, centerY + maxRadius + labelHeight + 10, textPaint);

        float workPercentOffset = workTextWidth - healthLabelWidth - (workTextWidth / 2f);
        textPaint.setColor(getResources().getColor(R.color.c_week_work));
        canvas.drawText(workText, -workPercentOffset, centerY + maxRadius + labelHeight + 10, textPaint);
        /*财运*/
        String fortuneText = fortunePercent + "%";
        float fortuneTextWidth = healthLabelWidth + textPaint.measureText(fortuneText);
        textPaint.setColor(getResources().getColor(R.color.c_common_new));
        // Subtracting the whole label-plus-percentage width right-aligns the fortune text 10 px
        // left of the outer radius.
        canvas.drawText("财运", -maxRadius - fortuneTextWidth - 10, centerY + labelHeight / 2, textPaint);
        textPaint.setColor(getResources().getColor(R.color.c_week_fortune));
        canvas.drawText(fortuneText, -maxRadius - fortuneTextWidth - 10 + healthLabelWidth, centerY + labelHeight / 2, textPaint);


        /*绘制方格*/
        canvas.rotate(45, 0, 0);
        // The fill step left strokePaint in FILL style, and the loop needs outlines.
        strokePaint.setColor(pinkColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 5; i++) {
            canvas.drawRect(offset + (squareStep * i),
                    offset + (squareStep * i),
                    squareSize - (squareStep * i) + offset,
                    squareSize - (squareStep * i) + offset,
                    strokePaint);
        }
        canvas.rotate(-45, 0, 0);
        // Half the diagonal; the lines below are the diamond's axes, crossing at its center,
        // diamondTopY + lineLength.
        float lineLength = (float) (squareSize * Math.cos(Math.PI / 4));
        canvas.drawLine(-lineLength, diamondTopY + lineLength, lineLength, diamondTopY + lineLength, strokePaint);
        canvas.drawLine(0, diamondTopY, 0, diamondTopY + 2 * lineLength, strokePaint);
        canvas.restore();
    }
}
