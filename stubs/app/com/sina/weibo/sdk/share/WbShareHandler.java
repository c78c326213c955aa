/**
 * Stand-in for the Weibo SDK's WbShareHandler (not served here; not the real SDK). shareMessage
 * hands the message to the Weibo app: here it is kept in lastShare. Weibo answers with an intent
 * the activity passes to doResultIntent, which tells the callback the outcome of that share
 * ("_weibo_resp_errcode": 0 success, the default; 1 cancel; 2 fail).
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static WeiboMultiMessage lastShare;

    private boolean sharing;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        lastShare = message;
        sharing = true;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (!sharing) {
            return;
        }
        sharing = false;
        int code = intent == null ? 0 : intent.getIntExtra("_weibo_resp_errcode", 0);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
