package responses;

import com.android.volley.Response;
import com.elberio.elnelor.AC_MainActivity;

/**
 * Reply listener of a screen's request. 4: the login screen's news text, shown as sent.
 */
public final class ResponseCallback implements Response.Listener<String> {
    public final int kind;
    public final Object owner;

    public ResponseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        switch (this.kind) {
            // 4: AC_MainActivity
            default:
                ((AC_MainActivity) this.owner).newsView.setText(response.trim());
                break;
        }
    }
}
