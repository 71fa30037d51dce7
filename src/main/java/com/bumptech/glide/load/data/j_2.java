package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

// Fetcher of an asset path; kind 0 opens a file descriptor, kind 1 a stream.
public class j_2 implements e_2 {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public j_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
