/*
 * A Volley POST request whose form fields carry the wallet's random id, a text value and a random
 * code. Success and error replies each go to one of two WalletResponseHandler instances.
 */
package app.elnelor;

import com.elberio.elnelor.AC_Wallet;

import java.util.HashMap;
import java.util.Map;

public final class TarakoneshRequest extends com.android.volley.toolbox.StringRequest {
    public final AC_Wallet wallet;
    public final String text;
    public final String randomCode;

    public TarakoneshRequest(AC_Wallet wallet, WalletResponseHandler walletResponseHandler, WalletResponseHandler walletResponseHandler2, String str, String str2) {
        // Volley takes the method, URL, success listener and error listener in that order, and 1
        // is POST. The second handler therefore gets replies and the first gets errors.
        super(1, "https://wallet-server.example/wallet/add_Tarakonesh.php", walletResponseHandler2, walletResponseHandler);
        this.wallet = wallet;
        this.text = str;
        this.randomCode = str2;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // random_id is read from the wallet's view each time getParams() runs, not captured at
        // construction.
        hashMap.put("random_id", this.wallet.randomIdText.getText().toString().toString());
        hashMap.put("text", this.text);
        hashMap.put("random_code", this.randomCode);
        return hashMap;
    }
}
