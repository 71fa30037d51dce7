package J1;

import android.os.Bundle;

// Logs an event for an origin.
public interface G0_2 {
    void F(String origin, String name, Bundle params, boolean adjust, boolean intercept, long timestamp);
}
