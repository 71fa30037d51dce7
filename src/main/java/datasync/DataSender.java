package datasync;

import android.content.Context;

import com.elberio.elnelor.AC_New_Users;

/**
 * Carries the registration screen to DataSenderResponseHandler: the reply's message is shown with the
 * screen's own toast, a transport error as a plain toast on context.
 */
public final class DataSender {
    public AC_New_Users activity;
    public Context context;

    public final void showMessage(String message) {
        this.activity.showToast(message);
    }
}
