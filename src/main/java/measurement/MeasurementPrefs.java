/*
 * Abstract store of session values, each behind a small get or set interface. It also decides
 * whether a timestamp should begin a new session.
 */
package measurement;

// Stored session values of the measurement service.
public abstract class MeasurementPrefs {
    public BooleanPref newSessionFlag;
    public LongPref lastSessionTime;
    public LongPref sessionId;
    public StringPref firstReferrer;

    public abstract boolean shouldStartNewSession(long timestamp);

    public interface BooleanPref {
        void set(boolean value);

        boolean get();
    }

    public interface LongPref {
        void set(long value);
    }

    public interface StringPref {
        String get();
    }
}
