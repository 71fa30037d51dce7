package androidx.fragment.app;

// Cancels a pending operation.
public interface O_2 {
    void a();
}
