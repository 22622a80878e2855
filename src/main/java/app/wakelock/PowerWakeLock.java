/*
 * Wraps an Android PowerManager wake lock whose level comes from the tunable setting WakeLockType.
 * The constructor either yields a usable lock or throws WakeLockException, so acquire and release
 * can rely on wakeLock being set. Both methods log failures rather than throwing them.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

import app.location.TunableConfig;

import platform.Context2;

import logging.Logger2;

/**
 * Wake lock implementation based on {@link PowerManager}.
 */
public final class PowerWakeLock extends WakeLockBase {

    public final Logger2 log = new Logger2("WPS.SPI.WakeLockImpl");

    public final Context2 context2;

    public final String tag;
    public final PowerManager.WakeLock wakeLock;

    public PowerWakeLock(Context2 ctx2, String tag) throws WakeLockException {
        this.context2 = ctx2;
        this.tag = tag;

        // The default is "partial". Every recognised type gives a positive level, so only an
        // unrecognised string falls through to 0 and the throw below.
        String type = TunableConfig.getString("WakeLockType", "", "partial");

        int level;
        switch (type) {
            case "partial":
                level = PowerManager.PARTIAL_WAKE_LOCK;
                break;

            case "full":
                // The screen-keeping types add ACQUIRE_CAUSES_WAKEUP, so acquiring also turns the
                // screen on.
                level = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
                break;

            case "dim":
                level = PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
                break;

            case "bright":
                level = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
                break;

            default:
                level = 0;
                break;
        }

        if (level <= 0)
            throw new WakeLockException("Wake lock is disabled");

        PowerManager pm = (PowerManager) ctx2.context.getSystemService(Context.POWER_SERVICE);

        try {
            wakeLock = pm.newWakeLock(level, tag);
            // With reference counting off, one release ends the hold however many times acquire
            // ran.
            wakeLock.setReferenceCounted(false);
        }
        catch (Throwable ex) {
            // Any Throwable from creating or configuring the lock becomes a WakeLockException with
            // a permission message.
            throw new WakeLockException("No permission to create wake lock");
        }
    }

    @Override
    public synchronized void acquire() {
        // Clearing the work source before each acquire keeps a work source set earlier from
        // carrying over into the new hold.
        try {
            // make sure to remove work source
            wakeLock.setWorkSource(null);

            wakeLock.acquire();

        }
        catch (Throwable ex) {
            // Errors are logged at level 5 with the tag and not rethrown, so acquire never fails
            // for its caller.
            log.error(5, "failed to acquire wake lock: " + tag, ex);
        }
    }

    @Override
    public synchronized void release() {
        try {
            wakeLock.release();
        }
        catch (Throwable ex) {
            // Release failures are logged the same way and swallowed.
            log.error(5, "failed to release wake lock: " + tag, ex);
        }
    }
}
