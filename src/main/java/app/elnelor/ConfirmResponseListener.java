/*
 * Final lookup step of the transfer flow, which first closes the loading dialog. When the
 * destination lookup's status is "success", it hands the reply's "data" object, the amount text
 * and the destination id to the wallet's confirm dialog. A non-success reply shows the server's
 * message instead. A body that is not JSON, or lacks status, data or message, shows a generic
 * error toast. In each failure case the flow stops without a confirm dialog.
 */
package app.elnelor;

import android.content.Context;
import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

import org.json.JSONObject;

public final class ConfirmResponseListener implements com.android.volley.Response.Listener {
    public final AC_Wallet wallet;
    public final LoadingDialog dialog;
    public final Context context;
    public final String amount;
    public final String destinationId;

    public ConfirmResponseListener(AC_Wallet wallet, LoadingDialog dialog, Context context, String str, String str2) {
        this.wallet = wallet;
        this.dialog = dialog;
        this.context = context;
        this.amount = str;
        this.destinationId = str2;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        AC_Wallet wallet = this.wallet;
        this.dialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status").equals("success")) {
                wallet.showConfirmDialog(this.context, jSONObject.getJSONObject("data"), this.amount, this.destinationId);
            } else {
                Toast.makeText(this.context, jSONObject.getString("message"), 1).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.context, "خطا در پردازش اطلاعات مقصد", 0).show();
        }
    }
}
