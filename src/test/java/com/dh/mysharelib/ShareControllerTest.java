/*
 * Runs the share dialog inside a Robolectric activity and checks what each picked target receives.
 * The test writes a real PNG to the cache directory and configures one ShareController with the
 * page data. It then picks WeChat, QQ and Weibo in turn through pick, which opens the dialog and
 * clicks the matching label. QQ and Weibo deliveries are read from the static lastShare fields,
 * which are cleared first so that only this test's shares are seen.
 */
package com.dh.mysharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dh.mysharelib.controller.ShareController;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A page shared through the share dialog reaches the picked target with its title, text, link and image.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareControllerTest {

    private Activity activity;

    @Test
    public void pickedTargetGetsThePage() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Tencent.lastShare = null;
        WbShareHandler.lastShare = null;

        File image = new File(activity.getCacheDir(), "page.png");
        FileOutputStream out = new FileOutputStream(image);
        // A blank 200x150 bitmap is enough. QQ receives its file path, and Weibo must produce
        // non-null thumbData from it.
        Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ShareController controller = new ShareController(activity, "1000000000", "wx0000000000000000");
        // Judging by the asserts, the first string becomes the app name, the second the summary
        // and the third the title, followed by the image path and the link.
        controller.setShareData("一生运程", "今日运势很好", "今日运势", image.getPath(), null, null,
                "http://127.0.0.1:18080/page.html", android.R.drawable.ic_menu_share, false);

        // WeChat is not installed here: the pick ends in a toast.
        pick(controller, R.string.wx);
        assertEquals(activity.getString(R.string.s_un_isWXAppInstalled), ShadowToast.getTextOfLatestToast());

        pick(controller, R.string.qq);
        Bundle qq = Tencent.lastShare;
        assertNotNull(qq);
        assertEquals("今日运势", qq.getString("title"));
        assertEquals("今日运势很好", qq.getString("summary"));
        assertEquals("http://127.0.0.1:18080/page.html", qq.getString("targetUrl"));
        assertEquals(image.getPath(), qq.getString("imageUrl"));
        assertEquals("一生运程", qq.getString("appName"));
        assertEquals(activity.getString(R.string.s_share_success), ShadowToast.getTextOfLatestToast());

        // Weibo gets the page once its image has loaded.
        pick(controller, R.string.sina_wb);
        // The Weibo share arrives later. The test polls up to 100 times at 50 ms each, about 5
        // seconds, and drains the main looper every round.
        for (int i = 0; i < 100 && WbShareHandler.lastShare == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WebpageObject weibo = WbShareHandler.lastShare.mediaObject;
        assertEquals("今日运势", weibo.title);
        assertEquals("今日运势很好", weibo.description);
        assertEquals("http://127.0.0.1:18080/page.html", weibo.actionUrl);
        assertEquals("一生运程", weibo.defaultText);
        assertNotNull(weibo.thumbData);
    }

    // Opens the share dialog and taps the target with that label.
    private void pick(ShareController controller, int labelId) {
        controller.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String label = activity.getString(labelId);
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any text containing the label, ignoring case. The exact
        // comparison below therefore clicks only the intended target.
        dialog.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (label.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        // Runs work that the click posted to the main looper, such as toasts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
