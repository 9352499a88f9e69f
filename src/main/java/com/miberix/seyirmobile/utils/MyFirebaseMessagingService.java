/*
 * Handles Firebase Cloud Messaging callbacks: each new registration token is stored through
 * SharedPrefencesHelper, and each incoming message's data map becomes a local system notification.
 * onMessageReceived passes the data to handleData, which turns the map into a NotificationModel
 * and hands it to createNotification to build and post the notification. A tap opens
 * SplashActivity, or MainActivity when the stored login flag is true. After every message, whether
 * or not handling succeeded, a "FBR-IMAGE" broadcast carrying the action PUSH_FRAGMENT is sent.
 */
package com.miberix.seyirmobile.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.activities.SplashActivity;
import com.miberix.seyirmobile.rest.model.NotificationModel;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // Storing through the helper also updates its static REGISTRATION_ID field, not only the
        // preference file.
        SharedPrefencesHelper.setSharedPreferenceString(getApplicationContext(), SharedPrefencesHelper.KEY_REGISTRATION_ID, token);
        Log.e("push",token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("-","mesaj " +SharedPrefencesHelper.NOTIFICATION);

        remoteMessage.getData();

        // Any exception from parsing or posting is caught and printed here, so the broadcast below
        // is still sent.
        try {
            Log.i("handleData", "HANDLEDATAINITIALIZATION");
            handleData(remoteMessage.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("FBR-IMAGE");
        intent.putExtra("action",  "PUSH_FRAGMENT");
        sendBroadcast(intent);
    }

    private void handleData(Map data) {

        // The untyped map is serialized to JSON and parsed back so Gson can match data keys to
        // NotificationModel fields by name; keys with no matching field are ignored, and fields
        // with no key keep their defaults.
        NotificationModel notification = (new Gson()).fromJson((new GsonBuilder()).create().toJson(data), NotificationModel.class);
        Log.i("createNotification", "createNotificationINITIALIZATION");
        this.createNotification(notification);
    }

    private void createNotification(NotificationModel notificationModel) {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // The splash screen is the default target; it is replaced by MainActivity only when
        // KEY_IS_LOGIN is stored as true.
        if (SharedPrefencesHelper.getSharedPreferenceBoolean(getApplicationContext(), SharedPrefencesHelper.KEY_IS_LOGIN, false)) {
            intent = new Intent(this, MainActivity.class);
        }

        // The extra is added after the target is chosen, so either activity receives it.
        intent.putExtra("PUSH_FRAGMENT", 1);

        PendingIntent pendingIntent = null;


        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions use FLAG_UPDATE_CURRENT. Request code 0 is shared, so every
        // notification reuses the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        // The channel id from resources applies only below Android O; from O onward it is replaced
        // by "10001" below.
        NotificationCompat.Builder mBuilder = (new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id)));

        mBuilder.setSmallIcon(R.drawable.ic_stat_notification);

        mBuilder.setContentTitle(notificationModel.getTitle()).setContentText(notificationModel.getMessage())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationModel.getMessage()))
                .setPriority(NotificationCompat.PRIORITY_HIGH);


        // Notification channels exist from Android O. Once a channel exists, calling
        // createNotificationChannel again with the same id does not change its importance, lights
        // or sound, so edits to these settings reach only devices where the channel has not been
        // created yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("10001", "MIBERIX_BILDIRIM_KANALI", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);

            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;

            notificationChannel.setSound(soundUri, audioAttributes);

            mBuilder.setChannelId("10001");

            NotificationManager manager = getSystemService(NotificationManager.class);

            manager.createNotificationChannel(notificationChannel);
        }
        Log.i("notify", "notifyINITIALIZATION");

        // The id is random in 0 to 99, so notifications usually stack. When two ids collide, the
        // later notification replaces the earlier one.
        NotificationManagerCompat.from(this).notify((new Random()).nextInt(100), mBuilder.build());
    }

}
