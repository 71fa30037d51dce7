/*
 * Builds a form POST that sends one invoice's fields to whatever URL the caller gives. The
 * customer name, id, address and phone are not stored here; getParams reads them from the activity
 * each time it is called, so they hold whatever the activity has at that moment.
 * SaveInvoiceListener sends two of these with the same data to two different addresses, one in
 * each mode.
 */
package app.elnelor;

import com.elberio.elnelor.AC_sabad_shoping;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SaveFaktoorRequest extends StringRequest {
    /**
     * Used only to pick a branch in getParams.
     */
    public final int mode;
    public final AC_sabad_shoping activity;
    public final String faktoorNumber;
    public final String totalAmount;
    public final String goodsList;
    public final String profit;
    public final String paymentMethod;
    public final String purchaseDate;

    public SaveFaktoorRequest(AC_sabad_shoping ac_sabad_shoping, String url, Response.Listener listener, Response.ErrorListener errorListener, String faktoorNumber, String totalAmount, String goodsList, String paymentMethod, String purchaseDate, int mode) {
        // Method 1 is Volley's POST, so the map from getParams is sent as the form-encoded body.
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = ac_sabad_shoping;
        this.faktoorNumber = faktoorNumber;
        this.totalAmount = totalAmount;
        this.goodsList = goodsList;
        // The profit field is fixed at "0.0"; no constructor argument sets it.
        this.profit = "0.0";
        this.paymentMethod = paymentMethod;
        this.purchaseDate = purchaseDate;
    }

    // Both modes send the same parameters; only the target URL differs.
    @Override
    public final Map getParams() {
        // Volley calls this when it builds the body, so customer data that changes on the activity
        // after construction is still picked up.
        switch (this.mode) {
            case 0: {
                HashMap hashMap = new HashMap();
                hashMap.put("faktoor_number", this.faktoorNumber);
                AC_sabad_shoping ac_sabad_shoping = this.activity;
                hashMap.put("name_buy", ac_sabad_shoping.customerName);
                hashMap.put("random_id_person", ac_sabad_shoping.customerRandomId);
                hashMap.put("pool_buy", this.totalAmount);
                hashMap.put("kala_ha", this.goodsList);
                hashMap.put("sood_person", this.profit);
                hashMap.put("address", ac_sabad_shoping.customerAddress);
                hashMap.put("phone", ac_sabad_shoping.customerPhone);
                hashMap.put("payment_method", this.paymentMethod);
                hashMap.put("date_buy_shamsi", this.purchaseDate);
                return hashMap;
            }
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("faktoor_number", this.faktoorNumber);
                AC_sabad_shoping ac_sabad_shoping = this.activity;
                hashMap.put("name_buy", ac_sabad_shoping.customerName);
                hashMap.put("random_id_person", ac_sabad_shoping.customerRandomId);
                hashMap.put("pool_buy", this.totalAmount);
                hashMap.put("kala_ha", this.goodsList);
                hashMap.put("sood_person", this.profit);
                hashMap.put("address", ac_sabad_shoping.customerAddress);
                hashMap.put("phone", ac_sabad_shoping.customerPhone);
                hashMap.put("payment_method", this.paymentMethod);
                hashMap.put("date_buy_shamsi", this.purchaseDate);
                return hashMap;
            }
        }
    }
}
