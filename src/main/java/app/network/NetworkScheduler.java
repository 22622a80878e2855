package app.network;

import app.scheduler.NetworkSession;

/**
 * Runs network sessions of the positioning code when the device has network: each session gets an
 * id from schedule, and terminate ends it.
 */
public abstract class NetworkScheduler implements Cloneable {
    /** Starts the session; its id, or null when it could not be scheduled. */
    public abstract Integer schedule(NetworkSession session);

    public abstract void terminate(int id);
}
