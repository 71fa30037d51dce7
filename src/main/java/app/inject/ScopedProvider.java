/*
 * Wraps a value provider so its first result is cached and returned by every later get call. of()
 * builds the wrapper, and get() fills the cache lazily under a lock.
 */
package app.inject;

import deps.ValueProvider;

public final class ScopedProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    public static ValueProvider of(ValueProvider provider) {
        // An already-scoped provider is returned as it is, so wrapping twice adds no second cache.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        // A sentinel, not null, marks an empty cache, so a delegate that returns null still gets
        // cached.
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // Double-checked lazy initialization; the delegate is released once the value is cached
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // Re-reads the field because delegate.get() may have re-entered this get on
                    // the same thread, which the reentrant lock allows, and stored a value there;
                    // a different value there signals a cycle.
                    Object obj3 = this.instance;
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the delegate once the value is stored lets it be collected; later
                    // calls never reach it.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
