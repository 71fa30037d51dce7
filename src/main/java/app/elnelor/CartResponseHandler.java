/*
 * Handles Volley replies for the shopping-cart screen, and the type given at construction decides
 * which request's error or success is being handled. Each branch first dismisses the shared
 * loading dialog if it is still showing, then reports the outcome through a toast or a log. A
 * successful customer lookup stores the customer's details on the activity and resumes checkout. A
 * successful cart fetch rebuilds the activity's cartItems list, refreshes its adapter and writes
 * the summed total. The handler changes the activity's public fields and views directly, relying
 * on Volley delivering listener calls on the main thread by default.
 */
package app.elnelor;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.elberio.elnelor.AC_sabad_shoping;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * type picks the request. In onErrorResponse: 0 item delete, 1 payment deduction, 2 date and time,
 * 4 checkout, any other the cart fetch. In onResponse: 3 customer lookup, any other the cart list.
 */
public final class CartResponseHandler implements com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener {
    /**
     * Values 0, 1, 2 and 4 only change the error branch and 3 only changes the response branch. A
     * handler built with 3 therefore reports errors as a cart fetch, and one built with 0, 1, 2 or
     * 4 parses any success as a cart list.
     */
    public final int type;
    public final AC_sabad_shoping activity;
    public final LoadingDialog dialog;

    public CartResponseHandler(AC_sabad_shoping aC_sabad_shoping, LoadingDialog loadingDialog, int i) {
        this.type = i;
        this.activity = aC_sabad_shoping;
        this.dialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Dialog loadingDialog = this.dialog;
        AC_sabad_shoping aC_sabad_shoping = this.activity;
        switch (this.type) {
            case 0:
                // The isShowing check means each branch dismisses the dialog only while it is
                // still open.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(aC_sabad_shoping, "خطا در اتصال به سرور برای حذف آیتم.", 1).show();
                Log.e("Cart", "Error deleting item: خطا در اتصال به سرور برای حذف آیتم.", volleyError);
                return;
            case 1:
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(aC_sabad_shoping, "خطا در اتصال به سرور برای پرداخت.", 1).show();
                Log.e("WalletPay", "Volley error during deduction: " + volleyError.toString());
                return;
            case 2:
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(aC_sabad_shoping, "خطا در دریافت تاریخ و ساعت.", 0).show();
                Log.e("Checkout", "Volley Date error: " + volleyError.toString());
                return;
            case 4:
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(aC_sabad_shoping, "خطا در اتصال به سرور.", 1).show();
                Log.e("Checkout", "Volley error: " + volleyError.toString());
                return;
            default:
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // This fallback text is shown when there is no HTTP response, or when its body is
                // not JSON with a message field.
                String string = "خطا در اتصال به سرور برای دریافت سبد خرید.";
                com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    try {
                        // The error body is decoded as UTF-8 and parsed as JSON. For a body like
                        // {"message":"..."} the server's text replaces the fallback. Any parse
                        // failure keeps the fallback and only logs.
                        string = new JSONObject(new String(networkResponse.data, "utf-8")).getString("message");
                    } catch (Exception e) {
                        Log.e("Cart", "Error parsing error response: " + e.getMessage());
                    }
                } else {
                    Log.e("Cart", "Network error: " + volleyError.toString());
                }
                Toast.makeText(aC_sabad_shoping, string, 1).show();
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        Dialog loadingDialog = this.dialog;
        AC_sabad_shoping aC_sabad_shoping = this.activity;
        switch (this.type) {
            case 3:
                String str = (String) obj;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getString("status").equals("success")) {
                        // All four fields are set before continueCheckout so the next step can
                        // read the customer's id, name, phone and address. The first and last
                        // names are joined with one space.
                        aC_sabad_shoping.customerRandomId = jSONObject.getString("random_id");
                        aC_sabad_shoping.customerName = jSONObject.getString("first_name") + " " + jSONObject.getString("last_name");
                        aC_sabad_shoping.customerPhone = jSONObject.getString("phone");
                        aC_sabad_shoping.customerAddress = jSONObject.getString("address");
                        aC_sabad_shoping.continueCheckout();
                    } else {
                        Toast.makeText(aC_sabad_shoping, "خطا در دریافت اطلاعات مشتری: " + jSONObject.getString("message"), 1).show();
                    }
                } catch (JSONException e) {
                    // A missing key, including random_id or message, lands here. In that case no
                    // field is guaranteed set and checkout does not continue.
                    Toast.makeText(aC_sabad_shoping, "خطا در پردازش پاسخ سرور.", 1).show();
                    Log.e("Checkout", "JSON parsing error: " + e.getMessage());
                }
                return;
            default:
                String str2 = (String) obj;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(str2);
                    if (jSONObject2.getString("status").equals("success")) {
                        JSONArray jSONArray = jSONObject2.getJSONArray("data");
                        // Cleared before parsing. If a row fails, the list keeps only the rows
                        // read so far, which the adapter shows; the total is not refreshed.
                        aC_sabad_shoping.cartItems.clear();
                        // The running total adds each row's total_price as sent, without
                        // multiplying by quantity. For example, rows of 10.5 and 4.25 give 14.75.
                        double d = 0.0d;
                        for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i3);
                            String string = jSONObject3.getString("product_name");
                            int i4 = jSONObject3.getInt("quantity");
                            double d2 = jSONObject3.getDouble("total_price");
                            String string2 = jSONObject3.getString("user_name");
                            CartItem cartItem = new CartItem();
                            cartItem.name = string;
                            cartItem.count = i4;
                            cartItem.price = d2;
                            cartItem.userName = string2;
                            aC_sabad_shoping.cartItems.add(cartItem);
                            d += d2;
                        }
                        aC_sabad_shoping.cartAdapter.notifyDataSetChanged();
                        // Uses two decimals and the default locale, so 3 prints as 3.00, and the
                        // digits and separator follow the device settings.
                        aC_sabad_shoping.totalText.setText(String.format(Locale.getDefault(), "مجموع کل: %.2f افغانی", Double.valueOf(d)));
                        // The empty check runs after the refresh, so an empty cart still shows a
                        // cleared list and a 0.00 total before the toast.
                        if (aC_sabad_shoping.cartItems.isEmpty()) {
                            Toast.makeText(aC_sabad_shoping, "سبد خرید شما خالی است.", 1).show();
                        }
                    } else {
                        // On a non-success status the list and total are left as they were before
                        // this reply.
                        String string3 = jSONObject2.getString("message");
                        Toast.makeText(aC_sabad_shoping, "خطا در دریافت سبد خرید: " + string3, 1).show();
                        Log.e("Cart", "Server error: " + string3);
                    }
                } catch (JSONException e2) {
                    // Refreshes the adapter so the list shown matches the rows parsed before the
                    // failure.
                    aC_sabad_shoping.cartAdapter.notifyDataSetChanged();
                    Toast.makeText(aC_sabad_shoping, "خطا در پردازش پاسخ سرور.", 1).show();
                    Log.e("Cart", "JSON parsing error: " + e2.getMessage() + " Response: " + str2);
                }
                return;
        }
    }
}
