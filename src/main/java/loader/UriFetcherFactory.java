package loader;

import android.net.Uri;

// Opens a fetcher for a local Uri.
public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 openUri(Uri uri);
}
