/*
 * Handles the reply to the purchase-history request that ShopRequest sends for AC_History_shop.
 * Both callbacks first hide the progress bar and show the list. A success status with a non-empty
 * data array then replaces the activity's items with one PurchaseRecord per entry and refreshes
 * the adapter. Any other outcome only shows a toast and keeps the items the activity already had.
 * The handler writes straight into the activity's list, adapter and views, so it relies on Volley
 * delivering callbacks on the main thread.
 */
package app.elnelor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elberio.elnelor.AC_History_shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryResponseHandler implements Response.Listener, Response.ErrorListener {

    public final AC_History_shop AC_History_shop;

    public HistoryResponseHandler(AC_History_shop activity) {
        this.AC_History_shop = activity;
    }

    @Override
    public void onResponse(Object rawResponse) {
        AC_History_shop activity = this.AC_History_shop;
        String response = (String) rawResponse;
        // The loading state is cleared before parsing, so the screen leaves it even when parsing
        // throws.
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        try {
            JSONObject jsonResponse = new JSONObject(response);

            // getString throws JSONException when status is absent, which sends control to the
            // catch below.
            String status = jsonResponse.getString("status");
            if (status.equals("success")) {
                // A missing or empty data array counts as no history: the existing items stay and
                // only a toast is shown.
                if (jsonResponse.has("data") && jsonResponse.getJSONArray("data").length() > 0) {
                    JSONArray jsonArray = jsonResponse.getJSONArray("data");
                    // Items are cleared only once entries are known to exist. If an entry then
                    // lacks a field, getString throws mid-loop, and the list is left cleared and
                    // partly refilled.
                    activity.items.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject purchase = jsonArray.getJSONObject(i);
                        String faktoorNumber = purchase.getString("faktoor_number");
                        String dateBuyShamsi = purchase.getString("date_buy_shamsi");
                        String goodsNames = purchase.getString("kala_ha");
                        // getDouble accepts a JSON number or a numeric string, e.g. "150000"
                        // becomes 150000.0.
                        double totalPrice = purchase.getDouble("pool_buy"); // Use getDouble

                        PurchaseRecord record = new PurchaseRecord();
                        record.date = dateBuyShamsi;
                        record.goods = goodsNames;
                        record.price = totalPrice;
                        activity.items.add(record);
                    }
                    activity.adapter.notifyDataSetChanged();
                    Toast.makeText(activity, "تاریخچه خرید با موفقیت دریافت شد.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "تاریخچه خریدی برای شما وجود ندارد.", Toast.LENGTH_LONG).show();
                }
            } else {
                // On a non-success status the reply must carry message, or getString throws and
                // the parse-error toast is shown instead.
                String message = jsonResponse.getString("message");
                Toast.makeText(activity, "خطا در دریافت تاریخچه: " + message, Toast.LENGTH_LONG).show();

                Log.e("History", "Server error: " + message);
            }

        } catch (JSONException e) {
            // Refreshes the adapter so the list matches whatever the loop had already put into
            // items before the throw.
            activity.adapter.notifyDataSetChanged();
            Toast.makeText(activity, "خطا در پردازش پاسخ سرور.", Toast.LENGTH_LONG).show();

            Log.e("History", "JSON parsing error: " + e.getMessage() + " Response: " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AC_History_shop activity = this.AC_History_shop;
        // A network failure resets the loading state the same way as a reply does, so the progress
        // bar never stays on.
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        Toast.makeText(activity, "خطا در اتصال به سرور.", Toast.LENGTH_LONG).show();

        Log.e("History", "Volley error: " + error.toString());
    }
}
