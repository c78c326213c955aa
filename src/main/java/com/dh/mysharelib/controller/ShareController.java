/*
 * Drives a share sheet for WeChat chat, WeChat Timeline, Weibo, QQ and Qzone. The caller stores
 * the content with setShareData or setBitmapAndUrl, which also build a fresh dialog, and then
 * calls showDialog. The dialog's callback matches the picked label against string resources and
 * hands the work to a platform wrapper. WeChat and Weibo webpage cards go through shareToPlatform,
 * sometimes after loadImageAndShare fetches the image asynchronously behind a loading indicator
 * that shareToPlatform dismisses. QQ results come back through qqListener, either directly or
 * through onActivityResult, and then release cleans up files and the bitmap. The host activity
 * must forward activity results and Weibo intents, and call detachApis when it is done.
 */
package com.dh.mysharelib.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.LogUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.dh.mysharelib.R;
import com.dh.mysharelib.callback.ItemSelectCallback;
import com.dh.mysharelib.platform.QqShare;
import com.dh.mysharelib.platform.WeChatShare;
import com.dh.mysharelib.platform.WeiboShare;
import com.dh.mysharelib.share.SHARE_MEDIA;
import com.dh.mysharelib.share.ShareContent;
import com.dh.mysharelib.share.ShareDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

public class ShareController {

    /**
     * Each initDialog call replaces this, so it stays null until setShareData or setBitmapAndUrl
     * has run, and showDialog does nothing before then.
     */
    protected ShareDialog dialog;
    protected String title, content, subTitle;
    /**
     * Image location used as the load source by loadImageAndShare and as the QQ/Qzone image when
     * imageUrl is empty; release deletes it as a file when useBitmap is set.
     */
    public String imagePath;
    /**
     * The WeChat useBitmap branches replace this with a 100x100 scaled copy, while the QQ branches
     * and release recycle it and set it to null.
     */
    private Bitmap bitmap;
    private String shareUrl;
    /**
     * Passed to QQ/Qzone as the image; when useBitmap is set, release treats it as a local file
     * path and deletes it.
     */
    private String imageUrl;

    private Activity activity;

    /**
     * wxShare and qqShare are replaced on every pick, so detachApis only reaches the latest ones;
     * weiboShare is created once and kept so that result intents reach the instance that sent the
     * share.
     */
    private WeChatShare wxShare;
    private WeiboShare weiboShare;
    private QqShare qqShare;

    /**
     * Drawable resource that is decoded whenever no bitmap is available for a thumbnail.
     */
    private int defaultImgResId;
    /**
     * Decides three things: a webpage card or a plain image for WeChat, which QQ/Qzone call is
     * made, and whether release deletes the image files.
     */
    private boolean useBitmap;
    private String qqAppId, wxAppId;

    /**
     * Only stores its arguments; no dialog or platform API exists until share data is set.
     */
    public ShareController(Activity activity, String qqAppId, String wxAppId) {
        this.activity = activity;
        this.qqAppId = qqAppId;
        this.wxAppId = wxAppId;
    }

