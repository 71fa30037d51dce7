/*
 * Value provider that always returns one fixed object, either passed in or a fresh Object. The
 * no-argument constructor also builds a main-looper Handler whose callback is given this instance.
 */
package app.inject;

import android.os.Handler;
import android.os.Looper;

import callbacks.MessageCallback;

import deps.ValueProvider;

public final class InstanceProvider implements ValueProvider {
    public static InstanceProvider instance;
    public final Object value;

    public InstanceProvider() {
        this.value = new Object();
        new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
    }

    public InstanceProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
