/*
 * Keeps the work Scheduler, Clock and RunnableScheduler it is built with, plus a pending HashMap
 * that always starts empty. Its TAG is made once, in the static initializer, by
 * Logger.tagWithPrefix.
 */
package app.work;

import java.util.HashMap;

import androidx.work.Logger;

import androidx.work.impl.Scheduler;

import androidx.work.Clock;

import androidx.work.RunnableScheduler;

public final class DelayedWorkTracker {
    public final RunnableScheduler launcher;
    public final Clock clock;
    public final Scheduler scheduler;
    public static final String TAG;
    public final HashMap pending;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, Clock clock, RunnableScheduler launcher) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.launcher = launcher;
        HashMap pending = new HashMap();
        this.pending = pending;
    }
}
