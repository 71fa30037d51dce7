/*
 * Wallet screen: onCreate loads the balance into three views through loadBalance and requests a
 * date string as JSON on the shared GenericHolder queue. It also sets WalletClickListener modes 0,
 * 1 and 2 on the transfer, QR and transactions tiles. showConfirmDialog fills the transfer
 * confirmation dialog from a recipient JSON object and this screen's texts, then hands the
 * password field and all values to a TransferConfirmListener. showSuccessDialog and
 * showTransactionDetails show the result and per-transaction dialogs, and setupDialog widens a
 * dialog to 90 percent of the display.
 */
package com.elberio.elnelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import callbacks.CallbackWrapper;

import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.elnelor.ApiRequest2;
import app.elnelor.DateTimeListener;
import app.elnelor.DialogClickHandler;
import app.elnelor.DialogDismissListener;
import app.elnelor.GenericHolder;
import app.elnelor.TransferCallback;
import core.TransferConfirmListener;
import app.elnelor.WalletClickListener;

import insets.InsetsListener;

import jalali.JalaliErrorListener;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.WeakHashMap;

import org.json.JSONObject;

import com.android.volley.RequestQueue;


import androidx.core.view.ViewCompat;

public class AC_Wallet extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public Button submitAmountButton;

    public TextView randomIdText;
    public TextView dateTimeText;

    public TextInputEditText destinationIdInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_wallet);


        View mainLayout = findViewById(R.id.main);

        InsetsListener insetsListener = new InsetsListener(29);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        Intent intent = getIntent();
        // There is no null check here, so a missing extra reaches loadBalance and its request as
        // null.
        String username = intent.getStringExtra("EXTRA_USERNAME1");

        // loadBalance looks up its own views by id, so it can run before the fields below are
        // bound.
        loadBalance(this,username);

        // randomIdText is bound to the same balance view that loadBalance fills, and
        // showConfirmDialog later reads its text.
        randomIdText = findViewById(R.id.balance);
        dateTimeText = findViewById(R.id.titleText);

        ((RequestQueue) GenericHolder.getInstance(this).target).add(new JsonObjectRequest(
                "https://wallet.example/api_wb/android_jalali.php",
                null,
                new DateTimeListener(1,this),
                new JalaliErrorListener()
        ));


        LinearLayout transferbtn = findViewById(R.id.btnTransfers);
        transferbtn.setOnClickListener(new WalletClickListener(this, 0));
        LinearLayout btnQR = findViewById(R.id.btnQR);
        btnQR.setOnClickListener(new WalletClickListener(this, 1));
        LinearLayout btnTransactions = findViewById(R.id.btnTransactions);
        btnTransactions.setOnClickListener(new WalletClickListener(this, 2));

    }
    // تنظیم عرض دیالوگ
    public final void setupDialog(AlertDialog dialog) {
        // On a display 1080 pixels wide the dialog becomes 972 pixels wide; a null window leaves
        // the size unchanged.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (size.x * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }



    public final void showConfirmDialog(Context context, JSONObject response,String amountStr,String username) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout is inflated with a null parent, so the root's layout params from the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer, null);

        builder.setView(view);

        AlertDialog dialog = builder.create();

        // پیدا کردن ویوهای داخل layout

        TextView amountText = view.findViewById(R.id.amountText);
        TextView userText = view.findViewById(R.id.userText);
        TextView idText = view.findViewById(R.id.idText);

        TextView titleText = view.findViewById(R.id.titleText2);
        TextView amountText2 = view.findViewById(R.id.amountText2);
        EditText input = view.findViewById(R.id.password1);
        Button closeButton = view.findViewById(R.id.close2);

        // The dialog's title and second amount show this screen's date and account id.
        String title = this.dateTimeText.getText().toString().trim();



        // The text is read at call time, so the second amount shows whatever the balance view
        // holds when the dialog opens.
        String amountTxt2 = this.randomIdText.getText().toString().trim();

        // Gender is placed before the first name and the parts are joined by spaces; missing keys
        // give empty strings. For first_name "A" with no gender or last_name, the name is " A ",
        // shown trimmed as "A".
        String first_name = response.optString("gender")+ " " + response.optString("first_name");
        String last_name = response.optString("last_name");
        String name = (first_name + " " + last_name);
        String random_id = response.optString("random_id");
        titleText.setText(title);
        amountText2.setText(amountTxt2);
        // The amount string is shown as passed, followed by the currency word.
        amountText.setText(amountStr + " افغانی");
        userText.setText(" برای " + name.trim());
        idText.setText(random_id);


        // The listener gets the password input and the dialog itself, along with the three filled
        // views and the raw amount and username.
        closeButton.setOnClickListener(new TransferConfirmListener( this, input,  context, dialog, amountText, userText, idText, username, amountStr));



        // This dialog is not passed to setupDialog, so it keeps its default width.
        dialog.show();
    }
    public static void loadBalance(Activity activity,String username) {

        TextView amountText  = activity.findViewById(R.id.balance);
        TextView amountText2  = activity.findViewById(R.id.account);
        TextView amountText3  = activity.findViewById(R.id.user);

        // The success handler in mode 1 receives the three views, and the error side is a
        // CallbackWrapper in mode 13 tied to the activity. Each call creates a new Volley queue.
        TransferCallback success = new TransferCallback(amountText,amountText2,amountText3,activity,1);
        RequestQueue queue = Volley.newRequestQueue(activity);
        queue.add(new ApiRequest2(success,
                new CallbackWrapper(13, activity),username));
    }

    public final void showSuccessDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only the positive button, handled by DialogClickHandler mode 0,
        // closes the dialog.
        builder.setCancelable(false);
        builder.setTitle("انتقال موفق");
        builder.setMessage("مبلغ مورد نظر با موفقیت انتقال یافت.");
        builder.setPositiveButton("باشه",
                new DialogClickHandler(0, this));
        builder.create().show();
    }
    @SuppressLint("SetTextI18n")
    public final void showTransactionDetails(JSONObject transaction) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(AC_Wallet.this);
            View dialogView = LayoutInflater.from(AC_Wallet.this).inflate(R.layout.dialog_tran, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            // اتصال ویوهای داخل ویو سفارشی
            TextView txtRandomId = dialogView.findViewById(R.id.txtRandomId);
            TextView txtText = dialogView.findViewById(R.id.txtText);
            TextView txtRandomCode = dialogView.findViewById(R.id.txtRandomCode);
            Button btnClose = dialogView.findViewById(R.id.btnClose);

            // مقداردهی متن‌ها
            txtRandomId.setText("شماره حساب: " + transaction.getString("random_id"));
            txtText.setText("متن: " + transaction.getString("text"));
            txtRandomCode.setText("کد رهگیری: " + transaction.getString("random_code"));

            // کلیک دکمه بستن
            btnClose.setOnClickListener(new DialogDismissListener(dialog,1));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AC_Wallet.this, "خطا در نمایش جزئیات تراکنش", Toast.LENGTH_SHORT).show();
        }
    }

}
