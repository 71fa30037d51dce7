/*
 * Runs the app's start-up as a plain program under Robolectric: builds the splash activity and
 * prints its visible text, moves the clock four seconds so the splash starts the next screen,
 * builds that login activity from the recorded intent, waits until its new_show text is filled and
 * prints that screen too. The print overloads walk the decor view depth-first and write each
 * visible non-empty TextView's text, indented under the activity's class name.
 */
package com.elberio.elnelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's host for build/run.sh (not one of the tests: its name is outside surefire's patterns):
 * starts the launcher activity, lets the splash hand on to the login screen and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHost {
    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(AC_WelcomeActivity.class).setup().get();
        print(splash);
        // Four seconds covers the splash's delay before it starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(AC_MainActivity.class, next).setup().get();
        // new_show is filled asynchronously, so printing waits until it is no longer empty.
        TestSupport.awaitMain(() -> !((TextView) login.findViewById(R.id.new_show)).getText().toString().isEmpty());
        print(login);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, so children of an invisible group are never
        // printed even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
