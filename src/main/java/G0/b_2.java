package G0;

import android.content.res.AssetManager;
import android.content.res.Resources;

// Loader of assets (through an asset fetcher factory) or of resources (through a Uri loader).
public class b_2 implements u_2 {
    public final Object source;
    public final int kind;
    public final Object factory;

    public b_2(AssetManager assets, int kind, a_2 factory) {
        this.source = assets;
        this.kind = kind;
        this.factory = factory;
    }

    public b_2(Resources resources, u_2 uriLoader) {
        this.source = resources;
        this.kind = 1;
        this.factory = uriLoader;
    }
}
