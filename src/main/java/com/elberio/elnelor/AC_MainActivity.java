/*
 * Activity holding the login and register views. In onCreate it enables edge-to-edge, applies
 * window insets and queues a GET for news on a stored Volley queue. It then posts a task to its
 * handler and checks connectivity. When online, it sends a second GET for a date on a new queue.
 * Finally it creates the database helper, looks up the form views and wires the register and login
 * clicks to MainClickListener.
 */
package com.elberio.elnelor;

import alerts.Alerts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import errors.ErrorCallback;

import insets.InsetsHandler;

import java.util.WeakHashMap;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import responses.ResponseCallback;

import tasks.ActivityTask;

import androidx.core.view.ViewCompat;

import app.elnelor.MainClickListener;
import app.elnelor.NetworkCheckListener;
import androidx.appcompat.app.AppCompatActivity;
import app.elnelor.WalletDbHelper;

public class AC_MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A no-argument Handler binds to the creating thread's looper, here the main thread running
     * onCreate.
     */
    public final Handler handler = new Handler();
    public TextInputEditText passwordEdit;
    public TextView loginView;
    public TextView registerView;
    public TextInputEditText usernameEdit;
    public TextView newsView;
    public TextView dateTimeText;
    public WalletDbHelper dbHelper;
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    /**
     * Created in onCreate for the news request; the date request uses a queue of its own.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131558434);
        View viewFindViewById = findViewById(2131361992);
        InsetsHandler insetsHandler = new InsetsHandler(22);
        ViewCompat.setOnApplyWindowInsetsListener(viewFindViewById, insetsHandler);
        RequestQueue dispatcher = Volley.newRequestQueue(this);
        this.requestQueue = dispatcher;
        ErrorCallback errorCallback = new ErrorCallback(6, this);
        ResponseCallback responseCallback = new ResponseCallback(4, this);
        // Method 0 is Volley's GET; ResponseCallback gets the response and ErrorCallback the
        // failure, both given this activity.
        StringRequest newsRequest = new StringRequest(0, "https://service.example/api/get_news_advertising.php", responseCallback, errorCallback);
        this.requestQueue.add(newsRequest);
        ActivityTask activityTask = new ActivityTask(27, this);
        this.handler.post(activityTask);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, or one not connected, an alert is shown and the date request is
        // skipped. The news request has already been queued either way.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Alerts.show(this, getString(2131886523));
        } else {
            NetworkCheckListener networkCheckListener = new NetworkCheckListener(this);
            NetworkCheckListener networkCheckListener2 = new NetworkCheckListener(this);
            // Separate NetworkCheckListener instances over this activity fill the response and
            // error slots.
            StringRequest dateRequest = new StringRequest(0, "https://service.example/api/android_jalali.php", networkCheckListener2, networkCheckListener);
            Volley.newRequestQueue(this).add(dateRequest);
        }
        // The posted task and Volley responses are delivered on the main thread after onCreate
        // returns, so these fields are set before they run.
        this.dbHelper = new WalletDbHelper(this);
        this.usernameInput = (TextInputEditText) findViewById(R.id.nam_daftar_);
        this.passwordInput = (TextInputEditText) findViewById(R.id.ramz_daftar_);
        this.loginView = (TextView) findViewById(R.id.worod);
        this.registerView = (TextView) findViewById(R.id.sabtenam);
        ImageView imageView = (ImageView) findViewById(R.id.main_logo);
        this.newsView = (TextView) findViewById(R.id.new_show);
        this.dateTimeText = (TextView) findViewById(R.id.show_Android);
        // The second argument tells the two MainClickListener instances apart: 0 for register, 1
        // for login.
        this.registerView.setOnClickListener(new MainClickListener(this, 0));
        this.loginView.setOnClickListener(new MainClickListener(this, 1));
        // These point to the same views as usernameInput and passwordInput.
        this.usernameEdit = (TextInputEditText) findViewById(R.id.nam_daftar_);
        this.passwordEdit = (TextInputEditText) findViewById(R.id.ramz_daftar_);
        TextView textView = (TextView) findViewById(R.id.sabtenam);
    }
}
