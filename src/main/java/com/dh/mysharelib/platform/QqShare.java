/*
 * Wraps a Tencent instance created for one app id and turns ShareContent into the parameter
 * Bundles for QQ and Qzone shares. The QQ calls send either a local image location, a one-element
 * image list, or a link card with title, summary and target URL. Each call uses the listener it is
 * given and falls back to a built-in one that only shows toasts. The Qzone call is sent from a new
 * thread, while the others are sent on the caller's thread. release frees the Tencent resources.
 */
package com.dh.mysharelib.platform;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dh.commonlibrary.utils.ToastUtils;
import com.dh.mysharelib.R;
import com.dh.mysharelib.share.ShareContent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QqShare {

    private Tencent tencent;
    private Activity activity;

    public QqShare(Activity activity, String qqAppId) {
        this.activity = activity;
        // ShareController creates a new wrapper, and so a new Tencent instance, on every QQ or
        // Qzone pick.
        tencent = Tencent.createInstance(qqAppId, activity.getApplicationContext());
    }

    /**
     * Sends only the image location from getImageUrl under imageLocalUrl, with req_type 5; title,
     * summary and target URL are left out.
     */
    public void shareLocalImage(ShareContent shareContent, IUiListener uiListener) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", shareContent.getImageUrl());
        params.putInt("req_type", 5);

        // A null listener falls back to the built-in one, which can only show toasts.
        if (uiListener == null) {
            tencent.shareToQQ(activity, params, listener);
        } else {
            tencent.shareToQQ(activity, params, uiListener);
        }
    }

    /**
     * Wraps the single getImageUrl value in a list under imageUrl with req_type 3, and sends it
     * through shareToQQ with the same listener fallback.
     */
    public void shareImageList(ShareContent shareContent, IUiListener uiListener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 3);

        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareContent.getImageUrl());

        params.putStringArrayList("imageUrl", imageUrls);
        if (uiListener == null) {
            tencent.shareToQQ(activity, params, listener);
        } else {
            tencent.shareToQQ(activity, params, uiListener);
        }
    }

    /**
     * Fills the link card as follows: subTitle becomes the title, content the summary, and title
     * the appName. The image is added only when it is non-blank after trimming, so " " is left
     * out.
     */
    public void shareToQq(ShareContent shareContent, IUiListener uiListener) {
        Bundle params = new Bundle();
        params.putString("title", shareContent.getSubTitle());
        params.putString("targetUrl", shareContent.getShareUrl());
        params.putString("summary", shareContent.getContent());
        if (shareContent.getImageUrl() != null && (!TextUtils.isEmpty(shareContent.getImageUrl().trim()))) {
            params.putString("imageUrl", shareContent.getImageUrl());
        }
        params.putString("appName", shareContent.getTitle());
        params.putInt("req_type", 1);

        if (uiListener == null) {
            tencent.shareToQQ(activity, params, listener);
        } else {
            tencent.shareToQQ(activity, params, uiListener);
        }
    }

    /**
     * Sets req_type to 1 when there is an image and to 0 when there is none. The image goes into a
     * list under imageUrl, cflag is always 0x01, and the request is sent from a new thread.
     */
    public void shareToQzone(final ShareContent shareContent, final IUiListener uiListener) {
        Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Unlike shareToQq, this check does not trim, so an image url made only of spaces is still
        // added.
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            imageUrls.add(shareContent.getImageUrl());
            params.putInt("req_type", 1);
        } else {
            params.putInt("req_type", 0);
        }
        params.putString("title", shareContent.getSubTitle());
        params.putString("summary", shareContent.getContent());
        params.putString("targetUrl", shareContent.getShareUrl());
        params.putString("appName", shareContent.getTitle());
        if (imageUrls.size() > 0) {
            params.putStringArrayList("imageUrl",
                    imageUrls);
        }
        params.putInt("cflag", 0x01);
        new Thread() {
            public void run() {
                if (uiListener == null) {
                    // Whichever thread the listener is called on, both listeners post their work
                    // with runOnUiThread.
                    tencent.shareToQzone(activity, params, listener);
                } else {
                    tencent.shareToQzone(activity, params, uiListener);
                }
            }
        }.start();
    }

    /**
     * The fallback listener only shows a toast, posted to the UI thread, for success, failure and
     * cancel; it does no cleanup.
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ToastUtils.show(R.string.s_share_success);
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ToastUtils.show(R.string.s_share_failed);
                }
            });
        }

        @Override
        public void onCancel() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ToastUtils.show(R.string.s_share_cancel);
                }
            });
        }
    };

    /**
     * Frees the Tencent instance's resources; the null check keeps it from throwing when there is
     * no instance.
     */
    public void release() {
        if (tencent != null) {
            tencent.releaseResource();
        }
    }
}
