/*
 * Click handler for the wallet screen whose type picks one of three actions. Type 0 builds and
 * shows the transfer dialog and stores its destination field and submit button on the wallet. Type
 * 1 opens the transactions screen with the wallet's displayed random id. Any other type shows a
 * simpler amount dialog whose submit is handled by CartRowClickListener with type 3.
 */
package app.elnelor;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elberio.elnelor.AC_Tarakooneshs;
import com.elberio.elnelor.AC_Wallet;
import com.elberio.elnelor.R;
import com.google.android.material.textfield.TextInputEditText;

import watchers.WalletTextWatcher;

public final class WalletClickListener implements View.OnClickListener {
    public final int type;
    public final AC_Wallet wallet;

    public WalletClickListener(AC_Wallet wallet, int i) {
        this.type = i;
        this.wallet = wallet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AC_Wallet wallet = this.wallet;
        switch (this.type) {
            case 0:
                AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(wallet);
                View inflate = wallet.getLayoutInflater().inflate(2131558470, (ViewGroup) null);
                materialAlertDialogBuilder.setView(inflate);
                AlertDialog create = materialAlertDialogBuilder.create();
                if (create.getWindow() != null) {
                    create.getWindow().setBackgroundDrawableResource(2131230910);
                }
                wallet.setupDialog(create);
                // Stored on the wallet before the submit listener is attached, because
                // AmountSubmitListener reads the destination from wallet.destinationIdInput rather
                // than being given it.
                wallet.destinationIdInput = (TextInputEditText) inflate.findViewById(R.id.edit_random_id);
                wallet.destinationIdInput.addTextChangedListener(new WalletTextWatcher(wallet, 1));
                TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.edit_amount);
                wallet.submitAmountButton = (Button) inflate.findViewById(R.id.btn_submitamount);
                create.show();
                wallet.setupDialog(create);
                inflate.startAnimation(AnimationUtils.loadAnimation(wallet.getApplicationContext(), R.anim.dialog_enter));
                // The amount field and dialog are passed in directly, while the destination comes
                // from the wallet field set above, so both refer to this same inflated layout.
                wallet.submitAmountButton.setOnClickListener(new AmountSubmitListener(wallet, textInputEditText, create));
                return;
            case 1:
                Intent intent = new Intent(wallet, AC_Tarakooneshs.class);
                // The id is taken from the on-screen text at click time and trimmed before it is
                // sent.
                intent.putExtra("EXTRA_TEXT", wallet.randomIdText.getText().toString().trim());
                wallet.startActivity(intent);
                return;
            default:
                AlertDialog.Builder materialAlertDialogBuilder2 = new AlertDialog.Builder(wallet);
                View inflate2 = LayoutInflater.from(wallet).inflate(2131558468, (ViewGroup) null);
                materialAlertDialogBuilder2.setView(inflate2);
                Dialog create2 = materialAlertDialogBuilder2.create();
                // Unlike type 0, nothing is stored on the wallet; the amount field and the dialog
                // go straight to the listener.
                EditText editText = (EditText) inflate2.findViewById(R.id.edit_amount);
                ((Button) inflate2.findViewById(R.id.btn_submitamount)).setOnClickListener(new CartRowClickListener(wallet, editText, create2, 3));
                create2.show();
                return;
        }
    }
}
