package com.google.android.gms.internal.measurement;

import android.content.Context;

// Measurement client for a context, built by GenericHolder(Context, int).
public class I1 {
    public final Context context;
    public final int kind;

    public I1(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
