/*
 * A mutable holder for one share. The factory sets the text fields, the link, the image url and
 * the default image id, while bitmap and bmpByte start as null and are filled later through their
 * setters.
 */
package com.dh.mysharelib.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 一次分享的内容：标题、文字、链接、图片（路径或地址），以及发给微信的缩略图字节和发给微博的位图
 */
public class ShareContent {

    private String content;
    private String subTitle;
    private String imageUrl;
    private String title;
    private String shareUrl;
    private int defaultImgResId;
    private Bitmap bitmap;
    private byte[] bmpByte;

    /**
     * Copies every argument as given, nulls included, with no validation.
     */
    public static ShareContent getShareContent(Context context, String content, String subTitle, String imageUrl, String title, String shareUrl, int defaultImgResId) {
        ShareContent shareContent = new ShareContent();
        shareContent.content = content;
        shareContent.subTitle = subTitle;
        shareContent.imageUrl = imageUrl;
        shareContent.title = title;
        shareContent.shareUrl = shareUrl;
        shareContent.defaultImgResId = defaultImgResId;
        return shareContent;
    }

    public String getContent() {
        return content;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getDefaultImgResId() {
        return defaultImgResId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public byte[] getBmpByte() {
        return bmpByte;
    }

    public void setBmpByte(byte[] bmpByte) {
        // Keeps the caller's array itself, so later changes to that array show through getBmpByte.
        this.bmpByte = bmpByte;
    }
}
