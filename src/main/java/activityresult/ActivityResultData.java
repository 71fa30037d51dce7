package activityresult;

import android.content.Intent;

// Result code and data of an activity result.
public class ActivityResultData {
    public int resultCode;
    public Intent data;
}
