package provider;

// Provides a value.
public interface ValueProvider {
    Object get();
}
