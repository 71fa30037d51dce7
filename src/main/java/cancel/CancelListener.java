package cancel;

// Cancels what is pending.
public interface CancelListener {
    void cancelPending();
}
