/**
 * Stand-in for SimpleCropView's CropImageView (not served here; not the real library): shows the
 * bitmap fitted in the view with a square frame in its centre (outside dimmed, handles at the
 * corners) and gives that centred square of the bitmap as the cropped bitmap.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private float handleSize;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        handleSize = 14 * getResources().getDisplayMetrics().density;
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        overlayPaint.setColor(0xAA1C1C1C);
    }

    public void setHandleSizeInDp(int handleSizeDp) {
        handleSize = handleSizeDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The centred square of the bitmap, the part inside the frame; null without a bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Always a new bitmap: the caller recycles it while this view may still draw the source.
        Bitmap cropped = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, -(bitmap.getWidth() - side) / 2f, -(bitmap.getHeight() - side) / 2f, null);
        return cropped;
    }

    /**
     * The frame never moves or resizes here, since no touch is handled. In the library the user
     * drags the frame and its corner handles.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Where the fitted image lies in the view, and the centred square frame inside it.
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        float side = Math.min(image.width(), image.height());
        RectF frame = new RectF(image.centerX() - side / 2, image.centerY() - side / 2,
                image.centerX() + side / 2, image.centerY() + side / 2);

        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);

        framePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(frame, framePaint);
        framePaint.setStyle(Paint.Style.FILL);
        float r = handleSize / 2;
        canvas.drawCircle(frame.left, frame.top, r, framePaint);
        canvas.drawCircle(frame.right, frame.top, r, framePaint);
        canvas.drawCircle(frame.left, frame.bottom, r, framePaint);
        canvas.drawCircle(frame.right, frame.bottom, r, framePaint);
    }
}
