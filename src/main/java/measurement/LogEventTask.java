/*
 * Runnable that carries an app id, event name and params. When run, it passes them to recordEvent
 * on the holder's target, cast to AnalyticsService. The target is read at run time, not at
 * construction.
 */
package measurement;

import android.os.Bundle;

import app.elnelor.GenericHolder;

// Logs an event on the holder's AnalyticsService, posted by GenericHolder.logEvent.
public final class LogEventTask implements Runnable {
    public final GenericHolder holder;
    public final String appId;
    public final String name;
    public final Bundle params;

    public LogEventTask(GenericHolder holder, String appId, String name, Bundle params) {
        this.holder = holder;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((AnalyticsService) holder.target).recordEvent(appId, name, params);
    }
}
