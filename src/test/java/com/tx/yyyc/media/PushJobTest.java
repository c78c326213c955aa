package com.tx.yyyc.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.activity.SplashActivity;
import com.tx.yyyc.activity.WebActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Job: a clicked push message, broadcast to the receiver the manifest registers, opens its page or the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void clickedMessageOpensPageOrApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);

        // Type 1 opens the message's url in WebActivity.
        click(app, "1", "http://127.0.0.1:18080/page/7.html");
        // started main, then the page on top of it (the last started is handed back first)
        Intent web = shadowApp.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        WebActivity page = Screens.start(web);
        ShadowWebView webView = shadowOf((android.webkit.WebView) page.findViewById(com.tx.yyyc.R.id.web_view));
        // The page loads exactly the url the message carried.
        assertEquals("http://127.0.0.1:18080/page/7.html", webView.getLastLoadedUrl());

        click(app, "2", "http://127.0.0.1:18080/page/7.html");
        // Type 2 opens the splash screen instead; the url is not used.
        assertEquals(SplashActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    // What the Xiaomi push service sends when the user taps a notification.
    private static void click(Application app, String type, String url) {
        // The receiver reads these two keys.
        Map<String, String> extra = new HashMap<>();
        extra.put("type", type);
        extra.put("url", url);
        MiPushMessage message = new MiPushMessage();
        message.setExtra(extra);
        // The package limits the broadcast to this app's receiver. The message travels as the
        // key_message extra.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", message));
        Screens.idle(100);
    }
}
