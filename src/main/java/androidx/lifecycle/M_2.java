package androidx.lifecycle;

// A view model.
public abstract class M_2 {
}
