package J1;

import android.os.Bundle;

// Intercepts an event before it is logged.
public interface I1 {
    void i(String eventName, String phase, Bundle extras);
}
