/**
 * Stand-in for the QQ Open SDK's Tencent (not served here; not the real SDK). Sharing hands the
 * Bundle to the QQ app; here the Bundle is kept in lastShare (lastShareToQzone tells which call) and
 * the listener hears onComplete, as when QQ has shared it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {

    public static Bundle lastShare;
    public static boolean lastShareToQzone;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, false, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, true, listener);
    }

    private static void share(Bundle params, boolean toQzone, IUiListener listener) {
        lastShare = params;
        lastShareToQzone = toQzone;
        listener.onComplete(new JSONObject());
    }

    public void releaseResource() {
    }

    /** The outcome was already given to the listener when the share was handed over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
