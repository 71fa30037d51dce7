/*
 * Shows the user's shopping cart and runs checkout through Volley requests. onCreate binds the
 * views and, when the intent carries a username, loads the cart with a ShopRequest. The pay button
 * sends ApiRequest2; continueCheckout then opens the payment dialog, and submitOrder queues the
 * invoice request. Each request first shows a LoadingDialog and passes it to its handlers, and
 * cartItems is the list shared by the adapter and submitOrder.
 */
package com.elberio.elnelor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.toolbox.Volley;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.JsonObjectRequest;

import app.elnelor.CartAdapter;
import app.elnelor.ApiRequest2;
import app.elnelor.CartItem;
import app.elnelor.CartResponseHandler;
import app.elnelor.CheckoutClickListener;
import shop.DialogButtonListener;
import app.elnelor.LoadingDialog;
import app.elnelor.GenericHolder;
import app.elnelor.SaveInvoiceListener;
import app.elnelor.ShopRequest;

public class AC_sabad_shoping extends AppCompatActivity {
    public TextView totalText;
    public ListView cartList;
    public Button payButton;
    public ArrayList<CartItem> cartItems;
    public CartAdapter cartAdapter;
    public String customerPhone;

    public String customerAddress;
    public String customerRandomId;
    public final static int ZERO = 0;
    public String customerName;
    public String username;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ac_sabad_shoping);
        // EdgeToEdge lets content draw behind the system bars, so the root is padded by their
        // insets; the insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        totalText = findViewById(R.id.totalText);
        cartList = findViewById(R.id.cartList);
        payButton = findViewById(R.id.payButton);

        // دریافت نام کاربر از Intent
        Intent intent = getIntent();
        username = intent.getStringExtra("EXTRA_USERNAME1");

        // مقداردهی آرایه سبد خرید
        cartItems = new ArrayList<>();

        // اتصال Adapter به ListView
        cartAdapter = new CartAdapter(this, this, cartItems);
        // The adapter is given the same cartItems list object that submitOrder later reads.
        cartList.setAdapter(cartAdapter);

        // Without a username the cart is never requested and stays empty; a toast reports it, but
        // the pay button below is still wired.
        if (username != null && !username.isEmpty()) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // Both handlers share the loading dialog and differ only by their codes, 5 and 6.
            ShopRequest shopRequest = new ShopRequest(
                    this,
                    new CartResponseHandler(this,loadingDialog,5),
                    new CartResponseHandler(this,loadingDialog,6)
            );
            // ارسال درخواست شبکه
           Volley.newRequestQueue(this).add(shopRequest);

        } else {
            Toast.makeText(this, "نام کاربری یافت نشد.", Toast.LENGTH_SHORT).show();
        }

        // رویداد پرداخت و ارسال
        payButton.setOnClickListener(v -> {
            // The buyer's details are looked up first; continueCheckout then asks for the payment
            // method.
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // Each click makes a new request queue and loading dialog; handlers 3 and 4 share that
            // dialog.
            Volley.newRequestQueue(this).add(new ApiRequest2(
                    new CartResponseHandler(this, loadingDialog, 3),
                    new CartResponseHandler(this, loadingDialog, 4),
                    username));
        });
    }

    // ارسال فاکتور به سرور

    public final void submitOrder(String deliveryMethod)
    {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // nextInt(1000000) gives 0 to 999999 and %06d pads it to six digits, so 4217 becomes
        // "004217"; Locale.US keeps the digits ASCII under any device locale.
        String receiptNumber = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
        StringBuilder itemsBuilder = new StringBuilder();
        // Each item adds "name (تعداد: count, قیمت: price); "; an empty cart leaves itemsText
        // empty.
        if (cartItems != null && !cartItems.isEmpty()) {
            for (CartItem item : cartItems) {
                itemsBuilder.append(item.name)
                        .append(" (تعداد: ")
                        .append(item.count)
                        .append(", قیمت: ")
                        .append(item.price)
                        .append("); ");
            }
        }
        String itemsText= itemsBuilder.toString();
        double totalAmountNumber = 0.0;
        // Only item.price is summed, without the count: prices 1000 and 2500 give 3500.0, which
        // String.valueOf writes as "3500.0".
        for (CartItem item : cartItems) {

            totalAmountNumber += item.price;
        }

       // With a null body Volley's JsonObjectRequest sends a GET, so the invoice fields go to
       // SaveInvoiceListener, not into this request; it uses the queue held by GenericHolder
       // instead of a new one.
       String totalAmount= String.valueOf(totalAmountNumber);
        ((RequestQueue) GenericHolder.getInstance(this).target).add(new JsonObjectRequest(
                "https://store.example/api_wb/android_jalali.php",
                null,
                new SaveInvoiceListener(this, receiptNumber, itemsText, totalAmount, deliveryMethod, loadingDialog),
                new CartResponseHandler(this, loadingDialog, 2)));
    }

    // پنجره انتخاب روش پرداخت و ارسال
    public final void showPaymentDialog() {
      // The first two buttons pass this activity to CheckoutClickListener, with 0 for payment at
      // the door and 1 for wallet payment.
      new AlertDialog.Builder(this)
                .setCancelable(false) // نمی‌توانید با بستن دیالوگ - خارج شوید
                .setTitle("روش پرداخت را انتخاب کنید")
                .setMessage("برای نهایی کردن خرید، یکی از روش\u200cهای زیر را انتخاب کنید.")
                .setPositiveButton("پرداخت درب منزل",  new CheckoutClickListener(this,0))

                .setNegativeButton("پرداخت از طریق کیف پول",  new CheckoutClickListener(this,1) )

                .setNeutralButton("لغو",  new DialogButtonListener(1))
                .show();
    }

    /**
     * Runs once the buyer's details are stored, and goes on to the payment method dialog.
     */
    public final void continueCheckout() {
        showPaymentDialog();
    }

    public final void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // inflate the custom layout
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_confirm_order, null);

        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // getWindow can be null, so the transparent background is set only when a window exists;
        // it lets the layout's own background show.
        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }
        // This also ignores the back button, so the OK button is the only way to close the dialog.
        dialog.setCancelable(false); // prevent dismiss on outside touch
        Button okButton = dialogView.findViewById(R.id.btnOk);

        okButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


}
