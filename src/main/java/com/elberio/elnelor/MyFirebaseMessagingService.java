package com.elberio.elnelor;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Called when a message is received from Firebase.
     * @param remoteMessage The message received.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if the message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String messageBody = remoteMessage.getNotification().getBody();
            Uri imageUrl = remoteMessage.getNotification().getImageUrl();

            Log.d("MyFirebaseMsgService", "Notification Title: " + title);
            Log.d("MyFirebaseMsgService", "Notification Body: " + messageBody);
            if (imageUrl != null) {
                Log.d("MyFirebaseMsgService", "Notification Image URL: " + imageUrl.toString());
            }

            // Display the notification with the image
            sendFcmNotification(title, messageBody, imageUrl != null ? imageUrl.toString() : null);
        }
    }

    /**
     * Called when a new token is generated for the device.
     * @param token The new token.
     */
    @Override
    public final void onNewToken(String token) {
        // The token is only logged. Nothing here stores it or sends it to a server.
        Log.d("MyFirebaseMsgService", "Refreshed token received");
    }

    /**
     * Fetches an image from a URL, displays a notification with it, and sets a PendingIntent to open the app.
     * @param title The notification title.
     * @param messageBody The notification body.
     * @param imageUrl The URL of the image to display.
     */
    private void sendFcmNotification(String title, String messageBody, String imageUrl) {
        Intent intent = new Intent(this, AC_Views_New_Users_PRO.class);
        // When the notification is tapped, CLEAR_TOP finishes any activities above an existing
        // AC_Views_New_Users_PRO.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE is required when targeting Android 12 or later. FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8.0 and later this posts only if a channel with this id exists. The channel's
        // importance, not PRIORITY_HIGH, then sets how it appears.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "pamir_shop_channel")
                        .setSmallIcon(R.drawable.ic_baseline_cast_connected_24)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        // اگر آدرس عکس وجود داشت، آن را دانلود کرده و به اعلان اضافه کنید
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Bitmap bitmap = null;
            // The download runs on this callback's thread, so posting waits for it. An
            // IOException, or data BitmapFactory cannot decode (null), falls back to a text-only
            // notification.
            try {
                // دانلود عکس از آدرس URL
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (IOException e) {
                Log.e("MyFirebaseMsgService", "Error downloading image from URL: " + imageUrl, e);
                // اگر دانلود ناموفق بود، اعلان بدون عکس ارسال می‌شود
            }

            if (bitmap != null) {
                // افزودن تصویر به اعلان
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                notificationBuilder.setStyle(bigPictureStyle);
            }
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // A random id posts each message as a separate notification. Only an id collision would
        // replace an earlier one.
        int notificationId = new Random().nextInt();
        Notification notification = notificationBuilder.build();

        // Both branches post with no tag under the same id, because notify(id, n) is the tagless
        // form of notify(tag, id, n).
        if (notification.extras != null && notification.extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.notify(notificationId, notification) ;
        } else {
            notificationManager.notify(null, notificationId, notification);
        }
    }
}
