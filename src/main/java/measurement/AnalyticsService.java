package measurement;

import android.os.Bundle;

// The measurement service: logs events on its scheduler.
public abstract class AnalyticsService {
    public MeasurementHost host;

    public abstract Scheduler getScheduler();

    public abstract void recordEvent(String appId, String name, Bundle params);

    public interface Scheduler {
        void post(Runnable task);
    }
}
