/*
 * Thin wrappers over android.util.Log: info with the caller's tag, and verbose with the fixed tag.
 */
package com.dh.commonlibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "dh";

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, msg);
    }
}
