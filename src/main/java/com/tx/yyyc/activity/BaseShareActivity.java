/*
 * Base for screens that share: initData creates one ShareHelper with the QQ and WeChat app ids
 * taken from string resources. Subclasses fill shareUrl, shareTitle, shareContent and
 * shareImagePath and hand them to the helper, and the helper must exist before the relayed
 * callbacks can reach it.
 */
package com.tx.yyyc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dh.mysharelib.controller.ShareController;
import com.tx.yyyc.R;

/**
 * A screen that can share: initData builds shareHelper, and the share results coming back to the
 * screen (QQ's activity result, Weibo's intent) are handed on to it.
 */
public abstract class BaseShareActivity extends BaseActivity {

    /**
     * Null until initData runs; a subclass that overrides initData must call super first.
     */
    protected ShareHelper shareHelper;
    protected String shareUrl, shareTitle, shareContent, shareImagePath;

    @Override
    public void initData(Bundle savedInstanceState) {
        shareHelper = new ShareHelper(this, getString(R.string.qq_app_id), getString(R.string.wx_app_id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against results that arrive before initData has created the helper.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareHelper != null) {
            shareHelper.handleWeiboIntent(intent);
        }
    }

    /**
     * ShareController under the names the screens call it by.
     */
    public static class ShareHelper extends ShareController {

        public ShareHelper(Activity activity, String qqAppId, String wxAppId) {
            super(activity, qqAppId, wxAppId);
        }

        public void setShareContent(String url, String title, String content, String imagePath, String imageUrl,
                                    Bitmap bitmap, String subTitle, int defaultImgResId, boolean useBitmap) {
            // Parameters are reordered for the controller: url moves to the end and subTitle comes
            // third.
            setShareData(title, content, subTitle, imagePath, imageUrl, bitmap, url, defaultImgResId, useBitmap);
        }

        public void setShareImage(Bitmap bitmap, String imagePath) {
            setBitmapAndUrl(bitmap, imagePath);
        }

        public void show() {
            showDialog();
        }

        /**
         * Same as show: both only open the share dialog.
         */
        public void share() {
            showDialog();
        }

        /**
         * reset and clear map to different controller calls, release and detachApis, so they are
         * not interchangeable.
         */
        public void reset() {
            release();
        }

        public void clear() {
            detachApis();
        }
    }
}
