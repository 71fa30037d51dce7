/*
 * Handles the transfer dialog's submit button: it checks the destination id and the amount, closes
 * the dialog and asks for the sender's balance. The balance reply goes to BalanceCheckListener,
 * which receives the destination id and the amount text. Later steps therefore continue the
 * transfer without reading the dialog again.
 */
package app.elnelor;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elberio.elnelor.AC_Wallet;
import com.google.android.material.textfield.TextInputEditText;

public final class AmountSubmitListener implements View.OnClickListener {
    public final AC_Wallet wallet;
    public final TextInputEditText amountInput;
    public final AlertDialog dialog;

    public AmountSubmitListener(AC_Wallet wallet, TextInputEditText textInputEditText, AlertDialog dialog) {
        this.wallet = wallet;
        this.amountInput = textInputEditText;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String trim = this.amountInput.getText().toString().trim();
        AC_Wallet wallet = this.wallet;
        // The destination is read from the wallet's field at click time, so WalletClickListener
        // must have stored it first. It is not trimmed, so spaces count toward the four-character
        // minimum.
        String trim2 = wallet.destinationIdInput.getText().toString();
        if (trim2.length() < 4) {
            Toast.makeText(wallet, wallet.getString(2131886221), 1).show();
            return;
        }
        // A one-character amount such as "5" is rejected, along with empty input.
        if (trim.isEmpty() || trim.length() < 2) {
            Toast.makeText(wallet, wallet.getString(2131886228), 1).show();
            return;
        }
        // The dialog closes before parsing, so a non-numeric amount like "12a" shows its error
        // toast after the dialog is already gone.
        this.dialog.dismiss();
        String stringExtra = wallet.getIntent().getStringExtra("EXTRA_USERNAME1");
        try {
            // The required balance passed on is the amount plus 2, so 100 becomes 102. The raw
            // trimmed text is passed as well, for the confirm step.
            int parseInt = Integer.parseInt(trim);
            LoadingDialog loadingDialog = new LoadingDialog(wallet);
            loadingDialog.show();
            // First check the sender's own balance
            CompositeAdapter.getInstance(wallet).addRequest(new ApiRequest2(new BalanceCheckListener(wallet, loadingDialog, parseInt + 2, wallet, trim2, trim), new WalletRequestCallback(loadingDialog, wallet, 6), stringExtra));
        } catch (NumberFormatException e) {
            Toast.makeText(wallet, "لطفا یک مبلغ معتبر وارد کنید.", 0).show();
        }
    }
}
