/*
 * Logs each status name and the final "finish" at error level under the "QUALCOMM PERIODIC->" tag,
 * returning 1 for every status.
 */
package app.main2;

import android.util.Log;

import app.location.ResultCallback;
import app.location.WpsStatus;

public final class QualcommPeriodicLogger implements ResultCallback {
    @Override
    public final int onStatus(WpsStatus wpsStatus) {
        StringBuilder builder = new StringBuilder();
        // A null status is appended as the text "null".
        builder.append(wpsStatus != null ? wpsStatus.name() : null);
        String message = builder.toString();
        Log.e("QUALCOMM PERIODIC->", message);
        return 1;
    }

    @Override
    public final void onComplete() {
        Log.e("QUALCOMM PERIODIC->", "finish");
    }
}
