package com.microhone.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import audio.stream.AppSettings;

/**
 * The foreground service (type microphone) that streams the microphone to the PC while it runs.
 */
public class MicForegroundService extends Service {
    public static int instanceId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("mic", "Microphone", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "mic").setContentTitle("Streaming the microphone")
                .setSmallIcon(android.R.drawable.ic_btn_speak_now).setOngoing(true).build();
        if (Build.VERSION.SDK_INT >= 30) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }
        instanceId++;
        AppSettings.settings.running = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        AppSettings.settings.running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
