/*
 * Validates the register dialog's three fields in a fixed order. Each failed check sets an error
 * on its own field and stops, so only the first problem is shown. When all checks pass, it sends
 * an ApiRequest with MainResponseHandler callbacks and closes the dialog.
 */
package app.elnelor;

import android.view.View;

import com.elberio.elnelor.AC_MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;

public final class RegisterClickListener implements View.OnClickListener {
    public final AC_MainActivity activity;
    public final TextInputEditText usernameField;
    public final TextInputEditText passwordField;
    public final TextInputEditText confirmField;
    public final AlertDialog dialog;

    public RegisterClickListener(AC_MainActivity activity, TextInputEditText usernameField, TextInputEditText passwordField, TextInputEditText confirmField, AlertDialog dialog) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AC_MainActivity activity = this.activity;
        TextInputEditText usernameField = this.usernameField;
        String username = usernameField.getText().toString().trim();
        TextInputEditText passwordField = this.passwordField;
        String password = passwordField.getText().toString().trim();
        TextInputEditText confirmField = this.confirmField;
        String confirmPassword = confirmField.getText().toString().trim();
        // Length is measured after trimming, so " abc12 " counts as 5 characters and is rejected.
        if (username.length() < 6) {
            usernameField.setError("نام کاربری باید حداقل ۶ کاراکتر باشد.");
            return;
        }
        if (password.length() < 8) {
            passwordField.setError("رمز عبور باید حداقل ۸ کاراکتر باشد.");
            return;
        }
        // Both passwords are compared after trimming, so a trailing space in only one of them does
        // not cause a mismatch.
        if (!password.equals(confirmPassword)) {
            confirmField.setError("رمزهای عبور با هم مطابقت ندارند.");
            return;
        }
        // Separate MainResponseHandler instances are used for the listener and the error listener,
        // and a new Volley queue is created for each send.
        ApiRequest request = new ApiRequest(new MainResponseHandler(activity), new MainResponseHandler(activity), username, password);
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(request);
        // The dialog closes as soon as the request is queued, before any reply; the outcome then
        // shows only through the handler's toasts.
        this.dialog.dismiss();
    }
}
