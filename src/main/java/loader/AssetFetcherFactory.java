package loader;

import android.content.res.AssetManager;

// Opens a fetcher for an asset path.
public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String path);
}
