/*
 * Profile edit screen: onCreate binds nine text inputs and the save button. With a USER_ID_TO_EDIT
 * extra, it shows a LoadingDialog and queues an ApiRequest2 with code 1, whose handlers are
 * UpdateUserResponseHandler modes 3 and 2; without the extra it toasts and finishes. saveProfile
 * posts the trimmed inputs with the same id. Each request goes on its own new Volley queue.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import app.elnelor.ButtonClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.elnelor.ApiRequest2;
import app.elnelor.LoadingDialog;
import app.elnelor.UpdateProfileRequest;
import app.elnelor.UpdateUserResponseHandler;

import com.android.volley.RequestQueue;

public class AC_Update_user extends AppCompatActivity {
    public EditText firstNameInput, lastNameInput, fatherNameInput, nationalIdInput, birthDateInput, genderInput, phoneInput, cityInput, addressInput;
    public Button saveButton;
    public String userIdToEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);

        // مقداردهی ویوها
        firstNameInput = findViewById(R.id.input1);
        lastNameInput = findViewById(R.id.input2);
        fatherNameInput = findViewById(R.id.input3);
        nationalIdInput = findViewById(R.id.input4);
        birthDateInput = findViewById(R.id.input5);
        genderInput = findViewById(R.id.input6);
        phoneInput = findViewById(R.id.input7);
        cityInput = findViewById(R.id.input8);
        addressInput = findViewById(R.id.input9);
        saveButton = findViewById(R.id.save_button);

        userIdToEdit = getIntent().getStringExtra("USER_ID_TO_EDIT");
        if(userIdToEdit != null && !userIdToEdit.isEmpty()) {
            // One dialog instance is passed to both handlers, so whichever of the reply or error
            // side runs gets the same dialog.
            final LoadingDialog lDialog = new LoadingDialog(this);
            lDialog.show();
            // Volley.newRequestQueue builds and starts a fresh queue on every call rather than
            // reusing one.
            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add( new ApiRequest2(1,userIdToEdit,
            new UpdateUserResponseHandler(this,lDialog,3),
            new UpdateUserResponseHandler(this,lDialog,2)));

            // The click listener is attached only on this branch; with a missing id the activity
            // finishes and the button never gets one.
            saveButton.setOnClickListener(new ButtonClickListener(5, this));
        }else {
            Toast.makeText(this, "شناسه کاربر برای ویرایش یافت نشد!", Toast.LENGTH_LONG).show();
            // finish() does not end onCreate early, but nothing else follows in this branch.
            finish(); // بستن اکتیویتی
        }
    }

    /**
     * Posts the nine inputs to update_profile.php; mode 0 handles the reply, mode 1 the error.
     */
    public final void saveProfile() {
        final LoadingDialog lDialog = new LoadingDialog(this);
        lDialog.show();
        // Every field is trimmed before sending, so an input of only spaces goes out as an empty
        // string.
        Volley.newRequestQueue(this).add(new UpdateProfileRequest(
                new UpdateUserResponseHandler(this, lDialog, 0),
                new UpdateUserResponseHandler(this, lDialog, 1),
                userIdToEdit,
                firstNameInput.getText().toString().trim(), lastNameInput.getText().toString().trim(),
                fatherNameInput.getText().toString().trim(), nationalIdInput.getText().toString().trim(),
                birthDateInput.getText().toString().trim(), genderInput.getText().toString().trim(),
                phoneInput.getText().toString().trim(), cityInput.getText().toString().trim(),
                addressInput.getText().toString().trim()));
    }

}
