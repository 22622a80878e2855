/*
 * Checked exception thrown by PowerWakeLock's constructor when no wake lock can be made.
 */
package app.wakelock;

public final class WakeLockException extends Exception {

    public WakeLockException(String message) {
        super(message);
    }
}
