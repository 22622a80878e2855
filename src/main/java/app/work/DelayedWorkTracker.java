package app.work;

import java.util.HashMap;

import androidx.work.Logger;

import app.scheduling.Scheduler;

import app.scheduling.Clock;

import app.main.ViewModelFactory;

/**
 * One tracker per scheduler, clock and launcher. The pending map starts empty for every instance,
 * while TAG is computed once when the class loads and is shared.
 */
public final class DelayedWorkTracker {
    public final ViewModelFactory launcher;
    public final Clock clock;
    public final Scheduler scheduler;
    public static final String TAG;
    public final HashMap pending;

    static {
        String tag = Logger.tagWithPrefix("DelayedWorkTracker");
        TAG = tag;
    }

    public DelayedWorkTracker(Scheduler scheduler, Clock clock, ViewModelFactory launcher) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.launcher = launcher;
        HashMap pending = new HashMap();
        this.pending = pending;
    }
}
