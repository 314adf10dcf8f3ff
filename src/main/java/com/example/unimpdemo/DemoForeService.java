/*
 * Keeps the app in the foreground by posting an ongoing notification on each start and removing it
 * when destroyed. onStartCommand creates a high-importance channel, builds the notification on it
 * and calls startForeground, and onDestroy takes it down again. Binding is not offered, since
 * onBind returns null.
 */
package com.example.unimpdemo;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.renbetec.rongtongzgf.R;

public class DemoForeService extends Service {
    @SuppressLint("ServiceCast")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "demo")
                .setAutoCancel(true);
        builder.setContentText("测试");
        builder.setContentTitle("测试");
        //设置小图标
        builder.setSmallIcon(R.mipmap.icon);
        //设置通知时间
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setOngoing(true);

        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        NotificationManager manager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // One channel id, so repeated starts reuse the channel.
        String channelId = "channelId";
        // The channel takes its user-visible name from the app_name string; creating it needs API
        // level 26 or higher.
        NotificationChannel channel = new
                NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
        // This id replaces the "demo" id passed to the builder, so the notification is posted on
        // the channel just created.
        builder.setChannelId(channelId);
        builder.setContentIntent(null);
        notification = builder.build();
        //开启一个前台服务
        startForeground(1024, notification);

        // Returns the base Service's start mode, which decides whether the system recreates the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除前台服务
        stopForeground(true);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
