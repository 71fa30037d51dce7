/*
 * Shows records fetched for the user named in the launching intent. onCreate wires a RecyclerView
 * with a reversed LinearLayoutManager and a RecordAdapter in mode 0 that shares the items list. It
 * then posts the username as random_id_person, with the response going to an
 * ActivityResponseListener with code 15 and errors to a SharedListener with code 29. A failure
 * before sending, or a missing or empty username, is reported through showToast.
 */
package com.elberio.elnelor;

import android.content.Context;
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

public class AC_View_Faktoor extends AppCompatActivity {

    public RecyclerView recyclerView;
    public final ArrayList items = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    public RecordAdapter adapter;

    /**
     * Static, so it needs only a Context. It inflates the warning toast layout with a null parent,
     * sets the message, places the toast at bottom centre raised 200 pixels, and fades it in from
     * transparent over 500 ms.
     */
    public static void showToast(Context context, String message) {
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_warning, null);
        TextView toastText = toastLayout.findViewById(R.id.custom_toast_text);
        toastText.setText(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 200);  // Adjust position
        toastLayout.setAlpha(0.0f);
        toastLayout.animate().alpha(1.0f).setDuration(500).start();  // Fade-in animation
        toast.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_faktoor); ViewCompat.setOnApplyWindowInsetsListener(((View) findViewById(R.id.navReal)), new SharedListener(28));

        recyclerView = findViewById(R.id.recycler_view_faktoor);

        // Create a LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);

        // Set the LayoutManager to the RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        // Initialize the adapter
        adapter = new RecordAdapter(DEFAULT_VALUE); // View faktoor
        adapter.context =  this;
        adapter.items =  items;
        recyclerView.setAdapter(adapter);

        String mabdaAcco = getIntent().getStringExtra("username_key_T");
        // Check if mabdaAcco is valid before proceeding
        if (mabdaAcco != null && !mabdaAcco.isEmpty()) {
            // Prepare the request to fetch notes
            JSONObject postData = new JSONObject();
            try {
                // A non-null body makes Volley's JsonObjectRequest send a POST; the key differs
                // from AC_Trakonesh_user, which uses txt_mabda_acco.
                postData.put("random_id_person", mabdaAcco);
            } catch (JSONException e) {
                e.printStackTrace();

                showToast(this, getString(R.string.error_preparing_data));
                // Returns after the toast, so no request is sent and the list stays empty.
                return; // Exit if JSON creation fails
            }

            // Log the mabdaAcco value to verify
            Log.d("FetchNotes", "MabdaAcco to send: " + mabdaAcco);

            // Create and send the request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    "https://service.example/api_wb/getAll_faktoor_person.php",
                    postData, // Request body
                    new ActivityResponseListener(15, this),
                    new SharedListener(29));

            // Add the request to the request queue
            Volley.newRequestQueue(this).add(jsonObjectRequest);
        } else {
            showToast(this, getString(R.string.not_find_your_username));
        }
    }
}
