/*
 * Gives one fixed file path in the app's cache dir; nothing is created on disk.
 */
package com.dh.commonlibrary.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * 裁剪结果的文件，在应用的缓存目录下，每次裁剪覆盖上一次的
     */
    public static File getCropImageFile(Context context) {
        return new File(context.getCacheDir(), "crop_image.jpg");
    }
}
