/*
 * Handles the two payment choices of the checkout dialog on the cart activity. Paying on delivery
 * goes straight to submitOrder. Wallet payment first adds up the cart, shows a loading dialog and
 * posts a WalletDeductRequest, and WalletDeductListener moves the order forward once the deduction
 * succeeds.
 */
package app.elnelor;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elberio.elnelor.AC_sabad_shoping;

import java.util.ArrayList;

public final class CheckoutClickListener implements DialogInterface.OnClickListener {
    // 0: pay on delivery, any other value: pay from the wallet
    public final int mode;
    public final AC_sabad_shoping activity;

    public CheckoutClickListener(AC_sabad_shoping ac_sabad_shoping, int mode) {
        this.mode = mode;
        this.activity = ac_sabad_shoping;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                int zero = AC_sabad_shoping.ZERO;
                // No wallet step is taken here; the payment label alone goes to submitOrder.
                this.activity.submitOrder("پرداخت درب منزل");
                return;
            }
            default: {
                int zero = AC_sabad_shoping.ZERO;
                AC_sabad_shoping ac_sabad_shoping = this.activity;
                ArrayList<CartItem> arrayList = (ArrayList<CartItem>) ac_sabad_shoping.cartItems;
                // Adds up each item's price field without multiplying by count, so items priced
                // 100 and 50 give 150.
                double d = 0.0;
                for (CartItem cartItem : arrayList) {
                    d += cartItem.price;
                }
                // An empty cart sums to 0 and also stops here, so no wallet request is ever sent
                // for a zero or negative amount.
                if (d <= 0.0) {
                    Toast.makeText(ac_sabad_shoping, "مبلغ سفارش نامعتبر است.", 0).show();
                    return;
                }
                LoadingDialog loadingDialog = new LoadingDialog(ac_sabad_shoping);
                loadingDialog.show();
                // The same amount goes to the request body and to WalletDeductListener, which
                // needs it for the store earnings call; the loading dialog goes to both callbacks.
                WalletDeductRequest walletDeductRequest = new WalletDeductRequest(ac_sabad_shoping, new WalletDeductListener(ac_sabad_shoping, d, loadingDialog), new CartResponseHandler(ac_sabad_shoping, loadingDialog, 1), d);
                com.android.volley.toolbox.Volley.newRequestQueue(ac_sabad_shoping).add(walletDeductRequest);
                return;
            }
        }
    }
}
