/*
 * Handles Xiaomi MiPush callbacks. A notification click acts; every other callback logs its
 * message or does nothing. A click whose extras have type "1" and a non-empty url opens
 * MainActivity with WebActivity on top, loading that url; any other click relaunches the app's
 * launcher activity.
 */
package com.tx.yyyc.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dh.commonlibrary.utils.LogUtils;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.activity.WebActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DemoMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "DemoMessageReceiver";
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.logInfo(TAG,"onNotificationMessageClicked:" + message.toString());
        Map<String,String> msgExtra = message.getExtra();
        // Extras such as type "1" with an empty url fail this test and take the launcher branch.
        if (msgExtra.containsKey("type") && "1".equals(msgExtra.get("type")) && !TextUtils.isEmpty(msgExtra.get("url"))) {
            Intent mainIntent = new Intent();
            mainIntent.setClass(context,MainActivity.class);
            // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start one.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent webIntent = new Intent(context, WebActivity.class);
            webIntent.putExtra("jumpUrl",msgExtra.get("url"));
            // Both intents start as one back stack, so pressing back in WebActivity returns to
            // MainActivity.
            context.startActivities(new Intent[]{mainIntent,webIntent});
        }
        else {
            // getLaunchIntentForPackage gives the activity the launcher would start for this
            // package.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.logInfo(TAG,"onNotificationMessageArrived:" + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.logInfo(TAG,"onCommandResult:" + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.logInfo(TAG,"onReceiveRegisterResult:" + message.toString());
    }

    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        // The pattern uses hh, a 12-hour clock without an AM/PM marker, so 14:05:09 on 3 March
        // formats as "03-03 02:05:09".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }
}
