/*
 * Dialog button handler whose type picks the action. Type 0 reloads the wallet balance for the
 * user in the activity's EXTRA_USERNAME1 extra, then closes the dialog. Any other type closes the
 * dialog and shows a cancelled toast using the product adapter's context.
 */
package app.elnelor;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast according to type: an AC_Wallet for 0 and a ProductAdapter otherwise. A mismatched pair
     * throws ClassCastException on click.
     */
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AC_Wallet wallet = (AC_Wallet) this.target;
                AC_Wallet.loadBalance(wallet, wallet.getIntent().getStringExtra("EXTRA_USERNAME1"));
                dialogInterface.dismiss();
                return;
            default:
                ProductAdapter productAdapter = (ProductAdapter) this.target;
                dialogInterface.dismiss();
                Toast.makeText(productAdapter.getContext(), "عملیات لغو شد.", 0).show();
                return;
        }
    }
}
