package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Error listener that ends a screen's loading dialog and tells the user. 7: the login request of
 * AC_MainActivity.
 */
public final class ActivityDialogCallback implements Response.ErrorListener {
    public final Activity activity;
    public final int kind;
    public final Dialog dialog;

    public ActivityDialogCallback(Activity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            // 7: AC_MainActivity
            default: {
                this.dialog.dismiss();
                // The server's message from the error body, when there is one.
                String errorMessage = "خطا در ارتباط با سرور";
                NetworkResponse errorResponse = error.networkResponse;
                if (errorResponse != null) {
                    try {
                        errorMessage = new JSONObject(new String(errorResponse.data, "utf-8")).getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
