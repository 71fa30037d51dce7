package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.elberio.elnelor.AC_Wallet;
import com.elberio.elnelor.R;

/**
 * Type 1 watches the transfer dialog's destination-account field (the wallet's
 * destinationIdInput) and marks it while it is shorter than the four characters the submit check
 * asks for.
 */
public final class WalletTextWatcher implements TextWatcher {
    public final AC_Wallet wallet;
    public final int type;

    public WalletTextWatcher(AC_Wallet wallet, int type) {
        this.wallet = wallet;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same text AmountSubmitListener shows for a too-short destination.
        wallet.destinationIdInput.setError(s.length() < 4 ? wallet.getString(R.string.transfer_invalid_account) : null);
    }
}
