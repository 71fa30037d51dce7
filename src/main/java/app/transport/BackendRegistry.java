/*
 * Creates transport backends by name on demand and caches each one in a map. Repeated lookups for
 * a name return the same backend instance.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.measurement.I1;

import java.util.HashMap;

public final class BackendRegistry {
    public final I1 factories;
    public final HashMap backends = new HashMap();
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig backendConfig) {
        this.factories = new I1(25, context, false);
        this.config = backendConfig;
    }

    /**
     * Synchronized so two threads asking for the same name cannot both create and store a backend.
     */
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory cctBackendFactory = this.factories.x(str);
        // An unknown name returns null and is not cached, so each later call looks up a factory
        // again.
        if (cctBackendFactory == null) {
            return null;
        }
        BackendConfig backendConfig = this.config;
        // Each backend gets the config's context and both clocks, together with the requested
        // name.
        TransportBackend transportBackendCreate = cctBackendFactory.create(new BackendParams(backendConfig.context, backendConfig.firstClock, backendConfig.secondClock, str));
        this.backends.put(str, transportBackendCreate);
        return transportBackendCreate;
    }
}
