/*
 * Handles both outcomes of the product-list request for a ProductListFragment. On success it
 * replaces the fragment's productList with items parsed from a JSON array and refreshes the
 * adapter. On failure it hides the progress bar and shows a Persian error toast.
 */
package app.elnelor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {


    public final ProductListFragment screen;

    public ItemListListener(ProductListFragment screen) {
        this.screen = screen;
    }

    @Override
    public  void onErrorResponse(com.android.volley.VolleyError volleyError) {
        screen.progressBar.setVisibility(View.GONE);
        Log.e("VolleyError_Load", "Error loading item list", volleyError);
        // The toast text says the list failed to load.
        Toast.makeText(screen.getContext(), "خطا در بارگذاری لیست", Toast.LENGTH_SHORT).show();
    }

    @Override
    public  void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        screen.progressBar.setVisibility(View.GONE);
        // The old list is cleared before parsing, so a bad element leaves only the items parsed
        // before it. The adapter is refreshed on both paths, so the view always matches that list.
        screen.productList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every key is read with getString, so a missing key throws JSONException and ends
                // the loop.
                String faktoori_name = jsonObject.getString("f_name");
                String f_prise = jsonObject.getString("f_prise");
                String f_prise_end = jsonObject.getString("f_prise_end");
                String code_kala = jsonObject.getString("code_kala");
                String image_path = jsonObject.getString("f_image_path");
                ProductInfo item= new ProductInfo();
                item.faktoorNumber = (faktoori_name);
                item.dateShamsi = f_prise;
                item.goodsList = (f_prise_end);
                item.productName =(code_kala);
                item.imageName = image_path;
                screen.productList.add(item);
            }
            screen.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            screen.adapter.notifyDataSetChanged();
            Log.e("JSONError_Load", "Error parsing list response", e);
            Toast.makeText(screen.getContext(), "خطا در پردازش داده‌های سرور", Toast.LENGTH_SHORT).show();
        }
    }



}
