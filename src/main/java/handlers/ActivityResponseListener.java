/*
 * Volley reply and error listener for the lookup screens, branching on kind. Kinds 14 and 15
 * receive a parsed JSONObject and, on status "success", replace their screen's RecordAdapter rows
 * with the "data" array. Any other kind receives raw text, parses it, and shows the "data"
 * object's text and code. A status other than "success" shows the server's "message" in a toast.
 * The error side has only a default branch, so every kind is treated as the tracking-code lookup.
 * The owner must be the activity class its kind's cast expects.
 */
package handlers;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elberio.elnelor.AC_Search_rahgiri;
import com.elberio.elnelor.AC_Trakonesh_user;
import com.elberio.elnelor.AC_View_Faktoor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.RecordAdapter;

/**
 * Replies of the lookup screens. 14: the transfers of AC_Trakonesh_user; 15: the invoices of
 * AC_View_Faktoor (both JSON objects whose "data" array fills the list); 16: the tracking-code
 * lookup of AC_Search_rahgiri (text), also its error listener.
 */
public final class ActivityResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ActivityResponseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            case 14: // AC_Trakonesh_user
            case 15: { // AC_View_Faktoor
                Activity activity = (Activity) this.owner;
                // Both screens hand their list to their RecordAdapter.
                RecordAdapter adapter = this.kind == 14 ? ((AC_Trakonesh_user) activity).adapter : ((AC_View_Faktoor) activity).adapter;
                try {
                    // Kinds 14 and 15 already get a JSONObject. A missing "status" or "data" key
                    // throws before the clear below, so the old rows stay.
                    JSONObject jsonResponse = (JSONObject) response;
                    if ("success".equals(jsonResponse.getString("status"))) {
                        JSONArray data = jsonResponse.getJSONArray("data");
                        // If an element is not an object, the loop throws midway and the notify
                        // below is skipped. The list is left partly filled.
                        adapter.items.clear();
                        for (int i = 0; i < data.length(); i++) {
                            adapter.items.add(data.getJSONObject(i));
                        }
                        // A single full-set change notice, since every row may have changed.
                        adapter.notifyDataSetChanged();
                    } else {
                        // The toast helper of AC_View_Faktoor serves both kinds and receives
                        // whichever activity owns this listener.
                        AC_View_Faktoor.showToast(activity, jsonResponse.getString("message"));
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; the user sees no message.
                    Log.e("FetchNotes", "JSON parsing error: " + e.getMessage());
                }
                break;
            }
            default: {
                // 16: AC_Search_rahgiri
                AC_Search_rahgiri activity = (AC_Search_rahgiri) this.owner;
                try {
                    // This kind gets the body as text, so it is parsed here. A missing "data",
                    // "text" or "random_code" key falls to the catch and its parse-error toast.
                    JSONObject jsonResponse = new JSONObject((String) response);
                    if ("success".equals(jsonResponse.getString("status"))) {
                        JSONObject data = jsonResponse.getJSONObject("data");
                        activity.titleView.setText(data.getString("text"));
                        activity.valueView.setText(data.getString("random_code"));
                    } else {
                        Toast.makeText(activity, jsonResponse.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(activity, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With only a default branch, every error is cast to AC_Search_rahgiri.
        switch (this.kind) {
            // 16: AC_Search_rahgiri
            default:
                Log.e("Search", "get_transaction_by_code.php failed: " + error.toString());
                Toast.makeText((AC_Search_rahgiri) this.owner, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
