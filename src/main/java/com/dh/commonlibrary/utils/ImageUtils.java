package com.dh.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dh.commonlibrary.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Image loading into views (Glide) and bitmap decoding/saving. The saving methods write the file
 * before they return.
 */
public class ImageUtils {

    /**
     * Side in pixels of the share thumbnail: 100 × 100.
     */
    private static final int THUMB_SIZE = 100;

    public static void load(Context context, String url, ImageView imageView) {
        // For a destroyed activity nothing loads, and the view keeps its old image.
        if (isDestroyed(context)) {
            return;
        }
        // Glide.with(context) ties the request to that activity's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // Boxed so Glide takes it as a resource id.
        Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
    }

    /**
     * Delivers the image as a Bitmap to the target, on the main thread.
     */
    public static void load(Context context, String url, SimpleTarget<Bitmap> target) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().into(target);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /** 相册缩略图 */
    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // A tenth-size version shows first while the full image loads.
        Glide.with(context).load(url).centerCrop().thumbnail(0.1f).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // No crossfade, so a reused row switches straight to the new avatar.
        Glide.with(context).load(url).centerCrop().dontAnimate().into(imageView);
    }

    /**
     * A centred square of the bitmap, shrunk to a thumbnail and compressed as JPEG (WeChat wants
     * the thumbnail under 32 KB). The bitmap itself is left as it is, since ShareController keeps
     * it for a repeated share; needRecycle frees the square copy once compressed.
     */
    public static byte[] bitmapToSquareBytes(Bitmap bitmap, boolean needRecycle) {
        // Example: a 400 × 300 bitmap gives a 300 × 300 square from x 50, y 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        Bitmap thumb = Bitmap.createScaledBitmap(square, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (needRecycle) {
            // createBitmap may hand back its source when the crop is the whole bitmap. These
            // checks keep the caller's bitmap alive.
            if (square != bitmap) {
                square.recycle();
            }
            // createScaledBitmap may return its input when it is already 100 × 100.
            if (thumb != bitmap && thumb != square) {
                thumb.recycle();
            }
        }
        // The bytes were compressed before any recycling, so recycling cannot affect them.
        return out.toByteArray();
    }

    /**
     * 保存为JPEG到path
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A path without a parent writes relative to the working dir. A failed mkdirs shows up
        // only as the exception printed in writeJpeg.
        if (dir != null) {
            dir.mkdirs();
        }
        FileUtils.writeJpeg(bitmap, file, quality);
    }

    /**
     * Decodes the file, shrunk to about the screen size, and turns it upright by its EXIF
     * orientation.
     */
    public static Bitmap loadRotatedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The larger screen side bounds both dimensions, so a landscape photo on a portrait screen
        // is not shrunk further.
        int maxSize = Math.max(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
        int sample = 1;
        // Powers of two, which the decoder honours exactly. Example: 4000 × 3000 with maxSize 1920
        // gives sample 4, decoded as 1000 × 750. An unreadable file leaves outWidth -1, so sample
        // stays 1.
        while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int rotation = FileUtils.getImageRotation(new File(path));
        // An undecodable file gives null, which is returned as is.
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Returns a rotated copy. The unrotated decode is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 用应用的资源解码图片，RGB_565 省一半内存
     */
    public static Bitmap loadRawBitmap(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), resId, options);
    }

    /**
     * Saves the avatar cut from srcPath as a new file under the app's files dir and returns its
     * path. The name is new for every save, so no image cache shows an older avatar.
     */
    public static String saveAvatar(Context context, String srcPath, Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "avatar");
        dir.mkdirs();
        // Every save adds a file, and earlier avatars stay in the directory.
        File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
        FileUtils.writeJpeg(bitmap, file, 100);
        return file.getAbsolutePath();
    }

    /**
     * A blurred copy of src at the view's size: shrunk, box-blurred, then scaled back up.
     */
    public static Bitmap createBlurredBackground(Bitmap src, View view) {
        // Before layout the view's size is 0, so the source's own size is used.
        int width = view.getWidth() > 0 ? view.getWidth() : src.getWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : src.getHeight();
        // Shrinking by 8 makes the radius-2 blur act like about 16 px at full size. For example,
        // 1080 × 1920 becomes 135 × 240. max(1, …) keeps sources under 8 px valid.
        int w = Math.max(1, src.getWidth() / 8);
        int h = Math.max(1, src.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Radius 2 means a 5 × 5 window.
        int[] blurred = boxBlur(pixels, w, h, 2);
        Bitmap blurredSmall = Bitmap.createBitmap(blurred, w, h, Bitmap.Config.ARGB_8888);
        // createScaledBitmap may return src itself, which belongs to the caller and must not be
        // recycled.
        if (small != src) {
            small.recycle();
        }
        Bitmap result = Bitmap.createScaledBitmap(blurredSmall, width, height, true);
        if (result != blurredSmall) {
            blurredSmall.recycle();
        }
        return result;
    }

    /** Mean of each channel over the (2r+1)² square around every pixel, clipped at the edges. */
    private static int[] boxBlur(int[] pixels, int w, int h, int r) {
        // A separate output array keeps every mean computed from the original pixels, not from
        // already blurred neighbours.
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = Math.max(0, y - r); dy <= Math.min(h - 1, y + r); dy++) {
                    for (int dx = Math.max(0, x - r); dx <= Math.min(w - 1, x + r); dx++) {
                        int c = pixels[dy * w + dx];
                        // >>> keeps alpha unsigned; >> would make alpha of 128 or more negative.
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // With r = 2, n runs from 9 at a corner to 25 inside. Sums reach at most 25 × 255,
                // so no overflow.
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    /** Glide refuses to start a load for a destroyed activity. */
    private static boolean isDestroyed(Context context) {
        // isDestroyed exists only from API 17. Below that an activity always counts as alive.
        return context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed();
    }
}
