package k;

// Receives a flag change.
public interface I0_2 {
    void f(int flag);
}
