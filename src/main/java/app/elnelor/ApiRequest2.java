/*
 * Builds Volley POST requests (method 1), each of which sends one string to a server endpoint.
 * Each constructor fixes the URL. Most constructors also fix the requestType, while two take it
 * from the caller. Volley later calls getParams(), which reads requestType to choose the form key
 * for value, so the pair set at construction fully decides the request body. The listeners go
 * straight to StringRequest.
 */
package app.elnelor;

import messaging.FcmTokenCallback;
import listeners.StockCheckListener;
import callbacks.CallbackWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constructor fixes the endpoint and a requestType. getParams() turns that requestType into
 * the parameter name under which value is sent.
 */
public final class ApiRequest2 extends com.android.volley.toolbox.StringRequest {
    /**
     * The only value ever sent. getParams() puts it under a single key, so every request body has
     * exactly one field.
     */
    public final String value;
    /**
     * Selects that key in getParams(). The fixed constructors use 0 and 6 to 12. The two
     * caller-typed constructors may pass any int, and a value with no case falls to "username".
     */
    public final int requestType;


    public ApiRequest2(BalanceCheckListener listener, WalletRequestCallback errorListener, String value) {
        // Type 10 sends value under "users".
        super(1, "https://app-server.example/wallet/check_balance.php", listener, errorListener);
        requestType = 10;
        this.value = value;
    }


    public ApiRequest2(CartResponseHandler listener, CartResponseHandler errorListener, String targetUser) {
        super(1, "https://app-server.example/MY_shop/get_customer_details.php", listener, errorListener);
        // Type 12 uses the same "username" key as the default branch, so it behaves like any
        // unlisted type.
        this.requestType = 12;
        this.value = targetUser;
    }


    public ApiRequest2(ConfirmResponseListener listener, WalletRequestCallback errorListener, String targetUser) {
        super(1, "https://app-server.example/wallet/get_recipient_info.php", listener, errorListener);
        // Type 11 sends value under "random_id".
        this.requestType = 11;
        this.value = targetUser;
    }



    public ApiRequest2(FcmTokenCallback listener, FcmTokenCallback errorListener, String token) {
        super(1, "https://app-server.example/save_fcm_token.php", errorListener, listener);
        // Type 6 sends the token under "token".
        this.requestType = 6;
        this.value = token;
    }

    public ApiRequest2(WalletResponseHandler listener, WalletResponseHandler errorListener, String targetUser) {
        super(1, "https://app-server.example/wallet/get_transaction_by_code.php", errorListener, listener);
        // Type 9 sends value under "random_code".
        this.requestType = 9;
        this.value = targetUser;
    }

    /**
     * The tracking-code search screen's lookup: the same endpoint and type as the constructor above.
     */
    public ApiRequest2(handlers.ActivityResponseListener listener, handlers.ActivityResponseListener errorListener, String code) {
        super(1, "https://app-server.example/wallet/get_transaction_by_code.php", listener, errorListener);
        this.requestType = 9;
        this.value = code;
    }


    /**
     * Type 0 makes getParams() send userId under "random_id".
     */
    public ApiRequest2(TarakoneshResponseHandler listener, TarakoneshResponseHandler errorListener,
                String userId) {
        // درخواست به مسیر Tarakonesh
        super(1, "https://app-server.example/wallet/get_tarakonesh.php", errorListener, listener);
        this.requestType = 0;
        this.value = userId;
    }



    public ApiRequest2(TransferCallback listener, CallbackWrapper errorListener, String targetUser) {
        // Type 8 is in the group of cases that send value under "users".
        super(1, "https://app-server.example/api_wb/get_wallet_info.php", listener, errorListener);
        this.requestType = 8;
        this.value = targetUser;
    }

    public ApiRequest2(com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String userId, int requestType, boolean b) {
        super(1, "https://app-server.example/api_wb/fetch_random_id.php", listener, errorListener);
        // The caller chooses the type. For example, requestType 3 sends {"users": userId}, while
        // 13 falls to the default and sends {"username": userId}.
        this.requestType = requestType;
        this.value = userId;
    }

    public ApiRequest2(int requestType, String value, com.android.volley.Response.ErrorListener errorListener, com.android.volley.Response.Listener listener) {
        super(1, "https://app-server.example/api_wb/fetch_profile.php", listener, errorListener);
        // Uses the same caller-chosen typing against fetch_profile. Mind the argument order: type
        // and value come first, and the error listener comes before the success listener.
        this.requestType = requestType;
        this.value = value;
    }

    public ApiRequest2(StockCheckListener listener, WalletRequestCallback errorListener, String value) {
        super(1, "https://app-server.example/wallet/deduct_commission.php", listener, errorListener);
        // Type 7 sends value under "random_id", the same key as types 0 and 11.
        this.requestType = 7;
        this.value = value;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call and holds exactly one entry, because every case and the
        // default do one put and then break.
        HashMap<String, String> params = new HashMap<>();
        switch (requestType) {
            case 0:
                params.put("random_id", value);
                break;
            case 9:
                params.put("random_code", value);
                break;
            case 6: // برای ارسال توکن FCM
                params.put("token", value);
                break;
            case 11:
                params.put("random_id", value);
                break;
            case 10:
                params.put("users", value);
                break;
            case 12:
                params.put("username", value);
                break;
            case 4: params.put("users",value); break;
            case 3: params.put("users",value); break;
            case 1: params.put("users",value); break;
            case 2: params.put("users",value); break;
            case 8: params.put("users",value); break;
            case 5: params.put("users",value); break;
            case 7: params.put("random_id",value); break;
            default: params.put("username",value); break;
        }
        return params;
    }





}
