package app.elnelor;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.elberio.elnelor.AC_Wallet;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Random;

/**
 * Replies of the transfer's money steps. Type 0: the password check (verify_password.php); on
 * success the amount is deducted from the sender. Type 1: the deduction (deduct_balance.php); on
 * success the amount goes to the recipient (TransferCallback type 0) and the transfer is recorded
 * with a tracking code (add_Tarakonesh.php). A refusal dismisses the loading dialog and shows the
 * server's message.
 */
public final class WalletErrorHandler implements Response.Listener<String> {
    public final int type;
    public final AC_Wallet wallet;
    public final LoadingDialog dialog;
    public final Context context;
    public final String randomId;
    public final String destinationId;
    public final String amount;
    public final String text;

    public WalletErrorHandler(int type, AC_Wallet wallet, LoadingDialog dialog, Context context, String randomId,
                              String destinationId, String amount, String text) {
        this.type = type;
        this.wallet = wallet;
        this.dialog = dialog;
        this.context = context;
        this.randomId = randomId;
        this.destinationId = destinationId;
        this.amount = amount;
        this.text = text;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!"success".equals(jsonObject.getString("status"))) {
                dialog.dismiss();
                Toast.makeText(context, jsonObject.optString("message", "خطا در انجام انتقال"), Toast.LENGTH_LONG).show();
                return;
            }
            switch (type) {
                case 0:
                    // Password accepted: take the amount from the sender.
                    CompositeAdapter.getInstance(context).addRequest(new ApiRequest(
                            new WalletErrorHandler(1, wallet, dialog, context, randomId, destinationId, amount, text),
                            new ResponseCallback(0, context, dialog), randomId, amount));
                    break;
                default:
                    // Deducted: pay the recipient, the commission follows in TransferCallback.
                    CompositeAdapter.getInstance(context).addRequest(new ApiRequest(
                            new TransferCallback(wallet, context, randomId, dialog, 0),
                            new ResponseCallback(1, context, dialog), destinationId, amount));
                    String randomCode = String.format(Locale.US, "%09d", new Random().nextInt(1000000000));
                    CompositeAdapter.getInstance(context).addRequest(new TarakoneshRequest(wallet,
                            new WalletResponseHandler(wallet, 0), new WalletResponseHandler(wallet, 0), text, randomCode));
                    break;
            }
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
        }
    }
}
