package G0;

// Builds loaders from the registered factories.
public interface A_2 {
    u_2 b(Class modelClass, Class dataClass);
}
