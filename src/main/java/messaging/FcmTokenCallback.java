package messaging;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reply of save_fcm_token.php. No screen shows it, so both outcomes are only logged.
 */
public final class FcmTokenCallback implements Response.Listener, Response.ErrorListener {

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        Log.d("FCM", "Token sent to server: " + response);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        Log.e("FCM", "Error sending token to server: " + error.getMessage(), error);
    }
}
