/*
 * Runs network sessions without waiting for connectivity. schedule records the session under a new
 * task id and immediately reports the network as started, and terminate forgets the task. A wake
 * lock is held while any task is recorded: it is acquired when the map reaches one entry and
 * released when it empties. Both methods are synchronized, and getInstance keeps one instance.
 */
package app.scheduler;

import app.util.LocationResult;

import app.wakelock.AlarmWakeLock;

import app.network.NetworkScheduler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import platform.Context2;

import logging.Logger2;

public final class WakefulNetworkScheduler extends NetworkScheduler {
    public static WakefulNetworkScheduler instance;
    /**
     * Static, so ids keep rising for the life of the process; incrementAndGet makes the first id
     * 1.
     */
    public static final AtomicInteger     nextTaskId      = new AtomicInteger();
    public final Logger2                  logger;
    // Maps task ids to application-specific job tags
    public final HashMap<Integer, LocationResult> tasks;

    public final AlarmWakeLock            wakeLock;

    public WakefulNetworkScheduler(Context2 context) {
        logger = new Logger2("WPS.SPI.WakefulNetworkScheduler");
        wakeLock = new AlarmWakeLock(context, "Skyhook", "WakefulNetworkScheduler");
        tasks = new HashMap<>();
    }

    public static synchronized NetworkScheduler getInstance(Context2 context) {
        if (instance == null) {
            instance = new WakefulNetworkScheduler(context);
        }
        return instance;
    }

    @Override
    public final synchronized Integer schedule(NetworkSession networkSession) {
        int taskId = nextTaskId.incrementAndGet();
        tasks.put(Integer.valueOf(taskId),
                  new LocationResult("wps.PeriodicRemoteLocation", networkSession));
        logger.log(2,
                   "(%s) new task #%d added, now tasks: %d",
                   "wps.PeriodicRemoteLocation",
                   Integer.valueOf(taskId),
                   Integer.valueOf(tasks.size()));

        // Only the step from zero to one task acquires, matching the single release in terminate
        // when the map empties.
        if (tasks.size() == 1) {
            logger.log(2, "acquiring wake lock");
            wakeLock.acquireWakeLock();
        }

        // The start callback runs before the id is returned, so the session already has
        // networkStarted set when schedule returns.
        networkSession.onNetworkStart();
        return Integer.valueOf(taskId);
    }

    @Override
    public final Object clone() {
        return null;
    }

    @Override
    public final synchronized void terminate(int taskId) {
        // An unknown or already removed id is only logged and leaves the wake lock untouched.
        LocationResult app = tasks.remove(Integer.valueOf(taskId));
        if (app == null) {
            logger.log(4, "task #%d was not found", Integer.valueOf(taskId));
        } else {
            logger.log(2,
                       "(%s) task #%d removed, now tasks: %d",
                       (String) app.first,
                       Integer.valueOf(taskId),
                       Integer.valueOf(tasks.size()));

            if (tasks.isEmpty()) {
                logger.log(2, "releasing wake lock");
                wakeLock.releaseWakeLock();
            }
        }
    }
}
