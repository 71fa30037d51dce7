/*
 * Main shop screen: onCreate fills a ViewPager2 with a HomePagerAdapter over twelve fixed category
 * names and ties it to the tab strip. It also asks for the messaging token, creates the
 * notification channel, and wires the drawer's menu icon and eight menu rows to NavClickListener
 * instances numbered 0 through 8. requestUsers queues an ApiRequest2 with code 5 behind a
 * LoadingDialog, and openExistingUser starts AC_Update_user for a given username. showUserDetails
 * builds a summary dialog from a JSON object, and setDialogWidth sizes a dialog to 90 percent of
 * the display width.
 */
package com.elberio.elnelor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;


import callbacks.CallbackWrapper;

import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AlertDialog;

import app.elnelor.ApiRequest2;
import androidx.appcompat.app.AppCompatActivity;
import core.DialogCancelListener;
import app.elnelor.GenericHolder;
import app.elnelor.HomePagerAdapter;
import app.elnelor.LoadingDialog;
import core.NavClickListener;
import app.elnelor.RouteResponseListener;
import app.elnelor.UpdateUserClickListener;
import app.elnelor.WalletRequestCallback;


import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;


import org.json.JSONObject;

import com.android.volley.RequestQueue;


import com.google.android.material.tabs.TabLayoutMediator;


import androidx.core.view.ViewCompat;

