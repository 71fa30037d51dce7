/*
 * Checks the splash screen's timing under Robolectric's paused looper: its two views carry
 * animations once setup returns, nothing has been started 3.9 s after start, and by 4.1 s the
 * login screen has been started and the splash is finishing. Both checks are measured from one
 * uptime reading taken before the activity is built.
 */
package com.elberio.elnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashFadesInAndOpensLoginScreenAfterFourSeconds() {
        long start = SystemClock.uptimeMillis();
        AC_WelcomeActivity splash = Robolectric.buildActivity(AC_WelcomeActivity.class).setup().get();
        assertTrue(splash.logoView.getAnimation() != null && splash.welcomeText.getAnimation() != null);
        // setup() already plays the 2 s fade-in, so the clock is measured from the start.
        idleUntil(start + 3900);
        // Checking 100 ms before and after four seconds brackets the moment the splash hands over.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idleUntil(start + 4100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AC_MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it starts the login screen, so back does not return to
        // it.
        assertTrue(splash.isFinishing());
    }

    private static void idleUntil(long uptime) {
        // Turns an absolute uptime target into a relative idle, so both checkpoints stay tied to
        // the same start reading whatever time setup consumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }
}
