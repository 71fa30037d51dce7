/*
 * Shows a list of free items fetched from a server. onCreate builds a FreeItemsAdapter over an
 * empty list, attaches it to the ListView, creates a Volley queue and then calls loadItems.
 * loadItems sends a request for a JSON array whose success and error callbacks both go to
 * FreeListListener objects given this activity. The username from the launching intent is handed
 * to both the adapter and the back button listener.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import listeners.SharedListener;

import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.JsonArrayRequest;

import ui.ActivityClickListener;
import ui.FreeItemsAdapter;
import ui.FreeListListener;

public class AC_Free_ForYou extends AppCompatActivity {

    public ListView listView;
    public ArrayList items;
    public static final int DEFAULT_VALUE = 0;
    public FreeItemsAdapter adapter;
    public  RequestQueue requestQueue;  ;
    Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_free_for_you); ViewCompat.setOnApplyWindowInsetsListener(((View) findViewById(R.id.navReal)), new SharedListener(18));

        // Initialize views
        listView = findViewById(R.id.listView);

        // Initialize items ArrayList
        items = new ArrayList<>();
        // May be null when the launching intent lacks this extra, and it is passed on to the
        // adapter and back button unchecked.
        String pefe = getIntent().getStringExtra("username_key_T");
        // Setup adapter with necessary context and data
        adapter = new FreeItemsAdapter(this, items,pefe);
        listView.setAdapter(adapter);

        // Initialize the request queue
        requestQueue = Volley.newRequestQueue(this);

        // Fetch data from the server
        loadItems();

        findViewById(R.id.backButton).setOnClickListener(new ActivityClickListener(this,DEFAULT_VALUE,pefe));
    }

    /**
     * Relies on requestQueue already being set in onCreate. Method 0 is Volley's GET, so the null
     * body sends nothing, and the same listener class handles both the parsed array and any
     * failure.
     */
    private void loadItems() {
        String url = "https://service.example/shop/get_free_list.php";
        Log.d("LoadItems", "Requesting data from: " + url);

        JsonArrayRequest stringRequest = new JsonArrayRequest(
                0,
                url,
                null,
                new FreeListListener(this),
                new FreeListListener(this));

        requestQueue.add(stringRequest);
    }
}
