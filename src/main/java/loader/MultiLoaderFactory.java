package loader;

// Builds loaders from the registered factories.
public interface MultiLoaderFactory {
}
