/*
 * Receives the server's reply to saving an invoice and either opens the activity's confirmation
 * dialog or shows why it failed. One class serves as both success and error listener, and
 * SaveInvoiceListener makes two separate instances of it for those two roles.
 */
package app.elnelor;

import android.util.Log;
import android.widget.Toast;

import com.elberio.elnelor.AC_sabad_shoping;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class FaktoorResponseListener implements Response.Listener, Response.ErrorListener {
    public final AC_sabad_shoping activity;

    public FaktoorResponseListener(AC_sabad_shoping ac_sabad_shoping) {
        this.activity = ac_sabad_shoping;
    }

    /**
     * A network or HTTP failure shows a long toast and logs the Volley error under the Checkout
     * tag.
     */
    @Override
    public final void onErrorResponse(VolleyError failure) {
        AC_sabad_shoping ac_sabad_shoping = this.activity;
        int i = AC_sabad_shoping.ZERO;
        ac_sabad_shoping.getClass();
        Toast.makeText(ac_sabad_shoping, "خطا در اتصال به سرور (Faktoor).", 1).show();
        Log.e("Checkout", "Volley error: " + failure.toString());
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        int i = AC_sabad_shoping.ZERO;
        AC_sabad_shoping ac_sabad_shoping = this.activity;
        ac_sabad_shoping.getClass();
        try {
            // The body must be JSON with both status and message; getString throws when either key
            // is missing, so a success reply without a message lands in the catch block.
            JSONObject jsonObject = new JSONObject(str);
            String string = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // The match is exact and case-sensitive; any other status, including "Success", is
            // shown as an error with the server's message.
            boolean equals = string.equals("success");
            if (equals) {
                ac_sabad_shoping.showConfirmDialog();
            } else {
                Toast.makeText(ac_sabad_shoping, "خطا در ثبت فاکتور: " + message, 1).show();
            }
        } catch (JSONException e) {
            Toast.makeText(ac_sabad_shoping, "خطا در پردازش پاسخ سرور (Faktoor).", 1).show();
            Log.e("Checkout", "JSON parsing error: " + e.getMessage());
        }
    }
}
