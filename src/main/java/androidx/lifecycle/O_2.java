package androidx.lifecycle;

// Factory of view models.
public interface O_2 {
    M_2 t(Class modelClass, d0.c_2 creationExtras);
}
