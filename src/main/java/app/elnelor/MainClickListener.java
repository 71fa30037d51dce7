/*
 * Each instance is bound to AC_MainActivity and reads its input views directly. The login path
 * checks two pairs of fields, shows a LoadingDialog and passes it to both callbacks of an
 * ApiRequest. The register path only builds a dialog. That dialog's buttons get a
 * RegisterClickListener and a DialogDismissListener, so registration itself happens on a later
 * click inside the dialog.
 */
package app.elnelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.elberio.elnelor.AC_MainActivity;
import com.elberio.elnelor.R;
import com.google.android.material.textfield.TextInputEditText;

import callbacks.ActivityDialogCallback;
import callbacks.StockCheckListener;
import androidx.appcompat.app.AlertDialog;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * action 1 runs login. Any other value opens the register dialog.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int action;

    public final AC_MainActivity activity;

    public MainClickListener(AC_MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1: {
                AC_MainActivity activity = this.activity;
                // Both values are trimmed, so input made only of spaces counts as empty.
                String userNameText = activity.usernameInput.getText().toString().trim();
                String passwordText = activity.passwordInput.getText().toString().trim();
                // usernameInput and passwordInput are checked first. After that, usernameEdit and
                // passwordEdit are checked and sent. Both pairs hold the same two views.
                if (userNameText.isEmpty()) {
                    activity.usernameInput.setError(activity.getString(R.string.enter_your_user_name));
                    // Returning here skips the clearing at the end of this case, so whatever the
                    // user typed stays in the fields.
                    return;
                } else if (passwordText.isEmpty()) {
                    activity.passwordInput.setError(activity.getString(R.string.enter_your_password));
                    return;
                } else {
                    String username = activity.usernameEdit.getText().toString().trim();
                    String password = activity.passwordEdit.getText().toString().trim();
                    // Errors from this second check also move focus to the field. Unlike the first
                    // check, these branches fall through to the clearing below, so both inputs are
                    // wiped.
                    if (username.isEmpty()) {
                        activity.usernameEdit.setError("نام کاربری نمی\u200cتواند خالی باشد.");
                        activity.usernameEdit.requestFocus();
                    } else if (password.isEmpty()) {
                        activity.passwordEdit.setError("رمز عبور نمی\u200cتواند خالی باشد.");
                        activity.passwordEdit.requestFocus();
                    } else {
                        // A new Volley queue is created on every login click.
                        RequestQueue queue = Volley.newRequestQueue(activity);
                        LoadingDialog dialog = new LoadingDialog(activity);
                        // The dialog is shown before the request is queued. It is handed to both
                        // callbacks, with codes 5 and 7, so the reply side has it.
                        dialog.show();

                        ApiRequest request = new ApiRequest(
                                new StockCheckListener(activity, username, dialog, 5),
                                new ActivityDialogCallback(activity, 7, dialog),
                                username,
                                password
                        );
                        queue.add(request);
                    }
                }
                // This runs after any path that gets past the first check, whether a request was
                // queued or the second check failed.
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                break;
            }

            default: {
                AC_MainActivity activity2 = this.activity;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity2);
                LayoutInflater inflater = activity2.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_register, null);
                // The view must be set on the builder before create(), so the dialog is built with the
                // register layout.
                dialogBuilder.setView(dialogView);

                AlertDialog dialog = dialogBuilder.create();
                // getWindow can return null, so the rounded background is applied only when a
                // window exists.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
                }
                // With cancelable off, the dialog closes only through the close image or a
                // register click that passes validation.
                dialog.setCancelable(false);

                TextInputEditText usernameField = dialogView.findViewById(R.id.editTextRegUsername);
                TextInputEditText passwordField = dialogView.findViewById(R.id.editTextRegPassword);
                TextInputEditText confirmField = dialogView.findViewById(R.id.editTextRegConfirmPassword);

                Button registerButton = dialogView.findViewById(R.id.btnRegister);
                ImageView closeBtn = dialogView.findViewById(R.id.btnCloseDialog);
                // RegisterClickListener gets the dialog so it can dismiss it after it sends the
                // request.
                registerButton.setOnClickListener(new RegisterClickListener(activity2, usernameField, passwordField, confirmField, dialog));
                closeBtn.setOnClickListener(new DialogDismissListener(dialog, 0));

                dialog.show();
                // The animation starts after show, once the view is attached to the dialog's
                // window.
                dialogView.startAnimation(AnimationUtils.loadAnimation(activity2, R.anim.fade_in_scale));
                break;
            }
        }
    }
}
