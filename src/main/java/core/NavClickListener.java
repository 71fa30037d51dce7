package core;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.elnelor.ApiRequest2;
import app.elnelor.LoadingDialog;
import app.elnelor.RouteResponseListener;
import app.elnelor.WalletRequestCallback;

import com.elberio.elnelor.AC_History_shop;
import com.elberio.elnelor.AC_MainActivity;
import com.elberio.elnelor.AC_Settings;
import com.elberio.elnelor.AC_Survey;
import com.elberio.elnelor.AC_Views_New_Users_PRO;

/**
 * Clicks of the home screen's menu. Index 0 is the menu icon, which opens the drawer. 1 to 8 are
 * the drawer items in order: each closes the drawer and opens its dialog or screen for the user
 * whose name the home screen shows.
 */
public final class NavClickListener implements View.OnClickListener {
    public final AC_Views_New_Users_PRO activity;
    public final int index;

    public NavClickListener(AC_Views_New_Users_PRO activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.index == 0) {
            // باز کردن منوی کشویی
            activity.drawerLayout.openDrawer(GravityCompat.START);
            return;
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        String username = activity.usernameText.getText().toString().trim();
        switch (this.index) {
            case 1:
                // مشخصات کاربر: fetch_profile.php, then the profile dialog
                activity.requestUsers(activity, username);
                return;
            case 2:
                // ثبت یا ویرایش مشخصات: a user without random_id registers, any other edits
                requestRoute(activity, username, 1, 2);
                return;
            case 3:
                // کیف پول
                requestRoute(activity, username, 2, 3);
                return;
            case 4:
                // سبد خرید
                requestRoute(activity, username, 3, 4);
                return;
            case 5: {
                // تاریخچه خرید
                Intent intent = new Intent(activity, AC_History_shop.class);
                intent.putExtra("EXTRA_USERNAME1", username);
                activity.startActivity(intent);
                return;
            }
            case 6: {
                // نظرسنجی
                Intent intent = new Intent(activity, AC_Survey.class);
                intent.putExtra("EXTRA_USERNAME1", username);
                activity.startActivity(intent);
                return;
            }
            case 7: {
                // تنظیمات
                Intent intent = new Intent(activity, AC_Settings.class);
                intent.putExtra("EXTRA_USERNAME1", username);
                activity.startActivity(intent);
                return;
            }
            case 8: {
                // خروج: back to the login screen
                Intent intent = new Intent(activity, AC_MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }

    /**
     * Looks the user's random_id up (fetch_random_id.php); RouteResponseListener of the given mode
     * opens the screen for it. The loading dialog goes to both callbacks.
     */
    private static void requestRoute(AC_Views_New_Users_PRO activity, String username, int mode, int requestType) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        activity.requestQueue.add(new ApiRequest2(
                new RouteResponseListener(activity, activity, loadingDialog, mode),
                new WalletRequestCallback(loadingDialog, activity, mode),
                username, requestType, true));
    }
}
