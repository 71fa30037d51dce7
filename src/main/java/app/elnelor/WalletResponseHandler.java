/*
 * Volley listener for wallet requests that reports results as toasts, with the type choosing how a
 * success reply is read. Type 0 shows the reply's message field whatever its status. Any other
 * type passes the data object to showTransactionDetails on success, or shows the server's message
 * otherwise. Errors show the same connection-failure toast for every type. A reply that is not
 * JSON, or lacks the keys being read, falls back to a generic processing-error toast.
 */
package app.elnelor;

import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

import org.json.JSONObject;

public final class WalletResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int type;
    public final AC_Wallet wallet;

    public WalletResponseHandler(AC_Wallet wallet, int i) {
        this.type = i;
        this.wallet = wallet;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (this.type) {
            case 0:
                Toast.makeText(this.wallet, "خطا در ارتباط با سرور", 0).show();
                return;
            default:
                Toast.makeText(this.wallet, "خطا در ارتباط با سرور", 0).show();
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        switch (this.type) {
            case 0:
                try {
                    // There is no status check here, so a failure reply's message is shown the
                    // same way as a success reply's.
                    Toast.makeText(this.wallet, new JSONObject(str).getString("message"), 1).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.wallet, "خطا در پردازش پاسخ سرور", 0).show();
                    return;
                }
            default:
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if ("success".equals(jSONObject.getString("status"))) {
                        this.wallet.showTransactionDetails(jSONObject.getJSONObject("data"));
                    } else {
                        Toast.makeText(this.wallet, jSONObject.getString("message"), 1).show();
                    }
                    return;
                } catch (Exception e2) {
                    Toast.makeText(this.wallet, "خطا در پردازش پاسخ سرور", 0).show();
                    return;
                }
        }
    }
}
