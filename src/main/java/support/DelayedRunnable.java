package support;

import android.app.Activity;
import android.content.Intent;

import com.elberio.elnelor.AC_MainActivity;

/**
 * A runnable posted with a delay. 29: the splash screen hands on to the login screen and closes.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public DelayedRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // 29: AC_WelcomeActivity
            default:
                this.activity.startActivity(new Intent(this.activity, AC_MainActivity.class));
                // Finished so that back from the login screen does not return to the splash.
                this.activity.finish();
                break;
        }
    }
}
