/*
 * Turns each incoming push message into a notification. onMessageReceived logs the message, copies
 * the data keys title, image, bigimage, text, link and buttontext into fields, builds the tap
 * intent and then decides whether to notify. showNotification reads those same fields, so it must
 * run after they are set. A link to this app's own package always notifies, and a link to another
 * package notifies only when that package has no launch intent. Android O and later use a channel
 * and a platform Notification; older versions use NotificationCompat with an optional big picture.
 */
package com.bd.top.apps.translator.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bd.top.apps.translator.ImageLoader;
import com.bd.top.apps.translator.MainActivity;
import com.bd.top.apps.translator.PackageLinks;
import com.bd.top.apps.translator.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

public class MessageService extends FirebaseMessagingService {
    String title;
    String text;
    String imageUrl;
    String buttonText;
    String link;
    String bigImageUrl;

    /**
     * Set once when the service object is created and never updated. Cast to int, it becomes the
     * notification id, so messages handled by the same instance reuse one id and each replaces the
     * previous one. The cast keeps only the low 32 bits of the millisecond time, so the id can be
     * negative.
     */
    Date created = new Date();
    long timestamp = created.getTime();

    Intent intent;
    PendingIntent pendingIntent;

    Bitmap largeIcon;
    Bitmap bigImage;
    Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    String channelId = "channel_01";
    CharSequence channelName = "Voice To Text";
    int importance = NotificationManager.IMPORTANCE_HIGH;

    NotificationChannel channel;
    NotificationManager notificationManager;
    NotificationManager manager;
    Notification notification;
    NotificationCompat.Builder builder;

    private void showNotification() {

        // The channel must exist before notify on O and later, because a notification that names a
        // missing channel is not posted. Any exception is swallowed, which leaves no notification
        // and no log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {

                channel = new NotificationChannel(channelId, channelName, importance);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(false);
                channel.enableLights(true);
                channel.enableVibration(true);


                // The action button reuses the content PendingIntent, so the button and the
                // notification body open the same target.
                notification = new Notification.Builder(getApplicationContext())
                        .setContentTitle(title)
                        .setContentText(text)
                        .setStyle(new Notification.BigTextStyle().bigText(text))
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.drawable.shop)
                        .setChannelId(channelId)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setOngoing(true)
                        .addAction(R.drawable.down, buttonText, pendingIntent)
                        .build();

                manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
                manager.notify((int) timestamp, notification);


            } catch (Exception ex) {

            }

        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                // downloadBitmapToLast returns null on any failure, and the big picture style then
                // receives a null bitmap.
                if (bigImageUrl != null) {
                    bigImage = ImageLoader.downloadBitmapToLast(bigImageUrl);
                }
                if (bigImageUrl != null) {
                    // The later setStyle call replaces BigTextStyle with BigPictureStyle, so the
                    // expanded view shows the image instead of the full text. The vibration
                    // pattern waits 1000 ms, then vibrates for 1000 ms.
                    builder = new NotificationCompat.Builder(this)
                            .addAction(R.drawable.down, buttonText, pendingIntent)
                            .setLargeIcon(largeIcon)
                            .setSmallIcon(R.drawable.shop)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                            .setAutoCancel(true)
                            .setVibrate(new long[]{1000, 1000})
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bigImage))
                            .setSound(sound)
                            .setShowWhen(true)
                            .setOngoing(true)
                            .setContentIntent(pendingIntent);

                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify((int) timestamp, builder.build());
                } else {
                    builder = new NotificationCompat.Builder(this)
                            .addAction(R.drawable.down, buttonText, pendingIntent)
                            .setLargeIcon(largeIcon)
                            .setSmallIcon(R.drawable.shop)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                            .setAutoCancel(true)
                            .setVibrate(new long[]{1000, 1000})
                            .setSound(sound)
                            .setShowWhen(true)
                            .setOngoing(true)
                            .setPriority(Integer.MAX_VALUE)
                            .setContentIntent(pendingIntent);
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify((int) timestamp, builder.build());

                }
            }
            catch (Exception ex)
            {

            }

        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Both SDK branches log the same items. getData() returns an empty map rather than null,
        // so the size check only decides whether the payload is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {

                Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());
                if (remoteMessage.getData().size() > 0) {
                    Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

                }
                if (remoteMessage.getNotification() != null) {
                    Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

                }

            } catch (Exception ex) {

            }


        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {

                Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());
                if (remoteMessage.getData().size() > 0) {
                    Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

                }
                if (remoteMessage.getNotification() != null) {
                    Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

                }

            } catch (Exception ex) {

            }

        }
        try {
            // A key absent from the data map reads as null. Only link gets a default below, so
            // title, text, buttontext and both image URLs may stay null.
            title = remoteMessage.getData().get("title");
            imageUrl = remoteMessage.getData().get("image");
            bigImageUrl = remoteMessage.getData().get("bigimage");
            text = remoteMessage.getData().get("text");
            link = remoteMessage.getData().get("link");
            buttonText = remoteMessage.getData().get("buttontext");
            // A missing link reads as an empty one, which opens the app.
            if (link == null)
                link = "";

            if (link.isEmpty()) {
                intent = new Intent(this, MainActivity.class);

            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT with the fixed request code 0 cancels the PendingIntent left by
            // the previous message before creating this one, so only the newest tap target stays
            // active.
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            if (PackageLinks.extractPackageName(link).equals(getPackageName())) {
                largeIcon = ImageLoader.downloadBitmap(imageUrl);
                showNotification();
            } else {

                // A non-null launch intent means the package is installed with a launcher entry.
                // The icon is downloaded and the notification posted only when it is null.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(PackageLinks.extractPackageName(link));
                if (launchIntent != null) {
                    // the linked app is already installed, so nothing is shown
                } else {
                    largeIcon = ImageLoader.downloadBitmap(imageUrl);
                    showNotification();
                }

            }
        } catch (Exception ex) {

        }

    }

}
