/*
 * Value provider that builds one of two transport objects from three providers, chosen by kind.
 * Kind 0 makes a BackendConfig from a context and two clocks, and kind 1 makes an UploadBackend
 * from a context, a string and an int. The constructor picks the matching static module providers
 * for the kind. get() asks all three providers for values on every call, so nothing is cached
 * here.
 */
package app.transport;

import android.content.Context;

import deps.ValueProvider;

import factories.ClockFactory;
import factories.SharedFactory;
import factories.TextFactory;

import app.inject.InstanceProvider;

import store.TransportModules;
import store.UploadBackend;

import time.BackendModules;
import time.Clock;

public final class FactoryProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider contextProvider;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    /**
     * Only the context provider is passed in; the other two come from static module fields chosen
     * by kind.
     */
    public FactoryProvider(InstanceProvider contextProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                TextFactory first = TransportModules.stringProvider;
                SharedFactory second = TransportModules.intProvider;
                this.contextProvider = contextProvider;
                this.firstProvider = first;
                this.secondProvider = second;
                return;
            default:
                SharedFactory first2 = BackendModules.firstClock;
                ClockFactory second2 = BackendModules.secondClock;
                this.contextProvider = contextProvider;
                this.firstProvider = first2;
                this.secondProvider = second2;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                Clock clock = (Clock) this.firstProvider.get();
                Clock clock2 = (Clock) this.secondProvider.get();
                return new BackendConfig(context, clock, clock2);
            default:
                Context context2 = (Context) this.contextProvider.get();
                String str = (String) this.firstProvider.get();
                // Auto-unboxing means a null from this provider would throw NullPointerException.
                int intValue = (Integer) this.secondProvider.get();
                // Argument order matters here: the int comes first, then the context, then the
                // string.
                return new UploadBackend(intValue, context2, str);
        }
    }
}
