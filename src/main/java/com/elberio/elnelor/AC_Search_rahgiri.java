/*
 * Sets up a search screen. onCreate binds the input field, two result text views, a long-pressable
 * layout and a search button, and creates a Volley queue kept in a public field. The long press is
 * handled by a CopyLongClickListener and the button by a ButtonClickListener with argument 4, each
 * given the activity itself. copyToClipboard places the given text on the system clipboard and
 * confirms with a custom fading toast.
 */
package com.elberio.elnelor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.elnelor.ButtonClickListener;

import listeners.SharedListener;

import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;

import ui.CopyLongClickListener;

public class AC_Search_rahgiri extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public EditText searchField;
    public LinearLayout copyLayout; // Ensure it is defined in the XML
    public TextView titleView, valueView;
    public Button searchButton;
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_search_ask);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.navReal), new SharedListener(23));

        // Initialize views
        searchField = findViewById(R.id.edit_text);
        copyLayout = findViewById(R.id.txt_nonaress);  // This is required for long click functionality
        titleView = findViewById(R.id.txt_name_mahsool);
        valueView = findViewById(R.id.txt_kod_rahgiri);
        searchButton = findViewById(R.id.button_to_get);
        requestQueue = Volley.newRequestQueue(this);

        // Set up long click listener on a linearLayout (defined in XML)
        copyLayout.setOnLongClickListener(new CopyLongClickListener(this));

        // Set up button click listener
        searchButton.setOnClickListener(new ButtonClickListener(4, this)
        );
    }


    /**
     * Public, so code holding a reference to the activity can call it. The clip is plain text
     * labelled Copied Text and replaces whatever the primary clip held before.
     */
    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        // Customize toast message and duration here
        String toastMessage = getString(R.string.copied);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the layout becomes the toast's own view rather than
        // part of the activity's hierarchy.
        View layout = inflater.inflate(R.layout.toast, null);
        TextView toastText = layout.findViewById(R.id.custom_toast_text);
        toastText.setText(toastMessage);

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        // BOTTOM combined with CENTER puts the toast at the bottom, centred horizontally, and the
        // y offset of 200 pixels raises it above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 200); // Adjust position

        // Adding animation
        layout.setAlpha(0.0f);
        // The view starts fully transparent and fades to opaque over 500 ms once shown.
        layout.animate().alpha(1.0f).setDuration(500).start();

        toast.show();
    }
}
