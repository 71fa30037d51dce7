/*
 * Handles the register button. It checks connectivity, reads and trims the form's fields, and
 * validates them one by one. If all pass, it shows a spinning progress dialog and schedules
 * RegisterRunnable on the main looper six seconds later. Besides its own views, it reads the
 * activity's headerView and locationView and the option group's checked radio button. When offline
 * it only shows a toast.
 */
package app.elnelor;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elberio.elnelor.AC_New_Users;
import com.elberio.elnelor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class RegisterClickListener2 implements View.OnClickListener {
    public final AC_New_Users activity;
    public final TextInputEditText addressInput;
    public final RadioGroup optionGroup;
    public final TextView labelView;
    public final TextInputEditText fullNameInput;
    public final TextInputEditText familyNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText postalCodeInput;
    public final TextView nationalIdInput;
    public final TextView cityView;

    public RegisterClickListener2(AC_New_Users activity, RadioGroup optionGroup, TextView labelView, TextInputEditText fullNameInput, TextInputEditText familyNameInput, TextInputEditText emailInput, TextInputEditText passwordInput, TextView nationalIdInput, TextInputEditText mobileInput, TextView cityView, TextInputEditText postalCodeInput, TextInputEditText addressInput) {
        this.activity = activity;
        this.optionGroup = optionGroup;
        this.labelView = labelView;
        this.fullNameInput = fullNameInput;
        this.familyNameInput = familyNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nationalIdInput = nationalIdInput;
        this.mobileInput = mobileInput;
        this.cityView = cityView;
        this.postalCodeInput = postalCodeInput;
        this.addressInput = addressInput;
    }

    @Override
    public final void onClick(View view) {
        boolean isConnected;
        int state = AC_New_Users.DEFAULT_VALUE;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
        if (isConnected) {
            // getCheckedRadioButtonId gives -1 when nothing is checked; findViewById then returns
            // null, and the selection becomes an empty string.
            RadioButton radioButton = (RadioButton) activity.findViewById(optionGroup.getCheckedRadioButtonId());
            String selectedText = radioButton != null ? radioButton.getText().toString() : "";
            // Every value is trimmed, so input made only of spaces counts as empty in the checks
            // below.
            String labelText = labelView.getText().toString().trim();
            String fullName = fullNameInput.getText().toString().trim();
            String familyName = familyNameInput.getText().toString().trim();
            String email = emailInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            String nationalId = nationalIdInput.getText().toString().trim();
            String optionText = activity.headerView.getText().toString().trim();
            String location = activity.locationView.getText().toString().trim();
            String mobile = mobileInput.getText().toString().trim();
            String city = cityView.getText().toString().trim();
            String postalCode = postalCodeInput.getText().toString().trim();
            String address = addressInput.getText().toString().trim();
            // Checks run in form order. The first failure sets an error on its field and returns,
            // so later fields stay unchecked until the next click and nothing is sent.
            if (fullName.isEmpty()) {
                fullNameInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (familyName.isEmpty()) {
                familyNameInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (email.isEmpty()) {
                emailInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (password.isEmpty()) {
                passwordInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (password.length() < 6) {
                passwordInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (nationalId.isEmpty()) {
                nationalIdInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (mobile.isEmpty() || mobile.length() < 10 || !mobile.startsWith("07")) {
                mobileInput.setError("شماره موبایل را درست وارد کنید.");
                return;
            } else if (postalCode.isEmpty()) {
                postalCodeInput.setError("این قسمت را نباید خالی بگذارید.");
                return;
            } else if (address.isEmpty() || address.length() < 10) {
                addressInput.setError("لطفا آدرس را کامل بنویسید.");
                return;
            } else {
                AlertDialog.Builder appDialogBuilder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_custom_progress_dialog, null);
                appDialogBuilder.setView(dialogView);
                AlertDialog dialog = appDialogBuilder.create();
                // Because the dialog is not cancelable, back or an outside tap cannot close it.
                // RegisterRunnable checks isShowing and dismisses it.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_dialog_rounded_bg);
                // Rotates the loader image one full turn per second. A repeat count of -1 is
                // INFINITE, and the linear interpolator keeps the speed even, with no easing
                // between turns.
                ObjectAnimator loaderAnimator = ObjectAnimator.ofFloat(dialogView.findViewById(R.id.loader_image_view), "rotation", new float[]{0.0f, 360.0f}).setDuration(1000);
                loaderAnimator.setRepeatCount(-1);
                loaderAnimator.setInterpolator(new LinearInterpolator());
                loaderAnimator.start();
                dialog.show();
                // The 6000 ms delay passes before any request is sent. Arguments bind by position
                // to RegisterRunnable's constructor, whose parameter names differ from the local
                // names here, so both lists must be changed together.
                new Handler(Looper.getMainLooper()).postDelayed(new RegisterRunnable(this.activity, dialog, labelText, fullName, familyName, email, password, nationalId, mobile, city, selectedText, optionText, location, postalCode, address, this.cityView, this.labelView, this.fullNameInput, this.familyNameInput, this.emailInput, this.passwordInput, this.mobileInput, this.nationalIdInput, this.postalCodeInput, this.addressInput), 6000);
                return;
            }
        } else {
            activity.showToast("اتصال به اینترنت برقرار نیست");
        }
    }
}
