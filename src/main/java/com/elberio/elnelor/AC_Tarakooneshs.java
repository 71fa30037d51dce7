/*
 * Transaction list screen: onCreate binds a RecyclerView to a ProductAdapter2 that shares the
 * activity's items list. When the EXTRA_TEXT username is present, it shows the progress bar and
 * hands an ApiRequest2 to the CompositeAdapter singleton, with separate TarakoneshResponseHandler
 * instances for success and error. Without a username it shows a toast and the empty text instead.
 */
package com.elberio.elnelor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.elnelor.ApiRequest2;
import app.elnelor.CompositeAdapter;
import app.elnelor.ProductAdapter2;
import app.elnelor.TarakoneshResponseHandler;

import java.util.ArrayList;

public class AC_Tarakooneshs extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProductAdapter2 adapter;
    public ArrayList items;

    public ProgressBar progressBar;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarakooneshs);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.emptyText);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new ProductAdapter2();
        // The adapter holds this same list object, so items added through the field are the ones
        // the adapter sees.
        adapter.items = items;
        recyclerView.setAdapter(adapter);


        Intent intent = getIntent();
        String username = intent.getStringExtra("EXTRA_TEXT");
        if (username != null && !username.isEmpty()){

            // While the request runs only the progress bar is shown; the list and the empty text
            // are hidden here.
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            ApiRequest2 request = new ApiRequest2(
                    new TarakoneshResponseHandler(this),  // success
                    new TarakoneshResponseHandler(this), // error
                    username
            );
            CompositeAdapter.getInstance(this).addRequest(request);
        }
        else{
            Toast.makeText(this, "شناسه کاربری برای نمایش تراکنش\u200cها یافت نشد.", Toast.LENGTH_LONG).show();
            // The progress bar is not touched on this path, so it keeps the visibility set in the
            // layout.
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
