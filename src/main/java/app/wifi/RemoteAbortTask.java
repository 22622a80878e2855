package app.wifi;

import app.model.TopicOperationQueue;
import logging.Logger2;

/**
 * Kind 1: aborts the barometric altitude client's LocationRQ in flight, on the engine's executor.
 * The request is no longer running, so its outcome, when it comes back, is dropped as a late
 * callback and a new request may start.
 */
public final class RemoteAbortTask implements Runnable {
    public final int kind;
    public final Object target;

    public RemoteAbortTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        TopicOperationQueue queue = (TopicOperationQueue) target;
        Logger2 log = (Logger2) queue.prefs;
        if (!queue.running) {
            log.log(2, "no request to abort");
            return;
        }
        log.log(2, "aborting LocationRQ");
        queue.running = false;
    }
}
