/*
 * Process-wide singleton that posts wish notifications. Each call fills the s_back_wish3 string
 * with the given name and builds an auto-cancelling notification with sound and vibration; tapping
 * it sends the com.action.notify.click broadcast. Every call posts under a new id, so earlier
 * notifications stay visible.
 */
package com.tx.yyyc.helper2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tx.yyyc.MyApplication;
import com.tx.yyyc.R;

public class NotificationHelper {
    private static NotificationHelper instance;
    /**
     * Raised before each post, so ids start at 1; one counter is shared by every caller of the
     * singleton.
     */
    private int notifyId = 0;

    private NotificationHelper() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads from both creating one.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null)
                    instance = new NotificationHelper();
            }
        }
        return instance;
    }

    public void showWishNotification(Context context, String name) {
        String wishContent = context.getString(R.string.s_back_wish3, name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent("com.action.notify.click");
        // Request code 0 with FLAG_UPDATE_CURRENT: every wish notification shares the one
        // PendingIntent, so older notifications' click broadcasts keep firing.
        PendingIntent pIntent = PendingIntent.getBroadcast(MyApplication.getInstance(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext())
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pIntent)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(wishContent);
        // A fresh id per call keeps each notification separate instead of replacing the last one;
        // the first notification uses id 1.
        notifyId++;
        Notification notification = builder.build();
        // Defaults and flags are ORed in after build, so the builder's own settings are kept.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(notifyId, notification);
    }
}
