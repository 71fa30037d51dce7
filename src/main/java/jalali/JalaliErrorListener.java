package jalali;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the wallet screen's date request (android_jalali.php). The date view keeps its text; the
 * failure is logged.
 */
public final class JalaliErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("JalaliDate", "Date request failed: " + error.getMessage(), error);
    }
}
