/*
 * Activity that lists a user's shop history. It reads a username extra from the launching Intent
 * and binds an empty list to a ListItemAdapter. If the username is missing, it reports that;
 * otherwise it shows a progress bar and sends a ShopRequest through Volley. Both of that request's
 * callbacks are HistoryResponseHandler instances holding this activity.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import compat.ListItemAdapter;

import insets.InsetsHandler;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.elnelor.HistoryResponseHandler;
import app.elnelor.ShopRequest;

public class AC_History_shop extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ListItemAdapter adapter;
    public ArrayList items;
    public ListView listView;
    public ProgressBar progressBar;
    public String username;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        View viewFindViewById = findViewById(R.id.main);
        InsetsHandler insetsHandler = new InsetsHandler(21);
        ViewCompat.setOnApplyWindowInsetsListener(viewFindViewById, insetsHandler);
        String stringExtra = getIntent().getStringExtra("EXTRA_USERNAME1");
        this.username = stringExtra;
        this.listView = (ListView) findViewById(R.id.listView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        this.items = new ArrayList();
        ListItemAdapter listItemAdapter = new ListItemAdapter(this, 0, this.items);
        this.adapter = listItemAdapter;
        this.listView.setAdapter(listItemAdapter);
        // A null or empty username shows a short Toast, hides the progress bar and sends no
        // request; the list stays visible but empty.
        if (stringExtra == null || stringExtra.isEmpty()) {
            Toast.makeText(this, "خطا: نام کاربری یافت نشد.", Toast.LENGTH_SHORT).show();
            this.progressBar.setVisibility(View.GONE);
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
            // The list stays hidden and the progress bar shown until a handler changes them.
            this.listView.setVisibility(View.GONE);
            ShopRequest shopRequest = new ShopRequest(this, new HistoryResponseHandler(this), new HistoryResponseHandler(this));
            // A new request queue is created just for this request.
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(shopRequest);
        }
    }
}
