// Plain stand-in for Firebase Messaging, not the real SDK (see README: stubs/).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for Firebase Messaging's FirebaseMessagingService: a Service whose callbacks do nothing
 * unless a subclass overrides them. Nothing delivers messages here; a host or test calls
 * onMessageReceived or onNewToken directly.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
