/*
 * RegisterClickListener passes two new instances of this class as the listener and error listener
 * of one ApiRequest. Both callbacks report to the user through toasts on the application context.
 * The success path also writes through the activity's dbHelper and then closes the database.
 */
package app.elnelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.elberio.elnelor.AC_MainActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the register reply. It shows the server message and stores the returned userName in
 * tb_elneLor.
 */
public final class MainResponseHandler implements Response.Listener, Response.ErrorListener {
    public final AC_MainActivity activity;

    public MainResponseHandler(AC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AC_MainActivity activity = this.activity;
        // This default is used when there is no network response, for example on a timeout or no
        // connection, and also when the error body cannot be read.
        String errorMessage = "خطا در ارتباط با سرور";
        NetworkResponse errorResponse = error.networkResponse;
        if (errorResponse != null) {
            // Catching Exception covers a bad encoding, a body that is not JSON, and a missing
            // message key; each case keeps the default text.
            try {
                String responseBody = new String(errorResponse.data, "utf-8");
                JSONObject jsonError = new JSONObject(responseBody);
                errorMessage = jsonError.getString("message");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Object response) {
        String response2 = (String) response;
        AC_MainActivity activity = this.activity;
        try {
            JSONObject jsonResponse = new JSONObject(response2);
            String successMessage = jsonResponse.getString("message");
            Toast.makeText(activity.getApplicationContext(), successMessage, Toast.LENGTH_LONG).show();
            // If userName is absent, getString throws after the message toast was already shown,
            // so no row is stored.
            String name = jsonResponse.getString("userName");
            SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("userName", name);
            // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails; the
            // result is checked only after the database is closed.
            long result = db.insert("tb_elneLor", null, values);
            if (db.isOpen()) {
                db.close();
            }
            if (result == -1) {
                Toast.makeText(activity.getApplicationContext(), "خطا در ذخیره اطلاعات محلی", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
