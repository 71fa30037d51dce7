package com.elberio.elnelor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.d;
import com.google.android.material.datepicker.l_2;

import compat.AppActivity;

import app.elnelor.ApiRequest2;
import app.elnelor.LoadingDialog;
import app.elnelor.UpdateUserResponseHandler;

import requests.RequestQueue;

public class AC_Update_user extends AppActivity {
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
            RequestQueue queue = d.q(this);
            queue.add( new ApiRequest2(1,userIdToEdit,
            new UpdateUserResponseHandler(this,lDialog,3),
            new UpdateUserResponseHandler(this,lDialog,2)));

            // Save is wired only when an id is present.
            saveButton.setOnClickListener(new l_2(5, this));
        }else {
            Toast.makeText(this, "شناسه کاربر برای ویرایش یافت نشد!", Toast.LENGTH_LONG).show();
            finish(); // بستن اکتیویتی
        }
    }

}
