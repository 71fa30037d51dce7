/*
 * A POST StringRequest (Volley method 1) for four shop endpoints, chosen by which constructor
 * runs. Each constructor stores a source object and a taskType. getParams later casts the source
 * back to the matching type to build the form body, so the two must stay in step. Parsing the
 * reply is left to the listener objects given to each constructor.
 */
package app.elnelor;

import com.elberio.elnelor.AC_History_shop;
import com.elberio.elnelor.AC_Survey;
import com.elberio.elnelor.AC_sabad_shoping;

import callbacks.StockCheckListener;

import java.util.HashMap;
import java.util.Map;

public final class ShopRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * An activity or CartItem whose fields getParams reads when Volley builds the body, not when
     * the request is constructed.
     */
    public final Object sourceObject;

    /**
     * 0 is history, 1 is the survey user info, 2 is the cart items, and 3 is deleting a cart item.
     */
    public final int taskType;


    public ShopRequest(AC_sabad_shoping sourceActivity, CartResponseHandler errorListener, CartResponseHandler listener) {
        super(1, "https://store-server.example/MY_shop/get_cart_items.php", listener, errorListener);
        this.sourceObject = sourceActivity;
        this.taskType = 2;
    }

    public ShopRequest(AC_History_shop sourceActivity, HistoryResponseHandler errorListener, HistoryResponseHandler listener) {
        super(1, "https://store-server.example/MY_shop/get_history.php", listener, errorListener);
        this.sourceObject = sourceActivity;
        this.taskType = 0;
    }

    /**
     * سازنده برای حذف یک آیتم از سبد خرید.
     */
    public ShopRequest(StockCheckListener errorListener, CartResponseHandler listener, CartItem itemToDelete) {
        super(1, "https://store-server.example/MY_shop/delete_cart_item.php", errorListener, listener);
        this.sourceObject = itemToDelete;
        this.taskType = 3;
    }

    /**
     * سازنده برای منطق اصلی نظرسنجی.
     */
    public ShopRequest(AC_Survey sourceActivity, SurveyResponseListener errorListener, SurveyResponseListener listener) {
        super(1, "https://store-server.example/api_wb/get_user_info_shop.php", errorListener, listener);
        this.sourceObject = sourceActivity;
        this.taskType = 1;
    }


    @Override
    public final Map<String, String> getParams() {
        // Any taskType other than 0, 1 or 2 falls to the default branch, which casts sourceObject
        // to CartItem. Case 1 sends the key username, while the other cases send user_name.
        switch (taskType) {
            case 1:
                Map<String, String> userInfoParams = new HashMap<>();
                userInfoParams.put("username", ((AC_Survey) sourceObject).username);
                return userInfoParams;

            case 2:
                Map<String, String> cartParams = new HashMap<>();
                cartParams.put("user_name", ((AC_sabad_shoping) sourceObject).username);
                return cartParams;

            case 0:
                Map<String, String> historyParams = new HashMap<>();
                historyParams.put("user_name", ((AC_History_shop) sourceObject).username);
                return historyParams;

            default: // Case 3 (Delete Cart Item)
                Map<String, String> deleteParams = new HashMap<>();
                CartItem item = (CartItem) sourceObject;
                // Deletion sends two values, the item's user name and its product name, to
                // identify the row on the server.
                deleteParams.put("user_name", item.userName);
                deleteParams.put("product_name", item.name);
                return deleteParams;

        }
    }
}
