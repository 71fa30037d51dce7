/*
 * Handles the reply from the wallet deduction. On success it reports the same amount to the store
 * earnings endpoint, closes the loading dialog, shows a short toast and calls submitOrder with the
 * wallet payment label. On any other status, or a reply that is not valid JSON, it closes the
 * dialog and shows the reason instead.
 */
package app.elnelor;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.elberio.elnelor.AC_sabad_shoping;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletDeductListener implements Response.Listener {
    public final double amount;
    public final LoadingDialog loadingDialog;
    /**
     * This fixed label is what submitOrder receives when the wallet pays.
     */
    public final String paymentMethod = "پرداخت شده با کیف پول";
    public final AC_sabad_shoping activity;

    public WalletDeductListener(AC_sabad_shoping ac_sabad_shoping, double amount, LoadingDialog loadingDialog) {
        this.activity = ac_sabad_shoping;
        this.amount = amount;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        double d = this.amount;
        Dialog dialog = this.loadingDialog;
        String str = this.paymentMethod;
        String response = (String) obj;
        int i = AC_sabad_shoping.ZERO;
        AC_sabad_shoping ac_sabad_shoping = this.activity;
        ac_sabad_shoping.getClass();
        try {
            // Both status and message must be present; a missing key throws and leads to the parse
            // error toast, even for a successful deduction.
            JSONObject jsonObject = new JSONObject(response);
            String string = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (string.equals("success")) {
                // The earnings request is sent and not waited on; the order goes ahead whatever
                // its result.
                StoreEarningsRequest storeEarningsRequest = new StoreEarningsRequest(new ResponseCallback(4), new ResponseCallback(5), d);
                com.android.volley.toolbox.Volley.newRequestQueue(ac_sabad_shoping).add(storeEarningsRequest);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ac_sabad_shoping, "مبلغ از کیف پول کسر شد. در حال ثبت سفارش...", 0).show();
                // The order is submitted only after the dialog is closed and the toast shown, and
                // only on an exact "success" status.
                ac_sabad_shoping.submitOrder(str);
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ac_sabad_shoping, "خطا در پرداخت: " + message, 1).show();
            }
        } catch (JSONException e) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(ac_sabad_shoping, "خطا در پردازش پاسخ سرور (کسر کیف پول).", 1).show();
            Log.e("WalletPay", "JSON parsing error: " + e.getMessage());
        }
    }
}
