/*
 * Crop screen that the caller opens for a result with request code 69, passing an image path.
 * initData turns the path into a file Uri. initView styles the title bar, decodes the image
 * downsampled to fit the GPU texture limit, rotates it by the file's recorded rotation and shows
 * it in the crop view. A tap on the header's right view saves the crop as a JPEG, returns its path
 * under "outputPath" with RESULT_OK and closes the screen.
 */
package com.tx.yyyc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.StorageUtils;
import com.isseiaoki.simplecropview.CropImageView;
import com.tx.yyyc.R;
import com.dh.commonlibrary.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropActivity extends BaseActivity {

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    /**
     * Source image. It is set in initData and read by initView, so initData must run first.
     */
    private Uri inputUri;
    /**
     * Destination of the saved crop. It is set in onClick just before saveBitmap, which checks it.
     */
    private Uri outputUri;
    /**
     * Created with the activity and used to recycle the bitmap after saveBitmap returns.
     */
    private final Handler handler = new Handler();

    /**
     * Callers match request code 69 in onActivityResult and read the saved file from the
     * "outputPath" extra.
     */
    public static void start(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("extraPath", imagePath);
        activity.startActivityForResult(intent, 69);
    }

    public static void start(Fragment fragment, String imagePath) {
        Intent intent = new Intent(fragment.getActivity(), ImageCropActivity.class);
        intent.putExtra("extraPath", imagePath);
        fragment.startActivityForResult(intent, 69);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String imgPath = getIntent().getStringExtra("extraPath");
        // The "extraPath" extra must be present, because new File throws NullPointerException on a
        // null path.
        inputUri = Uri.fromFile(new File(imgPath));
    }

    @Override
    public void initView() {
        cropImageView.setHandleSizeInDp(10);
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
        mIvClose.setImageResource(R.mipmap.icon_back_brown);
        mTvTitle.setText("裁剪");
        mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mTvRightTitle.setText(R.string.s_complete);
        mTvRightTitle.setTextSize(12);
        mTvRightTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        File file = FileUtils.getFileFromUri(this, this.getContentResolver(), inputUri);
        int rotation = FileUtils.getImageRotation(file);
        InputStream inputStream = null;
        try {
            // The sample size comes from a bounds-only pass. The stream is opened a second time
            // for the real decode because the first pass consumes it.
            int scale = calculateSampleSize(inputUri);
            inputStream = getContentResolver().openInputStream(inputUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // If decoding fails, the crop view stays empty, and a later tap on the right view
            // closes the screen without a result.
            if (bitmap == null) {
                return;
            }
            // For example, a recorded rotation of 450 becomes 90, and 360 becomes 0 and keeps the
            // identity matrix.
            int resultRotation = rotation % 360;
            Matrix matrix = (resultRotation == 0) ? new Matrix() : createRotateMatrix(bitmap, resultRotation);
            // With filtering on, the copy is smoothed as it is rotated. The decoded bitmap is
            // replaced by this rotated copy.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            this.cropImageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    @OnClick(R.id.layout_header_right)
    public void onClick(View view) {
        Bitmap cropped = cropImageView.getCroppedBitmap();
        // A picture that could not be opened leaves nothing to save: the screen closes without a
        // result.
        if (cropped == null) {
            finish();
            return;
        }
        LoadingUtils.show(this, getString(R.string.s_save_picture), true);
        // Must be set before saveBitmap, which writes nothing when this is null.
        outputUri = Uri.fromFile(StorageUtils.getCropImageFile(this));
        saveBitmap(cropped);
    }

    /**
     * Rotates about the image centre: it moves the centre to the origin, rotates, then moves it
     * back. For a 400x300 bitmap the shifts are (-200,-150) and then (200,150). Integer division
     * rounds odd sides down, so 401 gives 200.
     */
    public Matrix createRotateMatrix(Bitmap src, int rotation) {
        Matrix result = new Matrix();
        if (src != null) {
            if (rotation != 0) {
                result.preTranslate((-(src.getWidth() / 2)), -(src.getHeight() / 2));
                result.postRotate(rotation);
                result.postTranslate(src.getWidth() / 2, src.getHeight() / 2);
            }
        }
        return result;
    }

    /**
     * With inJustDecodeBounds, decodeStream fills only outWidth and outHeight and allocates no
     * pixels. The scale doubles until both sides fit, which keeps it a power of two. For example,
     * a 5000x3000 image with a limit of 4096 gives 5000 > 4096 at scale 1, then 2500 and 1500 at
     * scale 2, so the method returns 2.
     */
    private int calculateSampleSize(Uri uri) throws FileNotFoundException {
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
        int maxSize = getMaxBitmapSize();
        int scale = 1;
        // Halve the image until both sides fit within the maximum size
        while (options.outHeight / scale > maxSize || options.outWidth / scale > maxSize) {
            scale = scale << 1;
        }
        return scale;
    }

    private int getMaxBitmapSize() {
        int maxTextureSize = queryMaxTextureSize();
        // A zero texture limit falls back to 2048, and any other limit is capped at 4096. For
        // example, 8192 gives 4096 and 2048 stays 2048.
        return (maxTextureSize == 0) ? 2048 : Math.min(maxTextureSize, 4096);
    }

    private int queryMaxTextureSize() {
        // The array starts at 0, so a query that writes nothing yields 0 and the 2048 fallback.
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void saveBitmap(final Bitmap bitmap) {
        // With no output Uri or a failed write, no result is set, and finish returns the default
        // RESULT_CANCELED.
        if (outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                // The output path goes back only once the picture is written.
                if (outputStream != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    setResult(RESULT_OK, new Intent().putExtra("outputPath", outputUri.getPath()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeQuietly(outputStream);
            }
        }

        // Recycling is posted to the handler, so the bitmap is freed in a later main-thread pass
        // instead of inside this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });
        // The loading dialog is dismissed and the screen finished whether or not the save worked.
        LoadingUtils.dismiss();
        finish();
    }
}
