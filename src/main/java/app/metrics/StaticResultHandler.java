/*
 * ResultCallback whose status handler always returns 2 and whose completion handler does nothing.
 */
package app.metrics;

import app.location.ResultCallback;
import app.location.WpsStatus;

public final class StaticResultHandler implements ResultCallback {

    @Override
    public final int onStatus(WpsStatus status) {
        return 2;
    }

    @Override
    public final void onComplete() {
    }
}
