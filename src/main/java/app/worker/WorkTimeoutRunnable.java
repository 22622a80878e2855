/*
 * Runs when a work item's time limit passes. Under the owning WorkTimer's lock it removes the
 * item's timeout entry. If an entry was there, it also removes the listener and, when one exists,
 * logs and queues a TimerTask on the WorkerWrapper's executor. If the entry was already gone,
 * because cancel or an earlier run removed it, only a debug line is logged.
 */
package app.worker;

import androidx.work.Logger;
import o3.TimerTask;
import o3.WorkerWrapper;
import app.collect.WorkSpec;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkTimer owner;
    public final WorkSpec workId;

    public WorkTimeoutRunnable(WorkTimer owner, WorkSpec workId) {
        this.owner = owner;
        this.workId = workId;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            WorkSpec workSpec = this.workId;
            // Removing the entry under the same lock as WorkTimer.cancel means only one of the two
            // acts on a given entry.
            if (this.owner.timeouts.remove(workSpec) != null) {
                ActivityDetector listener = (ActivityDetector) this.owner.listeners.remove(workSpec);
                if (listener != null) {
                    WorkSpec workSpec2 = this.workId;
                    // The listener is cast to WorkerWrapper, so any other ActivityDetector stored
                    // here throws ClassCastException.
                    WorkerWrapper workerWrapper = (WorkerWrapper) listener;
                    Logger logger = Logger.get();
                    String TAG = WorkerWrapper.TAG;
                    logger.debug(TAG, "Exceeded time limits on execution for " + workSpec2);
                    TimerTask timerTask = new TimerTask(workerWrapper, 4);
                    // The task is queued on the wrapper's executor rather than run while the timer
                    // lock is held.
                    workerWrapper.executor.execute(timerTask);
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", this.workId));
            }
        }
    }
}
