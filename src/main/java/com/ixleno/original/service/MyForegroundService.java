/*
 * Foreground service that keeps an ongoing notification opening MainActivity and loops the
 * R.raw.silent track through a MediaPlayer while work is in progress. onCreate must run first,
 * because it sets up the notification manager, the channel and the player. onStartCommand enters
 * the foreground. Clients bound through LocalBinder then push progress into updateNotification,
 * which reposts under the same ID and starts or pauses playback depending on whether progress has
 * reached 100. onDestroy pauses and releases the player and nulls it, so later calls skip it.
 */
package com.ixleno.original.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.api.CpuThreadPool;

import com.ixleno.original.LogPrinter.LogUtil;

public class MyForegroundService extends Service {
    /**
     * Both the channel created in onCreate and the two notification builders use this ID, so the
     * value has to stay the same in all three places.
     */
    private static final String channelId = "MyServiceChannel";

    /**
     * startForeground and notify both use this ID, so each progress update replaces the foreground
     * notification instead of adding another one.
     */
    private int notificationId = 1;

    private NotificationManager notificationManager;

    private MediaPlayer mediaPlayer;

    private LocalBinder binder = new LocalBinder(this);

    private Notification currentNotification;

    private Notification buildNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);

        return new Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("作品正在生成中，当前进度50%")
                .setSmallIcon(R.mipmap.logo)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * Does nothing when the player is null, as it is after onDestroy has released it.
     */
    private void stopBackgroundMusic() {
        if (mediaPlayer != null) {
            Log.d("ZTY", "关闭后台播放音乐");
            // pause() keeps the player prepared, so a later start() resumes playback.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * start() runs on a CpuThreadPool thread, and the checks are repeated there because onDestroy
     * may null the field or another call may start playback before the task runs.
     */
    private void startBackgroundMusic() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            Log.d("ZTY", "启动后台播放音乐");
            CpuThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            });

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);
        }

        // MediaPlayer.create returns an already prepared player, so start() can be called without
        // prepare(), and looping keeps it playing until it is paused.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        mediaPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("onDestroy ddd");
        // Passing true also removes the foreground notification from the status bar.
        stopForeground(true);
        stopBackgroundMusic();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Notification notification = buildNotification();
        startForeground(notificationId, notification);

        startBackgroundMusic();

        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // method again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * The text is title followed by progress and "%": with title "Generating " and 42 it reads
     * "Generating 42%". At 0 or below there is no bar, from 1 to 99 the bar is out of 100, and at
     * 100 or more the bar is cleared, the text is replaced and playback pauses.
     */
    public void updateNotification(String title, int progress) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);

        // 构建通知
        Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(title + progress + "%")
                .setSmallIcon(R.mipmap.logo)
                .setContentIntent(pendingIntent)
                .setOngoing(true);

        if (progress < 100) {

            if (progress > 0) {
                notificationBuilder.setProgress(100, progress, false);
            }

            startBackgroundMusic();
        } else {
            notificationBuilder
                    .setProgress(0, 0, false)
                    .setContentText("作品生成完成");

            stopBackgroundMusic();
        }

        Notification notification = notificationBuilder.build();
        currentNotification = notification;
        notificationManager.notify(notificationId, notification);
    }
}
