/*
 * Handles Volley replies and errors of posts whose outcome is only logged or toasted; the type
 * fixes the log tag or the user message. Types 0 and 1 need the three-argument constructor, since
 * their error paths use both the context and the dialog, while the one-argument constructor leaves
 * them null for the log-only types.
 */
package app.elnelor;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Outcome of posts whose reply no screen shows, by type. 0: network error of the transfer's
 * deduction, 1: network error of the deposit to the recipient (both close the loading dialog and
 * tell the user). 2/3: reply/error of save_report.php, 4/5: reply/error of add_to_store_earnings.php
 * (logged only).
 */
public final class ResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int type;
    public final Context context;
    public final Dialog dialog;

    public ResponseCallback(int type) {
        this(type, null, null);
    }

    public ResponseCallback(int type, Context context, Dialog dialog) {
        this.type = type;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Only type 2 logs under SaveReport; every other type, type 4 included, logs under
        // StoreEarnings.
        String tag = this.type == 2 ? "SaveReport" : "StoreEarnings";
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.optString("message");
            // optString gives an empty string when status is absent, so a reply without status is
            // logged as a server error rather than a parse error.
            if ("success".equals(jsonObject.optString("status"))) {
                Log.d(tag, "Saved: " + message);
            } else {
                Log.e(tag, "Server error: " + message);
            }
        } catch (Exception e) {
            Log.e(tag, "JSON parsing error: " + e.getMessage() + " Response: " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 0:
                dialog.dismiss();
                Toast.makeText(context, "خطا در ارتباط با سرور برای کسر مبلغ", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                dialog.dismiss();
                Toast.makeText(context, "مبلغ از حساب شما کسر شد، اما خطای شبکه در واریز به حساب مقصد رخ داد.", Toast.LENGTH_LONG).show();
                return;
            case 3:
                Log.e("SaveReport", "Error during network request: " + error.getMessage(), error);
                return;
            // Every type other than 0, 1 and 3 is logged here under StoreEarnings.
            default:
                Log.e("StoreEarnings", "Error during network request: " + error.getMessage(), error);
                return;
        }
    }
}
