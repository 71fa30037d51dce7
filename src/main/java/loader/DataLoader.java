package loader;

// A model loader.
public interface DataLoader {
}
