/*
 * Lists a user's records in reverse order. onCreate sets up a RecyclerView with a reversed
 * LinearLayoutManager and a RecordAdapter in mode 1 that shares the activity's items list, then
 * reads the username from the launching intent. With a non-empty username it posts it as
 * txt_mabda_acco in a JSON body, routing the response to an ActivityResponseListener with code 14
 * and errors to a SharedListener with code 27. Without one it shows a warning toast and sends
 * nothing.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.ActivityResponseListener;

import java.util.ArrayList;

import listeners.SharedListener;

import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

import androidx.appcompat.app.AppCompatActivity;
import ui.RecordAdapter;

public class AC_Trakonesh_user extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Final, so the list object handed to the adapter stays the same one for the activity's
     * lifetime; its contents can still change.
     */
    public final ArrayList items = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    public RecordAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_trakonesh_user); ViewCompat.setOnApplyWindowInsetsListener(((View) findViewById(R.id.navReal)), new SharedListener(26));

        recyclerView = findViewById(R.id.recycler_view_faktoor);

        // Create a LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws item 0 at the bottom and stacks later items above it, so the last
        // entry in items appears at the top.
        layoutManager.setReverseLayout(true);

        // Set the LayoutManager to the RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        // Initialize the adapter
        adapter = new RecordAdapter(1); // AC_trakonesh view
        adapter.context =  this;
        // The adapter gets this same list object, not a copy, so entries added to it through this
        // activity appear once the adapter is notified.
        adapter.items =  items;
        recyclerView.setAdapter(adapter);

        String mabdaAcco = getIntent().getStringExtra("username_key_T");
        // Check if mabdaAcco is valid before proceeding
        if (mabdaAcco != null && !mabdaAcco.isEmpty()) {
            // Prepare the request to fetch notes
            JSONObject postData = new JSONObject();
            try {
                // A non-null body makes Volley's JsonObjectRequest below send a POST.
                postData.put("txt_mabda_acco", mabdaAcco);
            } catch (JSONException e) {
                e.printStackTrace();
                // Leaves the empty list on screen with no request sent and no message shown.
                return; // Exit if JSON creation fails
            }

            // Log the mabdaAcco value to verify
            Log.d("FetchNotes", "MabdaAcco to send: " + mabdaAcco);

            // Create and send the request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    "https://service.example/api_wb/getAll_tarakoonesh.php",
                    postData, // Request body
                    new ActivityResponseListener(14, this),
                    new SharedListener(27));

            // Add the request to the request queue
            Volley.newRequestQueue(this).add(jsonObjectRequest);
        } else {
            // Reached when the extra is missing or empty; this is the same fading bottom toast
            // used elsewhere, but built from the warning layout.
            String toastMessage = getString(R.string.not_find_your_username);
            View toastLayout = LayoutInflater.from(this).inflate(R.layout.toast_warning, null);
            TextView toastText = toastLayout.findViewById(R.id.custom_toast_text);
            toastText.setText(toastMessage);

            Toast customToast = new Toast(this);
            customToast.setDuration(Toast.LENGTH_LONG);
            customToast.setView(toastLayout);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 200);

            // Adding animation
            toastLayout.setAlpha(0.0f);
            toastLayout.animate().alpha(1.0f).setDuration(500).start();

            customToast.show();
        }
    }
}