public class AC_Views_New_Users_PRO extends AppCompatActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public RequestQueue requestQueue;
    public static final int DEFAULT_VALUE = 0;

    public DrawerLayout drawerLayout;
    public TextView usernameText;
    public LinearLayout menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_views_new_users_pro);

        View mainView = findViewById(R.id.drawerLayout);
        InsetsListener insetsListener = new InsetsListener(26);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // List order is tab order; the same list goes to the pager adapter and to the tab
        // callback, so a name added or moved here changes both together.
        List<String> categories = Arrays.asList(
                "مواد خوراکی",
                "مواد شوینده",
                "نوشیدنی\u200cها",
                "لوازم بهداشتی",
                "لوازم جانبی",
                "کفش مردانه",
                "کفش زنانه",
                "کفش کودکانه",
                "لباس مردانه",
                "لباس زنانه",
                "لباس کودکانه",
                "سایر موارد"
        );


        // تنظیم Adapter برای ViewPager2
        HomePagerAdapter adapter = new HomePagerAdapter(this, categories);
        viewPager.setAdapter(adapter);

        // اتصال TabLayout با ViewPager2
        TabLayoutMediator binder = new TabLayoutMediator(tabLayout, viewPager, new CallbackWrapper(11, categories));
        // A freshly built mediator is not attached, and the adapter was set just above, so neither
        // check throws in this order; moving setAdapter below attach would make the second check
        // fire.
        if (binder.isAttached()) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        binder.attach();

        requestQueue = Volley.newRequestQueue(this);

        // دریافت توکن
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        CallbackWrapper tokenCallback = new CallbackWrapper(12, this);
        // getToken returns a Task; the listener runs once the task completes, whether or not a
        // token was obtained, so both outcomes reach CallbackWrapper mode 12.
        messaging.getToken().addOnCompleteListener(tokenCallback);


        // ساخت کانال برای نوتیفیکیشن
        NotificationChannel channel = new NotificationChannel(
                "pamir_shop_channel",
                "اعلانات بازار آسمان",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("کانال دریافت تخفیف\u200cها و اعلانات مهم");
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists makes no second channel, so running this on
        // every onCreate still leaves one channel with this id.
        manager.createNotificationChannel(channel);


        drawerLayout = findViewById(R.id.drawerLayout);


        // بستن منوی کشویی
        // The layout must hold a child with start gravity, otherwise this throws.
        drawerLayout.closeDrawer(GravityCompat.START);

        View menuIcon = findViewById(R.id.menuIcon);
        menuIcon.setOnClickListener(new NavClickListener(this ,0));

        // NAVIGATION
        menuItem1 = findViewById(R.id.menuItem1);
        menuItem2 = findViewById(R.id.menuItem2);
        menuItem3 = findViewById(R.id.menuItem3);
        menuItem4 = findViewById(R.id.menuItem4);
        menuItem5 = findViewById(R.id.menuItem5);
        menuItem6 = findViewById(R.id.menuItem6);
        menuItem7 = findViewById(R.id.menuItem7);
        menuItem8 = findViewById(R.id.menuItem8);
        Intent intent = getIntent();
        // A missing extra gives null, which the TextView shows as empty text.
        String user = intent.getStringExtra("EXTRA_USERNAME");
        usernameText = findViewById(R.id.usernameText);
        usernameText.setText(user);

        menuItem1.setOnClickListener( new NavClickListener(this ,1));
        menuItem2.setOnClickListener( new NavClickListener(this, 2));
        menuItem3.setOnClickListener( new NavClickListener(this ,3));

        menuItem4.setOnClickListener( new NavClickListener(this, 4));
        menuItem5.setOnClickListener( new NavClickListener(this ,5));
        menuItem6.setOnClickListener( new NavClickListener(this, 6));
        menuItem7.setOnClickListener( new NavClickListener(this, 7));
        menuItem8.setOnClickListener( new NavClickListener(this, 8));
    }



    /**
     * Shows a LoadingDialog on the given context and queues an ApiRequest2 with code 5 and the
     * action string on a new queue. The same dialog goes to both the WalletRequestCallback success
     * side and the RouteResponseListener error side, both in mode 0. The context may be other than
     * this activity, which is passed to the error listener separately.
     */
    public final void requestUsers(Context context,String action){
        LoadingDialog lDialog = new LoadingDialog(context);
        lDialog.show();
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add( new ApiRequest2(5,action,
                new WalletRequestCallback(lDialog,context,0),
                new RouteResponseListener(this,context,lDialog,0)));
    }

    /**
     * A user who already has a profile opens the profile edit screen, which loads that profile by
     * the username.
     */
    public final void openExistingUser(Context context, String username) {
        // USER_ID_TO_EDIT is the extra AC_Update_user reads in onCreate; a null or empty username
        // makes that screen toast and finish.
        Intent intent = new Intent(context, AC_Update_user.class);
        intent.putExtra("USER_ID_TO_EDIT", username);
        context.startActivity(intent);
    }
    /**
     * Each of the eleven fields uses the same fallback text when its key is missing; details
     * holding only first_name "A" give a name line of A and the fallback on the other ten lines.
     * The registration date is read from the lowercase key date_and_time.
     */
    public static void showUserDetails(Context context, JSONObject details) {
        String users = details.optString("users", "ثبت نشده");
        String first_name = details.optString("first_name", "ثبت نشده");
        String last_name = details.optString("last_name", "ثبت نشده");
        String father_name = details.optString("father_name", "ثبت نشده");
        String national_id = details.optString("national_id", "ثبت نشده");
        String birth_date = details.optString("birth_date", "ثبت نشده");
        String gender = details.optString("gender", "ثبت نشده");
        String phone = details.optString("phone", "ثبت نشده");
        String city_and_valesvaly = details.optString("city_and_valesvaly", "ثبت نشده");
        String address  = details.optString("address", "ثبت نشده");
        String date_and_Time = details.optString("date_and_time", "ثبت نشده");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("مشخصات کاربر");

        // ساخت متن جزئیات
        String message = "شناسه کاربر: " + users +
                "\nنام: " + first_name +
                "\nتخلص: " + last_name +
                "\nنام پدر: " + father_name +
                "\nشماره تذکره: " + national_id +
                "\nتاریخ تولد: " + birth_date +
                "\nجنسیت: " + gender +
                "\nشماره تلفن: " + phone +
                "\n\nشهر/ولسوالی: " + city_and_valesvaly +
                "\nآدرس: " + address +
                "\n\nتاریخ ثبت: " + date_and_Time +
                "\n";

        builder.setMessage(message);

        // دکمه‌ها
        // The edit button receives the whole details object, not only the displayed strings.
        builder.setPositiveButton("ویرایش", new UpdateUserClickListener(context, details));
        builder.setNegativeButton("بستن", new DialogCancelListener(0));

        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons close
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
    public static void setDialogWidth(AC_Views_New_Users_PRO activity, AlertDialog dialog) {
        // On a display 1080 pixels wide the dialog becomes 972 pixels wide, with the fraction
        // dropped by the int cast.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // getWindow() can be null, and then the dialog keeps its default size.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (size.x * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
