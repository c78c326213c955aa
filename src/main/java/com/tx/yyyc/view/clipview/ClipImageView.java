/*
 * Keeps the source bitmap so it can both fit the image to the view and cut it later. The matrix
 * and the drawn frame use the same centered square, so the cut region matches what the frame
 * shows.
 */
package com.tx.yyyc.view.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像裁剪视图：图片短边铺满居中的正方形裁剪框，框外加半透明遮罩；
 * getClippedBitmap 返回框内（即图片居中的正方形）部分
 */
public class ClipImageView extends ImageView {

    private Bitmap bitmap;
    private Paint maskPaint = new Paint();

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // ARGB black with alpha 0x99, about 60 percent opaque.
        maskPaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        // Before layout the width is 0. onSizeChanged runs this again once the size is known, so
        // either call order works.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = (float) Math.min(getWidth(), getHeight()) / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: a 1080x1920 view and a 3000x4000 bitmap give scale 0.36 and a 1080x1440 image
        // shifted down 240. The image's middle 1080 rows then sit under the frame, from y 420 to
        // 1500.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        int side = Math.min(w, h);
        int left = (w - side) / 2, top = (h - side) / 2;
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top + side, w, h, maskPaint);
        canvas.drawRect(0, top, left, top + side, maskPaint);
        canvas.drawRect(left + side, top, w, top + side, maskPaint);
    }

    public Bitmap getClippedBitmap() {
        // setImageBitmap must have been called first. A 3000x4000 bitmap yields its 3000x3000
        // square starting at row 500.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
