/*
 * Builds Volley POST requests to five fixed user and wallet endpoints, with one constructor per
 * endpoint. Each constructor records an endpoint index and two string values. When Volley asks for
 * the request body, getParams turns those values into form fields whose names depend on that
 * index. The listeners passed in go straight to StringRequest, so results reach the caller's
 * callbacks without passing through this class.
 */
package app.elnelor;

import java.util.HashMap;
import java.util.Map;

public final class ApiRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Its meaning depends on endpointIndex: the user name for indexes 0 and 1, the random_id value
     * for 2 to 4.
     */
    public final String primary;
    /**
     * Holds the password for indexes 0, 1 and 4, or the amount as text for 2 (deduct) and 3 (add);
     * it is sent unchanged, so number formatting is up to the caller.
     */
    public final String secondary;

    private static final String DEFAULT_INSERT_USERS_URL = "https://service.example/USERS/insert.php";
    private static final String DEFAULT_LOGIN_USERS_URL = "https://service.example/USERS/login.php";
    private static final String DEFAULT_DEDUCT_BALANCE_URL = "https://service.example/wallet/deduct_balance.php";
    private static final String DEFAULT_ADD_BALANCE_URL = "https://service.example/wallet/add_balance.php";
    private static final String DEFAULT_VERIFY_PASSWORD_URL = "https://service.example/wallet/verify_password.php";
    /**
     * Set once by the chosen constructor to a value from 0 to 4. It must match the URL that
     * constructor passed to super, since getParams uses only this index to pick the field names.
     */
    public final int endpointIndex;
    // --- START CONSTRUCTORS ---
    // 0
    public ApiRequest(MainResponseHandler listener, MainResponseHandler errorListener , final String user, final String password ) {
        // Method code 1 is Volley's POST, so the map from getParams is sent as a form-encoded
        // body.
        super(1, DEFAULT_INSERT_USERS_URL, errorListener, listener );
        this.endpointIndex=0;
        this.primary = user;
        this.secondary = password;
    }

    // 1
    public ApiRequest(callbacks.StockCheckListener listener, callbacks.ActivityDialogCallback errorListener, final String user, final String password) {
        super(1, DEFAULT_LOGIN_USERS_URL, listener, errorListener);
        this.endpointIndex=1;
        this.primary = user;
        this.secondary = password;
    }

    // 2
    public ApiRequest(
            WalletErrorHandler responseListener,
            ResponseCallback mErrorListener,
            String mRandomId,
            String mAmountToDeduct) {
        super(1, DEFAULT_DEDUCT_BALANCE_URL, responseListener, mErrorListener);
        this.endpointIndex = 2;
        this.primary = mRandomId;
        this.secondary = mAmountToDeduct;
    }

    // 3
    public ApiRequest(
            TransferCallback responseListener,
            ResponseCallback mErrorListener,
            String mRandomId,
            String mAmountToAdd) {
        super(1, DEFAULT_ADD_BALANCE_URL, responseListener, mErrorListener);
        this.endpointIndex = 3;
        this.primary = mRandomId;
        this.secondary = mAmountToAdd;
    }

    // 4
    public ApiRequest(WalletErrorHandler errorListener, WalletRequestCallback responseListener, String mRandomId, String mPassword) {
        super(1, DEFAULT_VERIFY_PASSWORD_URL, errorListener, responseListener);
        this.endpointIndex = 4;
        this.primary = mRandomId;
        this.secondary = mPassword;
    }
    // --- END CONSTRUCTORS ---

    @Override
    public final Map getParams() { //parameters that we are sending in request to Api
        // Each call builds a fresh map. Example: index 2 with "42" and "10.5" sends random_id=42
        // and amount_to_deduct=10.5.
        switch (endpointIndex){
            case 0:{
                final HashMap params = new HashMap();
                params.put("users", primary);
                params.put("password", secondary);
                return params;
            }
            case 1:{
                final HashMap params = new HashMap();
                params.put("users", primary);
                params.put("password", secondary);
                return params;
            }
            case 2: {
                final HashMap params = new HashMap();
                params.put("random_id", primary);
                params.put("amount_to_deduct", secondary);
                return params;
            }
            case 3: {
                final HashMap params = new HashMap();
                params.put("random_id", primary);
                params.put("amount_to_add", secondary);
                return params;
            }
            // Reached by index 4, the password check, which sends random_id together with
            // password.
            default:{
                final HashMap params = new HashMap();
                params.put("random_id", primary);
                params.put("password",  secondary);
                return params;
            }
        }
    }
}
