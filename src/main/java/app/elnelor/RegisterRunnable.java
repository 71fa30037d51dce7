/*
 * Runs after the register click's delay. If the loading dialog is still showing, it sends the
 * collected values through a UserUpdateRequest on a new Volley queue and schedules
 * ClearFormRunnable two seconds later; either way it then dismisses the dialog. Success and error
 * callbacks both go to DataSenderResponseHandler wrappers around one DataSender, whose activity
 * and context are this activity. The form is cleared on its own timer, not after the reply
 * arrives.
 */
package app.elnelor;

import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.Volley;
import com.elberio.elnelor.AC_New_Users;
import com.google.android.material.textfield.TextInputEditText;

public final class RegisterRunnable implements Runnable {
    public final String address;
    public final AC_New_Users activity;
    public final TextInputEditText addressInput;
    public final AlertDialog loadingDialog;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String password;
    public final String nationalId;
    public final String mobile;
    public final String city;
    public final String optionText;
    public final String cityName;
    public final String districtName;
    public final String postalCode;
    public final TextView statusView;
    public final TextView messageView;
    public final TextInputEditText fullNameInput;
    public final TextInputEditText familyNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final TextView cityView;

    public RegisterRunnable(AC_New_Users activity, AlertDialog loadingDialog, String address, String firstName, String lastName, String email, String phone, String password, String nationalId, String mobile, String city, String optionText, String cityName, String districtName, String postalCode, TextView statusView, TextView messageView, TextInputEditText fullNameInput, TextInputEditText familyNameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText passwordInput, TextView cityView, TextInputEditText confirmInput, TextInputEditText addressInput) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.nationalId = nationalId;
        this.mobile = mobile;
        this.city = city;
        this.optionText = optionText;
        this.cityName = cityName;
        this.districtName = districtName;
        this.postalCode = postalCode;
        this.address = address;
        this.statusView = statusView;
        this.messageView = messageView;
        this.fullNameInput = fullNameInput;
        this.familyNameInput = familyNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.cityView = cityView;
        this.confirmInput = confirmInput;
        this.addressInput = addressInput;
    }

    @Override
    public final void run() {
        int state = AC_New_Users.DEFAULT_VALUE;
        this.activity.getClass();
        // If the dialog was already dismissed, nothing is sent and the form is left as it is.
        if (this.loadingDialog.isShowing()) {
            // The extra is read at run time from the activity's intent. It is null if absent, and
            // it is passed to the request as its last argument.
            String stringExtra = this.activity.getIntent().getStringExtra("EXTRA_USERNAME1");
            datasync.DataSender dataSender = new datasync.DataSender();
            dataSender.activity = this.activity;
            dataSender.context = this.activity;
            // Each run creates a new request queue. The arguments follow a different order from
            // this constructor's, with cityName before postalCode and districtName after it.
            Volley.newRequestQueue(this.activity).add(new UserUpdateRequest(new DataSenderResponseHandler(dataSender), new DataSenderResponseHandler(dataSender), this.address, this.firstName, this.lastName, this.email, this.phone, this.password, this.nationalId, this.mobile, this.city, this.optionText, this.cityName, this.postalCode, this.districtName, stringExtra));
            // Handler() binds to the current thread's looper; this runs on the main looper, so the
            // clear step runs there too. The views are passed by position into ClearFormRunnable's
            // differently named parameters.
            new Handler().postDelayed(new ClearFormRunnable(this.activity, this.statusView, this.messageView, this.fullNameInput, this.familyNameInput, this.emailInput, this.phoneInput, this.passwordInput, this.cityView, this.confirmInput, this.addressInput), 2000);
        }
        // The dismiss happens whether or not a request was sent, right after queueing, so the
        // dialog closes before any reply arrives.
        this.loadingDialog.dismiss();
    }
}
