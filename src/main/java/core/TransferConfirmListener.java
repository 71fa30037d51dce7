package core;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.elnelor.ApiRequest;
import app.elnelor.CompositeAdapter;
import app.elnelor.LoadingDialog;
import app.elnelor.WalletErrorHandler;
import app.elnelor.WalletRequestCallback;

import com.elberio.elnelor.AC_Wallet;

/**
 * The button of the transfer confirmation dialog. It closes the dialog and starts the money steps:
 * password check, then (WalletErrorHandler) deduction from the sender and deposit to the recipient.
 */
public final class TransferConfirmListener implements View.OnClickListener {
    public final AC_Wallet wallet;
    public final EditText passwordInput;
    public final Context context;
    public final AlertDialog dialog;
    public final TextView amountText;
    public final TextView userText;
    public final TextView idText;
    public final String destinationId;
    public final String amount;

    public TransferConfirmListener(AC_Wallet wallet, EditText passwordInput, Context context, AlertDialog dialog,
                                   TextView amountText, TextView userText, TextView idText,
                                   String destinationId, String amount) {
        this.wallet = wallet;
        this.passwordInput = passwordInput;
        this.context = context;
        this.dialog = dialog;
        this.amountText = amountText;
        this.userText = userText;
        this.idText = idText;
        this.destinationId = destinationId;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        String password = passwordInput.getText().toString().trim();
        dialog.dismiss();
        // The sender's account id is the one the wallet screen shows.
        String randomId = wallet.randomIdText.getText().toString().trim();
        // The record text of the transfer, as the dialog showed it: amount, recipient's name and id.
        String text = "انتقال " + amountText.getText() + userText.getText() + " - " + idText.getText();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        CompositeAdapter.getInstance(context).addRequest(new ApiRequest(
                new WalletErrorHandler(0, wallet, loadingDialog, context, randomId, destinationId, amount, text),
                new WalletRequestCallback(loadingDialog, context, 4), randomId, password));
    }
}
