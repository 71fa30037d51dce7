package activityresult;

// Receives an activity result.
public interface ResultCallback {
    void onActivityResult(Object result);
}
