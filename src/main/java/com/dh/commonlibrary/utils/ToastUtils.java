/*
 * Shows short toasts through the application context, so a toast needs no activity.
 * BaseApplication must already have been created, and calls need a Looper thread, as Toast
 * requires.
 */
package com.dh.commonlibrary.utils;

import android.widget.Toast;

import com.dh.commonlibrary.BaseApplication;

/**
 * Short toasts in the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
