/*
 * Reports the result of a connectivity check to the user. Success shows the public_network_success
 * string; failure logs the Volley error under "NetworkCheck" and shows public_network_error.
 */
package app.elnelor;

import android.content.Context;
import android.util.Log;

import com.elberio.elnelor.R;

public final class NetworkCheckListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {

    /**
     * Used both for string lookups and for showing the message, so it must stay usable until the
     * response arrives.
     */
    public final Context context;

    public NetworkCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        util.AppUtils.showMessage(context, context.getString(R.string.public_network_success));
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("NetworkCheck", "Failed to connect to public endpoint: " + error.toString());
        util.AppUtils.showMessage(context, context.getString(R.string.public_network_error));
    }
}
