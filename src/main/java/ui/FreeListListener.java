/*
 * Volley listener for a JSON array reply and its error, bound to one AC_Free_ForYou. A reply
 * replaces the activity's items with the array's objects and notifies its adapter. An error is
 * logged and shown in a toast.
 */
package ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elberio.elnelor.AC_Free_ForYou;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reply and error of get_free_list.php: the array fills the screen's list.
 */
public final class FreeListListener implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final AC_Free_ForYou activity;

    public FreeListListener(AC_Free_ForYou activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Cleared before parsing, so a parse error leaves only the objects read before the bad
        // element.
        activity.items.clear();
        try {
            for (int i = 0; i < response.length(); i++) {
                activity.items.add(response.getJSONObject(i));
            }
        } catch (JSONException e) {
            Log.e("LoadItems", "JSON parsing error: " + e.getMessage());
        }
        // Placed outside the try, so the adapter is notified even after a parse error and shows
        // the partial or empty list.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("LoadItems", "Request failed: " + error.toString());
        Toast.makeText(this.activity, "خطا در دریافت لیست", Toast.LENGTH_SHORT).show();
    }
}
