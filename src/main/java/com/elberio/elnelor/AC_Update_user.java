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
    public EditText input1, input2, input3, input4, input5, input6, input7, input8, input9;
    public Button saveButton;
    public String userIdToEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);

        // مقداردهی ویوها
        input1 = findViewById(R.id.input1);
        input2 = findViewById(R.id.input2);
        input3 = findViewById(R.id.input3);
        input4 = findViewById(R.id.input4);
        input5 = findViewById(R.id.input5);
        input6 = findViewById(R.id.input6);
        input7 = findViewById(R.id.input7);
        input8 = findViewById(R.id.input8);
        input9 = findViewById(R.id.input9);
        saveButton = findViewById(R.id.save_button);

        userIdToEdit = getIntent().getStringExtra("USER_ID_TO_EDIT");
        // Without an id the activity finishes at once, and the save button never gets a listener.
        if(userIdToEdit != null && !userIdToEdit.isEmpty()) {
            // Shown before queuing so it covers the whole request. Both handlers get this same
            // dialog, with codes 3 and 2.
            final LoadingDialog lDialog = new LoadingDialog(this);
            lDialog.show();
            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add( new ApiRequest2(1,userIdToEdit,
            new UpdateUserResponseHandler(this,lDialog,3),
            new UpdateUserResponseHandler(this,lDialog,2)));

            // Save is wired only when an id is present.
            saveButton.setOnClickListener(new ButtonClickListener(5, this));
        }else {
            Toast.makeText(this, "شناسه کاربر برای ویرایش یافت نشد!", Toast.LENGTH_LONG).show();
            finish(); // بستن اکتیویتی
        }
    }

    /**
     * Posts the nine inputs to update_profile.php; mode 0 handles the reply, mode 1 the error.
     */
    public final void saveProfile() {
        final LoadingDialog lDialog = new LoadingDialog(this);
        lDialog.show();
        Volley.newRequestQueue(this).add(new UpdateProfileRequest(
                new UpdateUserResponseHandler(this, lDialog, 0),
                new UpdateUserResponseHandler(this, lDialog, 1),
                userIdToEdit,
                input1.getText().toString().trim(), input2.getText().toString().trim(),
                input3.getText().toString().trim(), input4.getText().toString().trim(),
                input5.getText().toString().trim(), input6.getText().toString().trim(),
                input7.getText().toString().trim(), input8.getText().toString().trim(),
                input9.getText().toString().trim()));
    }

}
