/*
 * Carries one posted unit of work for a NetworkSession, choosing its behavior by the action code
 * fixed at construction. The start and stop codes forward to the session's listener, cast to
 * PeriodicRemoteLocation. The schedule code asks the session's scheduler for an id, then either
 * waits with a timeout or notes an immediate start. The timeout code ends a session whose network
 * never started and completes the listener's pending request.
 */
package app.scheduler;

import app.metrics.InsetsPaddingListener;
import app.metrics.PrioritizedResult;
import app.metrics.PeriodicRemoteLocation;

import app.network.NetworkScheduler;

import app.request.ScanSnapshot;

/**
 * Runs one of a network session's actions: 0 forwards a network start, 1 a network stop,
 * 2 schedules the session and any other value handles the session's timeout.
 */
public final class SessionTask implements Runnable {
    public final int action;

    public final NetworkSession session;

    public SessionTask(NetworkSession networkSession, int action) {
        this.action = action;
        session = networkSession;
    }

    @Override
    public final void run() {
        switch (action) {
            default:
                {
                    boolean terminated;
                    // The started check and endSession share one hold on the session lock, so a
                    // concurrent network start either lands first and this returns, or lands after
                    // the session has ended.
                    synchronized (session) {
                        if (session.logger.isLoggable(2)) {
                            session.logger.log(2, "(%s) handleTimeout for #%d (%s)", "wps.PeriodicRemoteLocation",
                                    session.sessionId, session.describeTimes());
                        }
                        boolean started;
                        synchronized (session) {
                            started = session.networkStarted;
                        }
                        if (started) {
                            session.logger.log(2, "(%s) network session #%d has already started",
                                    "wps.PeriodicRemoteLocation", session.sessionId);
                            return;
                        }
                        terminated = session.endSession();
                    }
                    // Runs outside the session lock and only when this task ended the session; if
                    // the session already ended elsewhere, endSession returns false and this is
                    // skipped.
                    if (terminated) {
                        PeriodicRemoteLocation originator = (PeriodicRemoteLocation) session.listener;
                        InsetsPaddingListener request = originator.pendingRequest;
                        if (request == null) {
                            originator.logger.log(2, "network timed out but no remote request is scheduled",
                                    new Object[0]);
                        } else {
                            // The pending fields are cleared before onRequestCompleted, and the
                            // result is built from the request's view, heightExtra and paddingTop
                            // with its first two values null.
                            originator.pendingRequest = null;
                            originator.pendingScheduler = null;
                            originator.onRequestCompleted(new PrioritizedResult(null, null, (ScanSnapshot) request.view,
                                    request.heightExtra, request.paddingTop));
                        }
                    }
                    return;
                }
            case 0:
                ((PeriodicRemoteLocation) session.listener).onNetworkStart();
                return;
            case 1:
                ((PeriodicRemoteLocation) session.listener).onNetworkStop();
                return;
            case 2:
                synchronized (session) {
                    NetworkScheduler scheduler = session.scheduler;
                    if (scheduler == null) {
                        session.logger.log(5, "(%s) no session to schedule", "wps.PeriodicRemoteLocation");
                    } else if ((session.sessionId = scheduler.schedule(session)) == null) {
                        session.logger.log(5, "(%s) failed to schedule a network session",
                                "wps.PeriodicRemoteLocation");
                        session.endSession();
                    } else {
                        boolean started;
                        synchronized (session) {
                            started = session.networkStarted;
                        }
                        // WakefulNetworkScheduler calls onNetworkStart inside schedule, so
                        // networkStarted can already be true here and no timeout is needed.
                        if (started) {
                            session.logger.log(2, "(%s) network session #%d started immediately",
                                    "wps.PeriodicRemoteLocation", session.sessionId);
                        } else {
                            // Posts the timeout when timeoutMillis is set; it ends the session if
                            // no start arrives first.
                            session.startTimeout();
                            session.logger.log(2, "(%s) awaiting network session #%d",
                                    "wps.PeriodicRemoteLocation", session.sessionId);
                        }
                    }
                }
                return;
        }
    }
}
