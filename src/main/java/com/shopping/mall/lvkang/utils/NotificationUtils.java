/*
 * Posts a low-importance notification whose id comes from channelId, so a later call with the same
 * channelId replaces the earlier one in place. On Android O and above it first registers a channel
 * with that id, named by the title. Tapping it opens pendingIntent when one is given, and it
 * dismisses itself after the tap.
 */
package com.shopping.mall.lvkang.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.shopping.mall.lvkang.R;

/**
 * 通知栏消息。同一个 channelId 的消息共用一条通知，后一次会替换前一次（如下载进度）。
 */
public class NotificationUtils {

    public static void notificationMsg(Context context, String channelId, String title, String content, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not make a duplicate, so this can run on
            // every call.
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.kl_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // The same channelId gives the same hashCode and so the same notification id.
        // setOnlyAlertOnce keeps a replacing notification from alerting again.
        manager.notify(channelId.hashCode(), builder.build());
    }
}
