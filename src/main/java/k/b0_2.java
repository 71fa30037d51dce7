package k;

// Receives a navigation change.
public interface b0_2 {
    void l(int nav);
}
