package loaders;

import app.elnelor.CompositeAdapter;

// Loader whose models are cached in a CompositeAdapter's cache.
public class CacheBackedLoader implements loader.DataLoader {
    public final CompositeAdapter modelCache;

    public CacheBackedLoader(CompositeAdapter modelCache) {
        this.modelCache = modelCache;
    }
}
