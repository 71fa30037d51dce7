/*
 * Abstract holder of the measurement app id, logger and clock, with a session tracker and an
 * enabled flag.
 */
package measurement;

// Holds the measurement components.
public abstract class MeasurementHost {
    public String appId;
    public Logger logger;
    public Object clock;

    public abstract SessionTracker getSessionTracker();

    public abstract boolean isEnabled();

    /**
     * Throws when the logger is null, stopping use of a component not yet created.
     */
    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public interface SessionTracker {
        void onNewSession();
    }
}
