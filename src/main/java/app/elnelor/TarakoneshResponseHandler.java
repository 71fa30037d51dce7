/*
 * Serves as both the success listener and the error listener for the transaction-list request from
 * AC_Tarakooneshs, writing straight into that activity's fields. A success reply replaces the
 * activity's items with one ProductItem per element of the "data" array. It then reveals either
 * the RecyclerView with a refreshed adapter or the empty text. A failed status, a parse failure or
 * a network error hides the progress bar, shows a toast and reveals the empty text.
 */
package app.elnelor;

import android.view.View;
import android.widget.Toast;

import com.elberio.elnelor.AC_Tarakooneshs;

import org.json.JSONArray;
import org.json.JSONObject;

// کلاسی که هر دو اینترفیس را با هم پیاده‌سازی می‌کند
public final class TarakoneshResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    public final AC_Tarakooneshs activity;

    public TarakoneshResponseHandler(AC_Tarakooneshs activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String r = (String) response;
        AC_Tarakooneshs a = activity;
        // Hidden before parsing, so the spinner goes away whatever the reply holds.
        a.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(r);
            String status = jsonObject.getString("status");

            if ("success".equals(status)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // پاک کردن لیست قبلی
                a.items.clear();

                // The items are cleared just above, so a repeated reply replaces the list rather
                // than adding to it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // Server keys map by position, not by meaning: random_id becomes title, text
                    // becomes price and random_code becomes imageUrl. A missing key throws and is
                    // handled by the catch below.
                    String title = obj.getString("random_id");
                    String price = obj.getString("text");
                    String imageUrl = obj.getString("random_code");

                    ProductItem item = new ProductItem();
                    item.title = title;
                    item.price = price;
                    item.imageUrl = imageUrl;
                    a.items.add(item);
                }

                // اگر هیچ آیتمی نداشت
                if (a.items.isEmpty()) {


                    a.emptyText.setVisibility(View.VISIBLE);
                } else {
                    a.recyclerView.setVisibility(View.VISIBLE);
                    // اطلاع‌رسانی تغییر داده‌ها به آداپتر
                    a.adapter.notifyDataSetChanged();
                }

            } else {
                String message = jsonObject.getString("message");
                Toast.makeText(a, message, Toast.LENGTH_SHORT).show();


                a.emptyText.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Catches Exception rather than only JSONException, so any failure while filling the
            // list ends with the toast and the empty text.
            e.printStackTrace();
            Toast.makeText(a, "خطا در پردازش داده‌های سرور", Toast.LENGTH_SHORT).show();

            a.emptyText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
       AC_Tarakooneshs a = activity;

        a.progressBar.setVisibility(View.GONE);

        Toast.makeText(a, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();


        a.emptyText.setVisibility(View.VISIBLE);
    }

}
