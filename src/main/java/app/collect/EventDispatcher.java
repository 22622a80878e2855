package app.collect;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.async.AllowedStateUpdater;
import app.scheduling.ActivityUtils;
import app.task.HandlerThreads;
import logging.Logger2;
import platform.Context2;

/**
 * Runs the positioning engine's deferred work. As the throttle of a cell adapter it runs an update
 * at once or at most one per throttle period (the latest update wins); as the location-settings
 * source of the XPS scanner it hands the device's location settings to the scanners; and it runs
 * background jobs one after another.
 */
public final class EventDispatcher {
    /** How long a throttled update waits, in milliseconds. */
    public static final long THROTTLE_PERIOD_MS = 1000L;

    public final int kind;
    public Context2 context;
    public Object listener;
    public ActivityUtils scheduler;
    public Object source;
    public Object target;
    public Logger2 logger = new Logger2("WPS.API.EventDispatcher");
    public Object payload;

    private Runnable pending;
    private java.util.concurrent.LinkedBlockingDeque<Runnable> queue;
    private ExecutorService background;

    public EventDispatcher() {
        this(0);
    }

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    private Handler handler() {
        return (Handler) HandlerThreads.scheduler.handler;
    }

    /** Runs update now, dropping a throttled one still waiting. */
    public synchronized void runNow(Runnable update) {
        if (pending != null) {
            handler().removeCallbacks(pending);
            pending = null;
        }
        handler().post(update);
    }

    /** Runs update after the throttle period; an update still waiting is replaced. */
    public synchronized void scheduleThrottled(Runnable update) {
        if (pending != null) {
            handler().removeCallbacks(pending);
        }
        pending = update;
        handler().postDelayed(update, THROTTLE_PERIOD_MS);
    }

    /**
     * Reads the device's location settings (network location for Wi-Fi and cell, GPS) and hands
     * them to the scanners on the scheduler.
     */
    public void refresh() {
        LocationManager manager = (LocationManager) context.context.getSystemService(Context.LOCATION_SERVICE);
        boolean wifiAllowed = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsAllowed = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        scheduler.post("settings.refresh", new AllowedStateUpdater(this, wifiAllowed, gpsAllowed));
    }

    /** Queues task to run in the background after the tasks queued before it. */
    public void enqueue(Runnable task) {
        queue().addLast(task);
    }

    /** Queues task to run in the background before the tasks still waiting. */
    public void enqueueFirst(Runnable task) {
        queue().addFirst(task);
    }

    private synchronized java.util.concurrent.LinkedBlockingDeque<Runnable> queue() {
        if (queue == null) {
            final java.util.concurrent.LinkedBlockingDeque<Runnable> tasks = new java.util.concurrent.LinkedBlockingDeque<>();
            queue = tasks;
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            tasks.takeFirst().run();
                        } catch (InterruptedException e) {
                            return;
                        } catch (Throwable e) {
                            logger.logThrowable(5, "exception in queued task", e);
                        }
                    }
                }
            }, "WPS.EventDispatcher");
            worker.setDaemon(true);
            worker.start();
        }
        return queue;
    }

    /** Runs task in the background, after the tasks submitted before it. */
    public synchronized void submit(Runnable task) {
        if (background == null) {
            background = Executors.newSingleThreadExecutor();
        }
        background.execute(task);
    }
}
