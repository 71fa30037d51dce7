/*
 * Resets the registration form after a submission. When run, it fills the two header text views
 * with fresh values from AC_New_Users' static generators, empties seven text inputs and puts the
 * registration-success string into the status view. It holds only the views handed to its
 * constructor, so which widget gets which value depends solely on the argument order its caller
 * uses. It changes views, so it is posted through a Handler from the main thread.
 */
package app.elnelor;

import android.widget.TextView;

import com.elberio.elnelor.AC_New_Users;
import com.elberio.elnelor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ClearFormRunnable implements Runnable {
    public final AC_New_Users activity;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextInputEditText fullNameInput;
    public final TextInputEditText familyNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText mobileInput;
    public final TextView statusView;
    public final TextInputEditText addressInput;
    public final TextInputEditText confirmInput;

    /**
     * Arguments bind by position. Here the address input comes before the status view and the
     * mobile input, unlike the field order, so callers must follow this parameter list.
     */
    public ClearFormRunnable(AC_New_Users activity, TextView titleView, TextView subtitleView, TextInputEditText fullNameInput, TextInputEditText familyNameInput, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText addressInput, TextView statusView, TextInputEditText mobileInput, TextInputEditText confirmInput) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.fullNameInput = fullNameInput;
        this.familyNameInput = familyNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.addressInput = addressInput;
        this.statusView = statusView;
        this.mobileInput = mobileInput;
        this.confirmInput = confirmInput;
    }

    @Override
    public final void run() {
        int state = AC_New_Users.DEFAULT_VALUE;
        this.activity.getClass();
        // Both values are produced fresh on each run. The digits value goes to the title and the
        // card-number value to the subtitle, crossed from the order in which they are made.
        String labelValue = AC_New_Users.generateCardNumber();
        String cityValue = AC_New_Users.generateDigits();
        titleView.setText(cityValue);
        subtitleView.setText(labelValue);
        fullNameInput.setText("");
        familyNameInput.setText("");
        emailInput.setText("");
        passwordInput.setText("");
        addressInput.setText("");
        // The success text is read from resources through the activity, so it follows the
        // activity's current locale.
        statusView.setText(this.activity.getString(R.string.registration_success_message));
        mobileInput.setText("");
        confirmInput.setText("");
    }
}
