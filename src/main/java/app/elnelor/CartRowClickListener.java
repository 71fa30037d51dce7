/*
 * Handles four kinds of clicks in one class, chosen by mode: raising or lowering a product row's
 * quantity, asking whether to add the row to the cart, and sending a wallet tracking code. The
 * three Object fields hold different types in each mode and are cast back in onClick, so a caller
 * must pair each mode with matching objects or the cast fails. Quantity and total price live in
 * the shared CartRowHolder, and the confirmation dialog later reads them through
 * AddToCartConfirmListener.
 */
package app.elnelor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

import android.app.Dialog;

public final class CartRowClickListener implements View.OnClickListener {
    // 0: increase quantity, 1: decrease quantity, 2: confirm adding to the cart, other: submit a tracking code
    public final int mode;
    /**
     * For modes 0 to 2 this is the ProductAdapter; in any other mode it is the AC_Wallet activity.
     */
    public final Object owner;
    /**
     * For modes 0 to 2 this is the CartRowHolder; in any other mode it is the EditText holding the
     * tracking code.
     */
    public final Object input;
    /**
     * For modes 0 to 2 this is the ProductInfo; in any other mode it is the Dialog that is closed
     * once a code is sent.
     */
    public final Object data;

    public CartRowClickListener(Object owner, Object input, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.data = data;
    }

    /**
     * Fixes mode 2 and stores the holder in input and the product in data, the same slots that
     * onClick casts in that branch.
     */
    public CartRowClickListener(ProductAdapter productAdapter, ProductInfo productInfo, CartRowHolder cartRowHolder) {
        this.mode = 2;
        this.owner = productAdapter;
        this.data = productInfo;
        this.input = cartRowHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object input = this.input;
        Object owner = this.owner;
        Object data = this.data;
        switch (this.mode) {
            case 0: {
                ProductAdapter productAdapter = (ProductAdapter) owner;
                ProductInfo productInfo = (ProductInfo) data;
                CartRowHolder cartRowHolder = (CartRowHolder) input;
                productAdapter.getClass();
                // The total is rebuilt from the unit price in goodsList, not added to the old
                // total; with goodsList "25.5" and quantity going from 2 to 3 the total becomes
                // 76.5. parseDouble throws if goodsList is not a number.
                int quantity = cartRowHolder.quantity + 1;
                cartRowHolder.quantity = quantity;
                cartRowHolder.totalPrice = Double.parseDouble(productInfo.goodsList) * quantity;
                cartRowHolder.quantityView.setText(String.valueOf(quantity));
                cartRowHolder.totalView.setText(productAdapter.priceFormat.format(cartRowHolder.totalPrice));
                return;
            }
            case 1: {
                ProductAdapter productAdapter = (ProductAdapter) owner;
                ProductInfo productInfo = (ProductInfo) data;
                CartRowHolder cartRowHolder = (CartRowHolder) input;
                productAdapter.getClass();
                int quantity = cartRowHolder.quantity;
                // Quantity never drops below 1, so pressing minus at 1 changes neither the holder
                // nor the views.
                if (quantity > 1) {
                    int newQuantity = quantity - 1;
                    cartRowHolder.quantity = newQuantity;
                    cartRowHolder.totalPrice = Double.parseDouble(productInfo.goodsList) * newQuantity;
                    cartRowHolder.quantityView.setText(String.valueOf(newQuantity));
                    cartRowHolder.totalView.setText(productAdapter.priceFormat.format(cartRowHolder.totalPrice));
                    return;
                }
                return;
            }
            case 2: {
                ProductAdapter productAdapter = (ProductAdapter) owner;
                ProductInfo productInfo = (ProductInfo) data;
                CartRowHolder cartRowHolder = (CartRowHolder) input;
                productAdapter.getClass();
                // The dialog cannot be cancelled, so it ends only through yes or no; yes hands the
                // same holder to AddToCartConfirmListener, which reads quantity and total when
                // pressed.
                new AlertDialog.Builder(productAdapter.getContext()).setTitle("افزودن به سبد خرید").setCancelable(false).setMessage("آیا می\u200cخواهید محصول " + productInfo.faktoorNumber + " با تعداد " + cartRowHolder.quantity + " و به قیمت کل " + productAdapter.priceFormat.format(cartRowHolder.totalPrice) + " افغانی  به سبد خرید اضافه شود؟").setPositiveButton("بله", new AddToCartConfirmListener(productAdapter, productInfo, cartRowHolder)).setNegativeButton("خیر", new DialogClickHandler(1, productAdapter)).show();
                return;
            }
            default: {
                int walletMode = AC_Wallet.DEFAULT_VALUE;
                AC_Wallet ac_Wallet = (AC_Wallet) owner;
                ac_Wallet.getClass();
                // The code is trimmed first, so input made only of spaces counts as empty; then a
                // toast is shown and the dialog stays open for another try.
                String trackingCode = ((EditText) input).getText().toString().trim();
                if (trackingCode.isEmpty()) {
                    Toast.makeText(ac_Wallet, "لطفا کد رهگیری را وارد کنید.", 0).show();
                    return;
                }
                ((Dialog) data).dismiss();
                // The dialog is closed before sending, and the request goes through the shared
                // CompositeAdapter instance rather than a new queue; the two WalletResponseHandler
                // objects differ only in their mode number.
                CompositeAdapter.getInstance(ac_Wallet).addRequest(new ApiRequest2(new WalletResponseHandler(ac_Wallet, 2), new WalletResponseHandler(ac_Wallet, 3), trackingCode));
                return;
            }
        }
    }
}
