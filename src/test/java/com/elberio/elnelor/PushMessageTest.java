/*
 * Hands messages built with a title, body and image URL straight to
 * MyFirebaseMessagingService.onMessageReceived and inspects what the shadow NotificationManager
 * recorded. A fetchable image ends up as the notification's picture, an image that can't be
 * fetched still posts the text, and a message without notification content posts nothing. Each
 * posted notification is checked for its channel, texts and the activity its tap opens.
 */
package com.elberio.elnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message becomes a posted notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static List<Notification> receive(RemoteMessage message) {
        // setupService creates the service and runs onCreate, as the system would before
        // delivering a message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        // A fresh service per call, and Robolectric's reset between tests, mean the list holds
        // only this test's notifications.
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageWithImageIsPostedWithThePicture() {
        List<Notification> posted = receive(new RemoteMessage("shop", "تخفیف", "ده درصد تخفیف امروز",
                "https://store-api.example/MY_shop/p0101.png"));
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("pamir_shop_channel", n.getChannelId());
        assertEquals("تخفیف", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("ده درصد تخفیف امروز", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // EXTRA_PICTURE is present only when a big-picture style with the fetched bitmap was
        // attached.
        assertTrue(n.extras.containsKey(Notification.EXTRA_PICTURE));
        // The tap target is read from the pending intent's saved intent: it opens
        // AC_Views_New_Users_PRO.
        assertEquals(AC_Views_New_Users_PRO.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void imageThatCannotBeFetchedLeavesTextOnly() {
        List<Notification> posted = receive(new RemoteMessage("shop", "خبر", "متن خبر",
                "https://store-api.example/MY_shop/missing.png"));
        assertEquals(1, posted.size());
        assertEquals("متن خبر", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is still posted with its text, only without a picture.
        assertFalse(posted.get(0).extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWithoutNotificationPostsNothing() {
        // A message made from one argument carries no notification content, so nothing is posted.
        assertTrue(receive(new RemoteMessage("shop")).isEmpty());
    }
}
