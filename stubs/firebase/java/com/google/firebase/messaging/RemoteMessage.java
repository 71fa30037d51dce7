// Plain stand-in for Firebase Messaging, not the real SDK (see README: stubs/).
package com.google.firebase.messaging;

import android.net.Uri;

/**
 * Plain stand-in for Firebase Messaging's RemoteMessage: the sender and an optional notification
 * (title, body, image URL).
 */
public class RemoteMessage {
    private final String from;
    private final Notification notification;

    /** A data-only message: no notification. */
    public RemoteMessage(String from) {
        this.from = from;
        this.notification = null;
    }

    /** A message with a notification; imageUrl may be null. */
    public RemoteMessage(String from, String title, String body, String imageUrl) {
        this.from = from;
        this.notification = new Notification(title, body, imageUrl);
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
