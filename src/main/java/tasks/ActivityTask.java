package tasks;

import android.app.Activity;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elberio.elnelor.AC_MainActivity;
import com.elberio.elnelor.AC_New_Users;

import java.util.Date;

import app.elnelor.DateTimeListener;
import jalali.JalaliErrorListener;

/**
 * A task posted on an activity's handler. 27: the login screen's date line is loaded from the date
 * endpoint. 28: the profile form's date and time line is refreshed every second until onDestroy
 * removes the task.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 27: {
                AC_MainActivity mainActivity = (AC_MainActivity) this.activity;
                // DateTimeListener kind 0 writes the reply into the login screen's date line.
                JsonObjectRequest dateRequest = new JsonObjectRequest(0, "https://service.example/api/android_jalali.php", null,
                        new DateTimeListener(0, mainActivity), new JalaliErrorListener());
                Volley.newRequestQueue(mainActivity).add(dateRequest);
                break;
            }
            default: {
                // 28: AC_New_Users. Solar Hijri date and time with ASCII digits, written in the
                // "year/month/day _ time" form of the other date lines.
                AC_New_Users newUsers = (AC_New_Users) this.activity;
                SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d _ HH:mm:ss", new ULocale("en_US@calendar=persian"));
                newUsers.headerView.setText(format.format(new Date()));
                newUsers.handler.postDelayed(this, 1000);
                break;
            }
        }
    }
}
