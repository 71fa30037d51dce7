/*
 * Posts one amount as a form field for the store earnings endpoint, with the two ResponseCallback
 * objects passed on to StringRequest.
 */
package app.elnelor;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class StoreEarningsRequest extends StringRequest {
    public final double amount;

    public StoreEarningsRequest(ResponseCallback responseCallback, ResponseCallback errorCallback, double amount) {
        super(1, "https://store-api.example/api_wb/add_to_store_earnings.php", errorCallback, responseCallback);
        this.amount = amount;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // The double is sent as Java prints it, so 150 goes out as "150.0".
        hashMap.put("amount", String.valueOf(this.amount));
        return hashMap;
    }
}
