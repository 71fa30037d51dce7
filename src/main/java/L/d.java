package L;

import android.net.Uri;
import android.os.Bundle;

// Builder of a content info.
public interface d {
    g e();

    void j(Bundle extras);

    void m(Uri linkUri);

    void v(int flags);
}
