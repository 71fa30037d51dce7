/*
 * Volley string listener for the commission-deduction reply that ends a transfer. It dismisses the
 * loading dialog, parses the reply, and either opens the wallet's success dialog or toasts that
 * the transfer went through without the commission.
 */
package listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.elberio.elnelor.AC_Wallet;

import org.json.JSONObject;

import app.elnelor.LoadingDialog;

/**
 * The last reply of a transfer, type 6: the commission deduction (deduct_commission.php). The
 * transfer itself is done by then; success shows the wallet's success dialog.
 */
public final class StockCheckListener implements Response.Listener<String> {
    public final AC_Wallet wallet;
    public final LoadingDialog dialog;
    public final Context context;
    public final int type;

    public StockCheckListener(AC_Wallet wallet, LoadingDialog dialog, Context context, int type) {
        this.wallet = wallet;
        this.dialog = dialog;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes on every reply, even one that fails to
        // parse.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("success".equals(jsonObject.getString("status"))) {
                wallet.showSuccessDialog(context);
            } else {
                // optString, unlike getString, does not throw when "message" is absent.
                Toast.makeText(context, "انتقال انجام شد، اما کارمزد کسر نشد: " + jsonObject.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception lands here, including a reply with no "status" key.
            Toast.makeText(context, "خطا در پردازش پاسخ کسر کارمزد", Toast.LENGTH_SHORT).show();
        }
    }
}
