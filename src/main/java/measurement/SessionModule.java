/*
 * Abstract session part that offers worker and readiness checks and gives access to its prefs,
 * logger and event sink. Through the sink, user properties are set and events are logged with an
 * origin and timestamp.
 */
package measurement;

import android.os.Bundle;

// Session part of the measurement service; host is its MeasurementHost.
public abstract class SessionModule {
    public Object host;

    public abstract void checkOnWorker();

    public abstract void checkReady();

    public abstract MeasurementPrefs getPrefs();

    public abstract Logger getLogger();

    public abstract Events getEvents();

    public interface Events {
        void setUserProperty(long timestamp, Object value, String origin, String name);

        void logEvent(String origin, String name, long timestamp, Bundle params);
    }
}
