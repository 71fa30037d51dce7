package G0;

// Factory of a model loader.
public interface v_2 {
    u_2 o(A_2 multiFactory);
}
