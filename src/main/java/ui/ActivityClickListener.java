package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elberio.elnelor.AC_Views_New_Users_PRO;

/**
 * Click listener that leaves a screen. 0: the back button of AC_Free_ForYou returns to the home
 * screen with the username it was opened with.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;
    public final String username;

    public ActivityClickListener(Activity activity, int action, String username) {
        this.activity = activity;
        this.action = action;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            // 0: AC_Free_ForYou
            default: {
                Intent intent = new Intent(this.activity, AC_Views_New_Users_PRO.class);
                intent.putExtra("EXTRA_USERNAME", this.username);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
        }
    }
}
