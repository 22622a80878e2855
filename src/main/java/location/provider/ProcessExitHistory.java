/*
 * Returns the recorded exit reasons for this app's processes; a null package, pid 0 and max 0 ask
 * for all of them.
 */
package location.provider;

import android.app.ActivityManager;

import java.util.List;

public abstract class ProcessExitHistory {
    public static List getExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
