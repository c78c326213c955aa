/*
 * Wraps one IWXAPI registered for an app id and sends three kinds of WeChat request: a webpage
 * card to a chat, a webpage card to Timeline, and a full image with a thumbnail to either. Webpage
 * cards read their thumbnail from ShareContent.getBmpByte, which the caller must set beforehand.
 * Each request carries a transaction string made of a prefix and the current time in milliseconds.
 */
package com.dh.mysharelib.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.mysharelib.share.ShareContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShare {

    private Context context;
    private String appId;
    private IWXAPI api;

    public WeChatShare(Context context, String appId) {
        this.context = context;
        this.appId = appId;

        api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registration happens once per wrapper, before any request is sent.
        api.registerApp(appId);
    }

    public void release() {
        if (api != null) {
            api.detach();
        }
    }

    /**
     * Creates the API again only if it is null; an API created here does not go through
     * registerApp.
     */
    public IWXAPI getApi() {
        if (api == null)
            api = WXAPIFactory.createWXAPI(context, appId, true);

        return api;
    }

    public void shareWebpage(ShareContent content) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        // Type 1 makes buildWebpageMessage use subTitle as the card title.
        req.message = buildWebpageMessage(content, 1);
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    public void shareWebpageToTimeline(ShareContent content) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        // Type 2 makes content both the card title and its description.
        req.message = buildWebpageMessage(content, 2);
        req.scene = SendMessageToWX.Req.WXSceneTimeline; // 分享到朋友圈
        api.sendReq(req);
    }

    /**
     * The WXImageObject is built before the recycle, and the 100x100 thumbnail is scaled from the
     * bitmap before it is recycled. Because of that recycle, callers must hand over a bitmap they
     * no longer need.
     */
    public void shareImage(Bitmap bitmap, boolean toTimeline) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        msg.thumbData = ImageUtils.bitmapToSquareBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    @SuppressLint("NewApi")
    private WXMediaMessage buildWebpageMessage(ShareContent content, int type) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = content.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        // Only type 2 uses content as the title; every other value, such as 1, uses subTitle.
        if (type == 2) {
            msg.title = content.getContent();
        } else {
            msg.title = content.getSubTitle();
        }

        msg.description = content.getContent();
        msg.thumbData = content.getBmpByte();

        return msg;
    }

    /**
     * Appends the time to the prefix, so "img" at 1700000000000 ms gives "img1700000000000"; a
     * null type gives just the digits, and two calls within the same millisecond give the same
     * string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
