/*
 * Keeps one static ProgressDialog and the Context it was shown in. show either updates that dialog
 * in place or replaces it, and dismiss always clears both fields.
 */
package com.dh.commonlibrary.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog shared by every screen. Showing again on the same screen keeps the open
 * dialog; dismissing with nothing open does nothing.
 */
public class LoadingUtils {

    private static final String DEFAULT_MSG = "加载中...";

    private static ProgressDialog dialog;
    /**
     * Compared by identity in show, to tell a repeat call on the same screen from a new one.
     */
    private static Context owner;

    public static void show(Context context) {
        show(context, DEFAULT_MSG, true);
    }

    public static void showLoading(Context context) {
        show(context, DEFAULT_MSG, true);
    }

    public static void show(Context context, String msg, boolean cancelable) {
        if (isFinishing(context)) {
            return;
        }
        if (dialog != null && owner == context && dialog.isShowing()) {
            dialog.setMessage(msg);
            dialog.setCancelable(cancelable);
            return;
        }
        // A dialog from another screen, or one that is no longer showing, is dismissed and dropped
        // before the new one is made.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        owner = context;
        dialog.show();
    }

    public static void dismiss() {
        // 页面已关闭时窗口随页面销毁，不再dismiss
        if (dialog != null && dialog.isShowing() && !isFinishing(owner)) {
            dialog.dismiss();
        }
        // Cleared even when dismiss was skipped, so a finished screen's dialog is never reused.
        dialog = null;
        owner = null;
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    private static boolean isFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
