/*
 * Asks the user's confirmation answer to post the chosen product, quantity and total price to the
 * server. onClick reads the row holder's current quantity and total when the dialog button is
 * pressed, so later taps on plus or minus do not change a request that has already been sent. A
 * loading dialog is shown before sending, and both callbacks are given that dialog together with
 * the context.
 */
package app.elnelor;

import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.RequestQueue;

public final class AddToCartConfirmListener implements DialogInterface.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductInfo product;
    public final CartRowHolder holder;

    public AddToCartConfirmListener(ProductAdapter productAdapter, ProductInfo productInfo, CartRowHolder cartRowHolder) {
        this.adapter = productAdapter;
        this.product = productInfo;
        this.holder = cartRowHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductAdapter productAdapter = this.adapter;
        productAdapter.getClass();
        String str = this.product.faktoorNumber;
        CartRowHolder cartRowHolder = this.holder;
        // Both values are turned into strings here because the request takes its fields as text;
        // the total is the price already worked out by the plus and minus handlers.
        String quantity = String.valueOf(cartRowHolder.quantity);
        String totalPrice = String.valueOf(cartRowHolder.totalPrice);
        Context context = productAdapter.getContext();
        // A new Volley queue is built on the application context for each confirmation instead of
        // sharing one queue.
        RequestQueue dispatcher = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        dispatcher.add(new FormPostRequest(new WalletRequestCallback(context, loadingDialog), new WalletRequestCallback(loadingDialog, context, 9), productAdapter.currencyLabel, str, quantity, totalPrice));
    }
}
