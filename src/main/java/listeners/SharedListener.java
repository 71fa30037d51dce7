package listeners;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Window insets of the lookup screens (18 AC_Free_ForYou, 23 AC_Search_rahgiri, 26 AC_Trakonesh_user,
 * 28 AC_View_Faktoor: the root view is padded by the system bars, as AC_sabad_shoping does), and the
 * error listeners of the two list requests (27 records, 29 invoices), which have no screen to tell
 * and log the failure.
 */
public final class SharedListener implements OnApplyWindowInsetsListener, Response.ErrorListener {
    public final int kind;

    public SharedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 18: // AC_Free_ForYou
            case 23: // AC_Search_rahgiri
            case 26: // AC_Trakonesh_user
            default: { // 28: AC_View_Faktoor
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 27:
                Log.e("FetchNotes", "getAll_tarakoonesh.php failed: " + error.toString());
                break;
            default: // 29
                Log.e("FetchNotes", "getAll_faktoor_person.php failed: " + error.toString());
                break;
        }
    }
}
