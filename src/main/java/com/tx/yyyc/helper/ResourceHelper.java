/*
 * Resolves a resource name to its id in the app's own package, trying the mipmap type before
 * drawable. A name present in both types resolves to the mipmap.
 */
package com.tx.yyyc.helper;

import android.content.Context;

/**
 * 按名称查找图片资源（先 mipmap，再 drawable），找不到返回 0
 */
public class ResourceHelper {

    public static int getImageResId(Context context, String name) {
        String pkg = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "mipmap", pkg);
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", pkg);
        }
        return resId;
    }
}
