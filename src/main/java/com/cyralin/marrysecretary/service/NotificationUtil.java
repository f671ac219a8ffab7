/*
 * Posts one progress notification and replaces it on each call, because every notify uses the same
 * id; cancelNotification removes it.
 */
package com.cyralin.marrysecretary.service;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * The notification that shows the download's progress while it runs in the background.
 */
public class NotificationUtil {
    /**
     * Fixed id: each display call updates the same notification instead of stacking new ones, and
     * cancel targets it.
     */
    private static final int NOTIFICATION_ID = 1;
    private final Context mContext;
    private final NotificationManager mNotificationManager;

    public NotificationUtil(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void displayNotificationMessage(int progress) {
        // Progress is drawn against a maximum of 100, so 42 gives a bar at 42 and the text "42%".
        // Ongoing keeps the user from swiping it away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true);
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification() {
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
