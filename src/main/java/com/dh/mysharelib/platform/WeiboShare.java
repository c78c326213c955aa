/*
 * Sends a Weibo webpage share through WbShareHandler and receives its outcome as the
 * WbShareCallback. The webpage object takes subTitle, content, share URL and title from
 * ShareContent, and its thumbnail from the content's bitmap or, when that is absent, from the
 * default resource. Results arrive only after the host forwards the returning intent to
 * handleIntent, and they appear as toasts built from application-context strings.
 */
package com.dh.mysharelib.platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dh.commonlibrary.BaseApplication;
import com.dh.commonlibrary.utils.ToastUtils;
import com.dh.mysharelib.R;
import com.dh.mysharelib.share.ShareContent;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShare implements WbShareCallback {

    private WbShareHandler weiboApi;
    private Activity activity;

    /**
     * The handler is built, and registerApp() called on it, before any share can be sent.
     */
    public WeiboShare(Activity activity) {
        this.activity = activity;

        weiboApi = new WbShareHandler(activity);
        weiboApi.registerApp();
    }

    public void handleIntent(Intent intent) {
        if (weiboApi != null) {
            // Passing this as the callback routes the outcome to the three onWb methods below.
            weiboApi.doResultIntent(intent, this);
        }
    }

    public void shareWebpage(ShareContent content) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The only share type sent is a single webpage media object.
        weiboMessage.mediaObject = buildWebpageObject(content);
        weiboApi.shareMessage(weiboMessage, true);
    }

    private WebpageObject buildWebpageObject(ShareContent content) {

        WebpageObject mediaObject = new WebpageObject();
        // Each webpage object gets a newly generated GUID as its identify value.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = content.getSubTitle();
        mediaObject.description = content.getContent();

        Bitmap bitmap = content.getBitmap();
        // With no bitmap in the content, the default resource is decoded, in the same way as
        // ShareController.shareToPlatform.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), content.getDefaultImgResId());
        }
        mediaObject.setThumbImage(bitmap);

        mediaObject.actionUrl = content.getShareUrl();
        // The card title comes from subTitle and the default text from title.
        mediaObject.defaultText = content.getTitle();
        return mediaObject;
    }

    @Override
    public void onWbShareSuccess() { // 分享成功回调
        ToastUtils.show(BaseApplication.getInstance().getString(R.string.s_share_success));
    }

    @Override
    public void onWbShareCancel() { // 分享取消回调
        ToastUtils.show(BaseApplication.getInstance().getString(R.string.s_share_cancel));
    }

    @Override
    public void onWbShareFail() { // 分享错误回调
        ToastUtils.show(BaseApplication.getInstance().getString(R.string.s_share_failed));
    }
}
