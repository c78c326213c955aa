/*
 * Writes bitmaps as JPEG files, turns a Uri into a readable File, and reads the EXIF rotation of
 * an image. Write and copy failures are caught and printed rather than thrown, so callers get a
 * File back either way and must check it if they need its content.
 */
package com.dh.commonlibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 保存图片到应用的图片目录，写完才返回
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is the fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        writeJpeg(bitmap, file, 100);
        return file;
    }

    /**
     * Package-private so that ImageUtils can share it; quality is the JPEG quality from 0 to 100.
     */
    static void writeJpeg(Bitmap bitmap, File file, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, and out is still null if the FileOutputStream could not be
            // opened, which closeQuietly allows.
            closeQuietly(out);
        }
    }

    /**
     * The file behind a file:// uri; any other uri is copied into a cache file first.
     */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Other schemes are copied byte for byte into a time-named cache file, 8 KB at a time.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return file;
    }

    /**
     * 图片EXIF中的旋转角度：0、90、180或270
     */
    public static int getImageRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped and transposed orientations, and a missing tag, also give 0.
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as unrotated.
            return 0;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
