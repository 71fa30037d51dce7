package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple alerts shown to the user.
 */
public final class Alerts {

    private Alerts() {
    }

    /**
     * Shows message in a dialog that the user closes with its button.
     */
    public static void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("باشه", null)
                .show();
    }
}
