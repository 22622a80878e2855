/*
 * Wake lock whose acquire and release do nothing, shared through WakeLockBase.noop.
 */
package app.wakelock;

public final class NoopWakeLock extends WakeLockBase {

    public NoopWakeLock() {
    }

    @Override
    public void acquire() {
    }

    @Override
    public void release() {
    }

}
