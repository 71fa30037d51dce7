package callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.elnelor.ApiRequest2;

import com.elberio.elnelor.AC_Views_New_Users_PRO;

import java.util.List;

import messaging.FcmTokenCallback;

/**
 * type picks the role and what target holds. 11: tab titles, target the category list. 12: the
 * messaging token result, target the home screen. 13: wallet-info request error, target the
 * activity that shows the wallet.
 */
public final class CallbackWrapper implements TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener, Response.ErrorListener {
    public final int type;
    public final Object target;

    public CallbackWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // 11: each tab is titled with the category of its page.
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((String) ((List) this.target).get(position));
    }

    // 12: the token goes to the server (save_fcm_token.php); a failed fetch is only logged.
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = (String) task.getResult();
        Log.d("FCM", "FCM Token: " + token);
        FcmTokenCallback tokenCallback = new FcmTokenCallback();
        ((AC_Views_New_Users_PRO) this.target).requestQueue.add(new ApiRequest2(tokenCallback, tokenCallback, token));
    }

    // 13: the wallet info could not be loaded.
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        Activity activity = (Activity) this.target;
        Toast.makeText(activity, "خطا در دریافت اطلاعات کیف پول: " + error.getMessage(), Toast.LENGTH_LONG).show();
        Log.e("Wallet", "Error loading wallet info", error);
    }
}
