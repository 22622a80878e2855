/*
 * Holds the state of one scheduled network session and reacts to network start and stop callbacks.
 * Its fields change under the object's own lock, and follow-up work runs as SessionTask objects
 * posted to the timer: a reusable start task, a reusable timeout task and a fresh task for each
 * start or stop notification. A session is live while scheduler is set. endSession tears it down,
 * terminating the scheduler job and resetting every field, while onNetworkStop clears most of the
 * state without terminating anything.
 */
package app.scheduler;

import app.scheduling.ActivityUtils;

import app.time.ElapsedTime;

import app.network.NetworkScheduler;

import platform.Context2;

import logging.Logger2;

/**
 * A class which represents a scheduled network session
 */
public final class NetworkSession
        implements NetworkListener {
    public final ActivityUtils  timer;
    public final SessionListener  listener;
    public final Context2 context;

    public final Logger2            logger;
    /**
     * Non-null while the session is live; endSession returns false without acting when it is null.
     */
    public NetworkScheduler         scheduler;
    /**
     * Id returned by the scheduler's schedule call and later passed back to its terminate.
     */
    public Integer                  sessionId;
    /**
     * When the session began waiting for the network and when it began running on it;
     * describeTimes turns them into durations for logs.
     */
    public ElapsedTime              awaitingSince;
    public ElapsedTime              runningSince;
    /**
     * Delay for the timeout task; null means startTimeout posts nothing.
     */
    public Long                     timeoutMillis;
    public boolean                  networkStarted;
    /**
     * Kept as fields so cancelTimeout and endSession can hand the same objects to timer.cancel.
     */
    public final SessionTask timeoutTask;
    public final SessionTask startTask;

    public NetworkSession(Context2 context2, ActivityUtils timer, SessionListener sessionListener) {
        startTask = new SessionTask(this, 2);
        timeoutTask = new SessionTask(this, 3);
        logger = new Logger2("WPS.SPI.NetworkSession");
        context = context2;
        listener = sessionListener;
        this.timer = timer;
    }

    @Override
    public final void onNetworkStop() {
        synchronized (this) {
            if (logger.isLoggable(2)) {
                logger.log(2,
                           "(%s) onNetworkStop (%s)",
                           "wps.PeriodicRemoteLocation",
                           describeTimes());
            }
            // Unlike endSession, no scheduler terminate is issued here, and the timeout task and
            // timeoutMillis are left as they are.
            sessionId = null;
            scheduler = null;
            networkStarted = false;
            awaitingSince = null;
            runningSince = null;
        }
        // Posted after the lock is released, with a new task each time.
        timer.post("wps.PeriodicRemoteLocation" + ".onNetworkStop",
                                  new SessionTask(this, 1));
    }

    public final synchronized void cancelTimeout() {
        timer.cancel(timeoutTask);
    }

    @Override
    public final void onNetworkStart() {
        synchronized (this) {
            if (logger.isLoggable(2)) {
                logger.log(2,
                           "(%s) onNetworkStart (%s)",
                           "wps.PeriodicRemoteLocation",
                           describeTimes());
            }
            // Setting networkStarted and cancelling the timeout together under the lock means a
            // timeout task that still runs sees the flag and returns without ending the session.
            networkStarted = true;
            runningSince = ElapsedTime.now();
            cancelTimeout();
        }
        timer.post("wps.PeriodicRemoteLocation" + ".onNetworkStart",
                                 new SessionTask(this, 0));
    }

    /**
     * The awaiting time runs from awaitingSince to runningSince, or to now while not running; the
     * running time runs from runningSince to now. Each prints as null when its start is unset.
     */
    public final String describeTimes() {
        ElapsedTime start = this.awaitingSince;
        ElapsedTime end = this.runningSince;
        String awaiting = start == null ? "null"
                : ActivityUtils.formatDuration(
                        Long.valueOf((end == null ? ElapsedTime.now() : end).timestamp - start.timestamp));
        ElapsedTime running = this.runningSince;
        return String.format("awaiting: %s, running: %s",
                awaiting,
                running != null ? ActivityUtils
                        .formatDuration(Long.valueOf(ElapsedTime.now().timestamp - running.timestamp)) : "null");
    }

    public final synchronized void startTimeout() {
        // Cancelling first keeps at most one timeout pending across repeated calls.
        cancelTimeout();
        if (timeoutMillis != null) {
            logger.log(2,
                       "(%s) starting a timeout runnable for #%d" +
                            " with the timeout value: %s",
                       "wps.PeriodicRemoteLocation",
                       sessionId,
                       ActivityUtils.formatDuration(timeoutMillis));
            timer.postDelayed("wps.PeriodicRemoteLocation" + ".timeout", timeoutTask, timeoutMillis);
        }
    }

    /**
     * Returns false if the session is not live; otherwise it cancels both posted tasks, terminates
     * the scheduler job when an id exists and resets every field, so a second call returns false.
     */
    public final boolean endSession() {
        synchronized (this) {
            boolean hasScheduler;
            synchronized (this) {
                if (scheduler != null) {
                    hasScheduler = true;
                } else {
                    hasScheduler = false;
                }
            }
            if (!hasScheduler) {
                return false;
            }

            if (logger.isLoggable(2)) {
                logger.log(2,
                           "(%s) network session #%d terminated (%s)",
                           "wps.PeriodicRemoteLocation",
                           sessionId,
                           describeTimes());
            }
            timer.cancel(startTask);
            // sessionId is null when scheduling returned no id, in which case there is no job to
            // terminate.
            if (sessionId != null) {
                scheduler.terminate(sessionId);
                sessionId = null;
            }

            cancelTimeout();
            scheduler = null;
            networkStarted = false;
            timeoutMillis = null;
            awaitingSince = null;
            runningSince = null;

            return true;
        }
    }
}
