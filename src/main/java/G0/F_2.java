package G0;

import android.net.Uri;

// Opens a fetcher for a local Uri.
public interface F_2 {
    com.bumptech.glide.load.data.e_2 n(Uri uri);
}