    /**
     * Files are deleted only when useBitmap is true, so otherwise the images stay on disk; the
     * bitmap is recycled either way. qqListener also calls this after a QQ success or error.
     */
    public void release() {
        if (useBitmap && !TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        }

        if (useBitmap && !TextUtils.isEmpty(imageUrl)) {
            File file = new File(imageUrl);
            if (file.exists()) {
                file.delete();
            }
        }

        // Nulling the field after recycling keeps a later pick from touching a recycled bitmap,
        // and the isRecycled check lets release run more than once.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Replaces all share data in one call and rebuilds the dialog. A null bitmap sends the
     * non-useBitmap WeChat branches and the Weibo branch to load the picture from imagePath.
     */
    public void setShareData(String title, String content, String subTitle, String imagePath, String imageUrl, Bitmap bitmap, String shareUrl, int defaultImgResId, boolean useBitmap) {
        this.title = title;
        this.content = content;
        this.subTitle = subTitle;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.shareUrl = shareUrl;
        this.defaultImgResId = defaultImgResId;
        this.useBitmap = useBitmap;

        initDialog();
    }

    /**
     * Changes only the bitmap and imageUrl and keeps every other field, then rebuilds the dialog
     * so the next showDialog uses a new instance.
     */
    public void setBitmapAndUrl(Bitmap bitmap, String imageUrl) {
        this.bitmap = bitmap;
        this.imageUrl = imageUrl;
        initDialog();
    }

    /**
     * The callback compares the picked item with localized strings, so ShareDialog's labels must
     * equal those resources exactly; an item that matches none does nothing. The dialog is
     * dismissed before any platform work starts.
     */
    private void initDialog() {
        dialog = new ShareDialog(activity);
        dialog.setItemSelectCallback(new ItemSelectCallback<String>() {
            @Override
            public void onItemSelected(String item) {
                dialog.dismiss();

                if (activity.getString(R.string.wx).equals(item)) {
                    // Each WeChat pick makes a new wrapper, and so a newly registered API.
                    wxShare = new WeChatShare(activity, wxAppId);
                    if (!wxShare.getApi().isWXAppInstalled()) {
                        ToastUtils.show(R.string.s_un_isWXAppInstalled);
                    } else {
                        // With useBitmap, a webpage card is sent and the bitmap serves only as its
                        // thumbnail.
                        if (useBitmap) {
                            if (bitmap != null) {
                                final ShareContent shareContent = ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId);
                                // The field itself is replaced by the scaled version, so a
                                // repeated pick scales an image that is already 100x100.
                                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                shareToPlatform(shareContent, bitmap, SHARE_MEDIA.WEIXIN);
                            }
                        } else {
                            if (bitmap != null) {
                                // shareImage recycles the bitmap it is given once its thumbnail is
                                // made, so it gets a copy and the field stays usable for a repeated pick.
                                wxShare.shareImage(bitmap.copy(bitmap.getConfig(), false), false);
                            } else {
                                // With no bitmap in hand, imagePath is loaded asynchronously and
                                // becomes the card thumbnail, or the default image is used if
                                // loading fails.
                                loadImageAndShare(SHARE_MEDIA.WEIXIN);
                            }
                        }
                    }

                } else if (activity.getString(R.string.wx_friends).equals(item)) {
                    wxShare = new WeChatShare(activity, wxAppId);
                    if (!wxShare.getApi().isWXAppInstalled()) {
                        ToastUtils.show(R.string.s_un_isWXAppInstalled);

                    } else if (wxShare.getApi().getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
                        ToastUtils.show(R.string.s_un_support_friends);
                    } else {
                        if (useBitmap) {
                            if (bitmap != null) {
                                final ShareContent shareContent = ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId);
                                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                shareToPlatform(shareContent, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        } else {
                            if (bitmap != null) {
                                // Uses the same copy-before-share as the chat branch, this time
                                // with toTimeline set to true.
                                wxShare.shareImage(bitmap.copy(bitmap.getConfig(), false), true);
                            } else {
                                loadImageAndShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                        }
                    }

                } else if (activity.getString(R.string.sina_wb).equals(item)) {
                    // The instance is reused across picks because handleWeiboIntent must route
                    // results to the same handler that sent the share.
                    if (weiboShare == null) {
                        weiboShare = new WeiboShare(activity);
                    }

                    // Weibo only takes the webpage path, with the thumbnail loaded from imagePath.
                    if (bitmap == null) {
                        loadImageAndShare(SHARE_MEDIA.SINA);
                    }

                } else if (activity.getString(R.string.qq).equals(item)) {
                    qqShare = new QqShare(activity, qqAppId);
                    // QQ never uses the bitmap, so every branch here recycles it first; after a QQ
                    // or Qzone pick the field is null.
                    if (useBitmap) {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }

                        // With useBitmap and an empty imageUrl, nothing is sent to QQ.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            qqShare.shareToQq(ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId), qqListener);
                        }

                    } else if (!TextUtils.isEmpty(imageUrl)) {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }

                        // Without useBitmap, a non-empty imageUrl is sent through shareLocalImage
                        // rather than as a link card.
                        qqShare.shareLocalImage(ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId), qqListener);
                    } else {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }

                        // With no imageUrl, a link card is sent that uses imagePath as its image.
                        qqShare.shareToQq(ShareContent.getShareContent(activity, content, subTitle, imagePath, title, shareUrl, defaultImgResId), qqListener);
                    }

                } else if (activity.getString(R.string.qzone).equals(item)) {
                    // Follows the same three-way choice as the QQ branch, but with the Qzone
                    // calls.
                    qqShare = new QqShare(activity, qqAppId);
                    if (useBitmap) {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }

                        if (!TextUtils.isEmpty(imageUrl)) {
                            qqShare.shareToQzone(ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId), qqListener);
                        }
                    } else if (!TextUtils.isEmpty(imageUrl)) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        // A non-empty imageUrl goes out as a one-element image list.
                        qqShare.shareImageList(ShareContent.getShareContent(activity, content, subTitle, imageUrl, title, shareUrl, defaultImgResId), qqListener);
                    } else {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        // Falls back to a Qzone post that uses imagePath; if that is also empty,
                        // shareToQzone sends it without an image.
                        qqShare.shareToQzone(ShareContent.getShareContent(activity, content, subTitle, imagePath, title, shareUrl, defaultImgResId), qqListener);
                    }
                }
            }
        });
    }

    /**
     * Shows a loading indicator that only shareToPlatform dismisses, which is why both load
     * callbacks end there. The content is built from imagePath before loading starts, so field
     * changes made during the load are not picked up.
     */
    private void loadImageAndShare(final SHARE_MEDIA media) {
        LoadingUtils.show(activity, "分享操作中，请稍候", true);
        final ShareContent shareContent = ShareContent.getShareContent(activity, content, subTitle, imagePath, title, shareUrl, defaultImgResId);

        // SimpleTarget is used raw, so onResourceReady receives an Object; the cast to Bitmap
        // throws ClassCastException if the load delivers anything else.
        ImageUtils.load(activity, imagePath, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, GlideAnimation animation) {
                onLoaded((Bitmap) resource, animation);
            }

            public void onLoaded(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                // The local variable shadows the field, so only the 100x100 copy made here becomes
                // the thumbnail and the stored bitmap is left alone.
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                shareToPlatform(shareContent, bitmap, media);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Nothing loaded: the card goes out with the default image.
                shareToPlatform(shareContent, null, media);
            }
        });
    }

    /**
     * A null bitmap falls back to the content's default resource. WeChat targets receive bytes
     * from ImageUtils.bitmapToSquareBytes as the card thumbnail, while Weibo receives the bitmap
     * itself; any other media sends nothing, but the indicator is still dismissed.
     */
    private void shareToPlatform(ShareContent shareContent, Bitmap bitmap, SHARE_MEDIA shareMedia) {

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), shareContent.getDefaultImgResId());
        }

        LogUtils.logVerbose("bitmap:" + bitmap.getByteCount());
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            shareContent.setBmpByte(ImageUtils.bitmapToSquareBytes(bitmap, true));
            wxShare.shareWebpage(shareContent);

        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareContent.setBmpByte(ImageUtils.bitmapToSquareBytes(bitmap, true));
            wxShare.shareWebpageToTimeline(shareContent);
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            shareContent.setBitmap(bitmap);

            // The wrapper is created in the Weibo branch before loading starts, so it exists by
            // the time this runs.
            if (weiboShare != null)
                weiboShare.shareWebpage(shareContent);
        }
        LoadingUtils.dismiss();
    }

    /**
     * Work is posted with runOnUiThread so that the toast and release run on the main thread
     * whatever thread calls back. Success and error both call release; cancel does nothing, so
     * files and bitmap stay until another result arrives or release is called directly.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(R.string.s_share_success);
                    release();
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(activity.getString(R.string.s_share_failed) + ":" + uiError.errorMessage);
                    release();
                }
            });
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Until the first Weibo pick there is no wrapper, and the intent is ignored.
     */
    public void handleWeiboIntent(Intent intent) {
        if (weiboShare != null) {
            weiboShare.handleIntent(intent);
        }
    }

    /**
     * Frees only the most recent WeChat and QQ wrappers, since each pick replaced the earlier
     * ones; Weibo has no release step here.
     */
    public void detachApis() {
        if (wxShare != null) {
            wxShare.release();
        }

        if (qqShare != null) {
            qqShare.release();
        }
    }

    /**
     * Without this forwarding from the host's own onActivityResult, QQ and Qzone results never
     * reach qqListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ、QQ空间分享的请求码
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
