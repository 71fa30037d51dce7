/*
 * Hasher whose hash returns a boxed random int plus 65536 from a shared random source. DEFAULT is
 * one shared instance built with argument 0.
 */
package app.result;

import functions.Hasher;

import random.RandomSource;

import runtime.ArityFunction;

public final class DefaultHasher extends ArityFunction implements Hasher {
    public static final DefaultHasher DEFAULT = new DefaultHasher(0);

    public DefaultHasher(int i4) {
        super(i4);
    }

    @Override
    public final Object hash() {
        // Random value offset by 65536
        return Integer.valueOf(RandomSource.defaultSource.nextInt() + 65536);
    }
}
