/*
 * Handles the server's reply to a form submit. A successful string reply is parsed as JSON and its
 * result goes to the user through the DataSender's showMessage. A transport failure is shown as a
 * toast instead. One instance serves as both listener and error listener, since UserUpdateRequest
 * takes it for both roles.
 */
package app.elnelor;

import android.util.Log;
import android.widget.Toast;

import datasync.DataSender;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataSenderResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DataSender sender;
    public DataSenderResponseHandler(DataSender sender) {
        this.sender = sender;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the request being a StringRequest, which delivers the body as a
        // String.
        String responseString = (String) response;
        DataSender context = this.sender;
        Log.d("DataSender", "Response: " + responseString);
        try {
            JSONObject res = new JSONObject(responseString);
            // optString returns an empty string when status is missing, so a reply without status
            // counts as a failure; a missing message falls back to the fixed text.
            String status = res.optString("status");
            String message = res.optString("message", "پاسخ نامشخص از سرور");

            // The match ignores case, so "SUCCESS" or "Success" also count as success.
            if ("success".equalsIgnoreCase(status)) {
                context.showMessage("اطلاعات با موفقیت ارسال شد.");
            } else {
                context.showMessage("خطا: " + message);
            }
        } catch (JSONException e) {
            Log.e("DataSender", "JSON Parse Error: " + e.getMessage());
            context.showMessage("پاسخ غیرقابل خواندن از سرور.");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DataSender context = this.sender;
        Log.e("DataSender", "Volley Error: " + error.toString());
        String errorMessage = "خطا در ارتباط با سرور: " + error.getMessage();
        // Unlike onResponse, this path does not use showMessage; it toasts directly on the
        // sender's context field.
        Toast.makeText(context.context, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
