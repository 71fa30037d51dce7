package androidx.fragment.app;

import android.content.Intent;

// A fragment that takes an activity result and a permission result.
public interface o_2 {
    void m(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
