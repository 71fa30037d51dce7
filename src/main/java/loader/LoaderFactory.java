package loader;

// Factory of a model loader.
public interface LoaderFactory {
    DataLoader createFetcher(MultiLoaderFactory factory);
}
