package G0;

// A model loader.
public interface u_2 {
}
