package G0;

import android.content.res.AssetManager;

// Opens a fetcher for an asset path.
public interface a_2 {
    com.bumptech.glide.load.data.e_2 u(AssetManager fileCont, String name);
}
