/*
 * Runs three share paths with the content server running for the class: the altar to QQ, the
 * finished wish to WeChat and the web page to Weibo. The Tencent and WbShareHandler classes expose
 * a static lastShare. The test clears it before a share and reads it after. pick finds the target
 * in the latest dialog by its label text.
 */
package com.tx.yyyc.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.GongFengGodActivity;
import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.activity.WishCompleteActivity;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Job: share from the altar, the finished wish and the web page; the picked target gets what the screen gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest extends WithContentServer {

    @Test
    public void screensShareToThePickedTarget() throws Exception {
        // the altar shares its current page as an image with the app's link to QQ
        God god = new God();
        god.setName("观音菩萨");
        god.setImage_name("icon_guanyin");
        GongFengGodActivity altar = Screens.start(new Intent(RuntimeEnvironment.getApplication(), GongFengGodActivity.class).putExtra("god", god));
        // Cleared so a share left over from another test cannot pass this one.
        Tencent.lastShare = null;
        altar.findViewById(R.id.iv_header_right).performClick();
        pick(altar, com.dh.mysharelib.R.string.qq);
        Bundle qq = Tencent.lastShare;
        assertEquals(altar.getString(R.string.app_name), qq.getString("title"));
        assertEquals(altar.getString(R.string.app_name_all), qq.getString("summary"));
        // The link target is a fixed address, not one from the god or the screen.
        assertEquals("http://www.baidu.com", qq.getString("targetUrl"));
        // The shared image is a file saved under the app's external pictures dir.
        assertTrue(qq.getString("imageUrl").startsWith(altar.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()));
        assertEquals(altar.getString(com.dh.mysharelib.R.string.s_share_success), ShadowToast.getTextOfLatestToast());

        // the finished wish: WeChat is not installed here
        WishBrand wish = new WishBrand();
        wish.setWish_image("icon_wish_pingan");
        wish.setExplain("平安");
        wish.setWish_content("家人平安");
        wish.setWish_username("小明");
        WishCompleteActivity complete = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WishCompleteActivity.class).putExtra("wishbrand", wish));
        // The wish's share button opens the same dialog. Picking WeChat with no WeChat present
        // only shows a toast.
        complete.findViewById(R.id.tv_save_share).performClick();
        pick(complete, com.dh.mysharelib.R.string.wx);
        assertEquals(complete.getString(com.dh.mysharelib.R.string.s_un_isWXAppInstalled), ShadowToast.getTextOfLatestToast());

        // the web page, opened as WebJumper opens it, shares its link and image to Weibo
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("jumpUrl", "http://127.0.0.1:18080/page/1.html").putExtra("isShowHeader", true)
                .putExtra("shareImageUrl", "http://127.0.0.1:18080/img/1.png").putExtra("headerTitle", "测算").putExtra("title", "测算详情");
        // Built with a controller rather than Screens.start, so that Weibo's reply can be
        // delivered later through newIntent.
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page).setup();
        WbShareHandler.lastShare = null;
        web.get().findViewById(R.id.iv_header_right).performClick();
        pick(web.get(), com.dh.mysharelib.R.string.sina_wb);
        // Waits up to 50 rounds of 100 ms for the share to be handed over, because its thumbnail
        // comes from the server first.
        for (int i = 0; i < 50 && WbShareHandler.lastShare == null; i++) {
            Screens.idle(100);
        }
        WebpageObject weibo = WbShareHandler.lastShare.mediaObject;
        // The Weibo page object carries the page's own url, the app name as title and the page
        // title extra as description.
        assertEquals("http://127.0.0.1:18080/page/1.html", weibo.actionUrl);
        assertEquals(web.get().getString(R.string.app_name), weibo.title);
        assertEquals("测算详情", weibo.description);
        assertNotNull(weibo.thumbData);
        // Weibo answers with a new intent to the page
        web.newIntent(new Intent().putExtra("_weibo_resp_errcode", 0));
        Screens.idle(100);
        assertEquals(web.get().getString(com.dh.mysharelib.R.string.s_share_success), ShadowToast.getTextOfLatestToast());
    }

    // Taps the target with that label in the share dialog the screen opened.
    private static void pick(Activity screen, int labelId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share dialog must be the latest one and still showing.
        assertTrue(dialog.isShowing());
        String label = screen.getString(labelId);
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case. The
        // equality check keeps only exact labels, and each exact match is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (label.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        // Idles so the click's work runs before the caller checks results.
        Screens.idle(100);
    }
}
