/*
 * Tracks timeouts and their listeners per WorkSpec in two maps guarded by one lock, which
 * WorkTimeoutRunnable also takes. cancel removes the timeout entry and, only if one existed, the
 * listener too.
 */
package app.worker;

import java.util.HashMap;

import androidx.work.Logger;
import app.scheduling.Scheduler;
import app.collect.WorkSpec;

public final class WorkTimer {
    public static final String TAG;
    public final Object lock;
    public final HashMap listeners;
    public final Scheduler scheduler;
    public final HashMap timeouts;

    static {
        TAG = Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void cancel(WorkSpec workSpec) {
        synchronized (this.lock) {
            // A second cancel, or a cancel after the timer has fired, finds no entry and does
            // nothing.
            if ((WorkTimeoutRunnable) this.timeouts.remove(workSpec) != null) {
                Logger.get().debug(TAG, "Stopping timer for " + workSpec);
                this.listeners.remove(workSpec);
            }
        }
    }
}
