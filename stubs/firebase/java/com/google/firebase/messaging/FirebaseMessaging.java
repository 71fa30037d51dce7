// Plain stand-in for Firebase Messaging, not the real SDK (see README: stubs/).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Plain stand-in for Firebase Messaging's FirebaseMessaging (the real SDK needs Google Play services and
 * Google's servers to issue a token; neither exists here). The token is made on the device: a random
 * UUID kept for the lifetime of the instance.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed play-services Task holding this instance's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
