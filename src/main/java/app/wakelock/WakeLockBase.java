/*
 * Base for wake locks offering acquire and release, with one shared no-op instance.
 */
package app.wakelock;

import app.util.CellAdapterBase;

public abstract class WakeLockBase extends CellAdapterBase {

    public static final NoopWakeLock noop = new NoopWakeLock();

    public WakeLockBase() {
    }

    public abstract void acquire();

    public abstract void release();
}
