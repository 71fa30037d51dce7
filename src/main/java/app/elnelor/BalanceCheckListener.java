/*
 * Receives the sender's balance reply in the transfer flow and first closes the loading dialog. If
 * the JSON status is "success" and the balance is at least requiredAmount, it shows a new loading
 * dialog and asks for the destination account. That reply goes to ConfirmResponseListener along
 * with the amount text and destination id. A low balance, a non-success status or a reply that
 * fails to parse each ends the flow with a toast.
 */
package app.elnelor;

import android.content.Context;
import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

import org.json.JSONObject;

public final class BalanceCheckListener implements com.android.volley.Response.Listener {
    public final AC_Wallet wallet;
    public final LoadingDialog dialog;
    /**
     * This is the amount plus the 2 added by AmountSubmitListener. For an amount of 100, a balance
     * of 102 passes and a balance of 101 does not.
     */
    public final int requiredAmount;
    public final Context context;
    public final String destinationId;
    public final String amount;

    public BalanceCheckListener(AC_Wallet wallet, LoadingDialog dialog, int i, Context context, String str, String str2) {
        this.wallet = wallet;
        this.dialog = dialog;
        this.requiredAmount = i;
        this.context = context;
        this.destinationId = str;
        this.amount = str2;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        AC_Wallet wallet = this.wallet;
        // Dismissed before parsing so that every branch, including parse failures, leaves no
        // spinner; the next step opens its own dialog.
        this.dialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("status").equals("success")) {
                int i2 = jSONObject.getInt("balance");
                int i3 = this.requiredAmount;
                if (i2 >= i3) {
                    LoadingDialog loadingDialog = new LoadingDialog(wallet);
                    loadingDialog.show();
                    // Balance is sufficient: look up the destination account next
                    CompositeAdapter.getInstance(wallet).addRequest(new ApiRequest2(new ConfirmResponseListener(wallet, loadingDialog, wallet, this.amount, this.destinationId), new WalletRequestCallback(loadingDialog, wallet, 7), this.destinationId));
                } else {
                    Toast.makeText(this.context, "موجودی اعتبار شما کافی نیست!", 1).show();
                }
            } else {
                Toast.makeText(this.context, "خطا: " + jSONObject.getString("message"), 0).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.context, "خطا در پردازش پاسخ سرور", 0).show();
        }
    }
}
