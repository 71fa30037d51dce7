/*
 * Handles both outcomes of the profile screen's requests, with mode fixed at construction. Mode 0
 * answers a save: it toasts the server message and closes AC_Update_user on success. Any other
 * mode answers a load and fills the activity's nine input fields from "data". Every path, success
 * or error, dismisses the loading dialog first.
 */
package app.elnelor;

import android.app.Dialog;
import android.widget.Toast;

import com.elberio.elnelor.AC_Update_user;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUserResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    public final LoadingDialog progressDialog;
    public final AC_Update_user activity; // Reference to the main activity
    public final int mode;
    public UpdateUserResponseHandler(AC_Update_user activity, LoadingDialog progressDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }


    @Override
    public void onResponse(Object response) {
        final String r = (String) response;
        AC_Update_user a = activity;

        switch (mode)
        {
            case 0:
        // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON.
        progressDialog.dismiss();
        try {
            JSONObject jsonResponse = new JSONObject(r);
            // The message is read before the status. A reply without "message" therefore throws,
            // skips the toast and never finishes the activity, even when status is "success".
            String message = jsonResponse.getString("message");
            Toast.makeText(a, message, Toast.LENGTH_LONG).show();

            // Check if update was successful and finish the activity
            if (jsonResponse.getString("status").equals("success")) {
                a.finish();
            }

        } catch (JSONException e) {
            Toast.makeText(a, "خطا در پردازش پاسخ", Toast.LENGTH_SHORT).show();
        }
        break;
        default:

    progressDialog.dismiss();
    try {
        JSONObject jsonResponse = new JSONObject(r);

        if (jsonResponse.getString("status").equals("success")) {
            // Get the user's data object and populate the fields
            JSONObject data = jsonResponse.getJSONObject("data");

            // optString yields an empty string for a missing key, so an absent field clears its
            // input instead of failing. Only a missing "data" or "status" reaches the catch.
            a.firstNameInput.setText(data.optString("first_name"));
            a.lastNameInput.setText(data.optString("last_name"));
            a.fatherNameInput.setText(data.optString("father_name"));
            a.nationalIdInput.setText(data.optString("national_id"));
            a.birthDateInput.setText(data.optString("birth_date"));
            a.genderInput.setText(data.optString("gender"));
            a.phoneInput.setText(data.optString("phone"));
            a.cityInput.setText(data.optString("city_and_valesvaly"));
            a.addressInput.setText(data.optString("address"));
        }
    } catch (JSONException e) {
        Toast.makeText(a, "خطا در خواندن اطلاعات اولیه", Toast.LENGTH_SHORT).show();
    }
    break;
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        AC_Update_user a = activity;
        Dialog b=progressDialog;
      // Unlike onResponse, mode 1 has its own branch here and shows the long connection-error
      // toast. Mode 0 and every other value show the short data-fetch error.
      switch (mode)
      {
          case 1:
          b.dismiss();
          Toast.makeText(a,  "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
          break;
          default:
          b.dismiss();
          Toast.makeText(a, "خطای شبکه در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
          break;
      }
    }
}
