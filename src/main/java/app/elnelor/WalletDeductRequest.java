/*
 * Posts the customer's random id and an amount to the wallet deduction endpoint.
 * CheckoutClickListener builds it with a WalletDeductListener for replies and a
 * CartResponseHandler for failures.
 */
package app.elnelor;

import com.elberio.elnelor.AC_sabad_shoping;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class WalletDeductRequest extends StringRequest {
    public final double amount;
    public final AC_sabad_shoping activity;

    public WalletDeductRequest(AC_sabad_shoping ac_sabad_shoping, WalletDeductListener walletDeductListener, CartResponseHandler cartResponseHandler, double amount) {
        super(1, "https://store-api.example/wallet/deduct_from_wallet.php", walletDeductListener, cartResponseHandler);
        this.activity = ac_sabad_shoping;
        this.amount = amount;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // The id is read from the activity when Volley builds the body, and the amount goes out as
        // Java prints a double, so 150 becomes "150.0".
        hashMap.put("random_id", this.activity.customerRandomId);
        hashMap.put("amount", String.valueOf(this.amount));
        return hashMap;
    }
}
