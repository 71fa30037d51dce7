package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Shows message in a short toast.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
