package com.bumptech.glide.load.data;

// Rewinds data to its start.
public interface g {
    void b();

    Object d();
}
