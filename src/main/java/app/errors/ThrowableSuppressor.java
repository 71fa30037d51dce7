/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed unless a stored
 * SDK level says otherwise.
 */
package app.errors;

import platform.PlatformSupport;

import runtime.NullChecks;

public class ThrowableSuppressor extends PlatformSupport {
    @Override
    public final void addSuppressed(Throwable th, Throwable th2) {
        NullChecks.checkParameter(th, "cause");
        NullChecks.checkParameter(th2, "exception");
        // A null level counts as 19 or above, so the call goes to Throwable.addSuppressed.
        Integer num = SdkVersion.value;
        // Below API level 19 the base implementation is used instead
        if (num == null || num.intValue() >= 19) {
            th.addSuppressed(th2);
        } else {
            super.addSuppressed(th, th2);
        }
    }
}
