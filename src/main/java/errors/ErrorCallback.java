/*
 * Volley error listener that branches on kind. Only a default branch exists, so every kind logs
 * the failed news request and writes a fixed error text into the owner's news view.
 */
package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elberio.elnelor.AC_MainActivity;

/**
 * Error listener of a screen's request. 6: the login screen's news request.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ErrorCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The owner is cast to AC_MainActivity for any kind, so it must be that activity.
        switch (this.kind) {
            // 6: AC_MainActivity
            default:
                Log.e("News", "get_news_advertising.php failed: " + error.toString());
                ((AC_MainActivity) this.owner).newsView.setText("خطا در دریافت اخبار");
                break;
        }
    }
}
