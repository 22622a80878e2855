package app.collect;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with its own looper, started at once; tasks are posted through
 * {@link #handler}.
 */
public final class Scheduler extends HandlerThread {

    /** A {@link Handler} on this thread's looper. */
    public final Object handler;

    public Scheduler(String name) {
        super(name);
        start();
        handler = new Handler(getLooper());
    }
}
