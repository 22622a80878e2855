/*
 * Keeps the device awake between periodic tasks by deciding, for each requested wait, whether to
 * hold a wake lock or to release it and set an alarm. scheduleWakeUp compares the period with a
 * tunable minimum. Short waits keep the lock held, and longer ones drop it and arm the alarm. When
 * the alarm fires, accept re-acquires the lock before notifying listeners. destroy releases the
 * lock and tears down the alarm.
 */
package app.wakelock;

import platform.Context2;
import app.location.TunableConfig;
import app.scheduling.ActivityUtils;
import app.util.CellAdapterBase;
import app.util.Receiver;
import app.util.Sender;
import app.wifi.WifiUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import logging.Logger2;

public final class AlarmWakeLock extends CellAdapterBase implements Receiver {

    private final AlarmScheduler alarm;

    private final long minInterval;

    private final WakeLockBase wakeLock;

    private final String lockName;

    private final Logger2 logger = new Logger2("WPS.SPI.WakeLockWrapper");

    public AlarmWakeLock(Context2 context, String moduleName, String lockName) {
        this.lockName = lockName;
        WakeLockBase wakeLock2;
        try {
            wakeLock2 = new PowerWakeLock(context,
                                          WifiUtils.concatThree(moduleName, "WakeLock.", lockName));
        } catch (WakeLockException e) {
            logger.logThrowable(4, "wake lock is not available", e);
            // If the power wake lock cannot be created, a no-op lock is used so acquire and
            // release calls still succeed without holding anything.
            wakeLock2 = WakeLockBase.noop;
        }
        wakeLock = wakeLock2;
        // The value defaults to 0 and is bounded to 0..Long.MAX_VALUE, so with the default any
        // non-negative period goes to the alarm.
        minInterval = TunableConfig.getLong("MinWakeLockSchedulingInterval", 0L, 0L, Long.MAX_VALUE);
        alarm = AlarmScheduler.create(context, moduleName + "Alarm." + lockName);
        // Registers this object so that a firing alarm calls accept.
        alarm.setListener(this);
        logger.log(2, "%s wake lock created", getLabel());
    }

    /**
     * Schedule the next wake-up.
     *
     * @return true if alarm is scheduled, false if requires immediate wake-up
     */
    public boolean scheduleWakeUp(long period) {
        // For example, with minInterval 5000 and period 2000, the lock is acquired and false is
        // returned, so the caller must wake up now instead of waiting.
        if (period < minInterval) {
            if (logger.isLoggable(1)) {
                logger.log(1, "%s period %s is smaller than alarm threshold (%s)",
                           getLabel(),
                           ActivityUtils.formatDuration(period),
                           ActivityUtils.formatDuration(minInterval));
            }
            acquireWakeLock();
            return false;
        }
        // Releasing the lock before scheduling lets the device sleep until the alarm fires.
        releaseWakeLock();
        alarm.schedule(period);
        if (logger.isLoggable(1)) {
            long hitTime = System.currentTimeMillis() + period;
            logger.log(1, "%s set alarm to happen in %s (at %s)",
                       getLabel(),
                       ActivityUtils.formatDuration(period),
                       new SimpleDateFormat("MM-dd hh:mm:ss.SSS").format(new Date(hitTime)));
        }
        return true;
    }

    public void acquireWakeLock() {
        if (logger.isLoggable(1)) {
            logger.log(1, "%s acquiring wake lock", getLabel());
        }
        wakeLock.acquire();
    }

    public void destroy() {
        wakeLock.release();
        alarm.destroy();
        if (logger.isLoggable(2)) {
            logger.log(2, "%s wake lock destroyed", getLabel());
        }
    }

    public String getLabel() {
        return String.format("{%s}", lockName);
    }

    public void releaseWakeLock() {
        if (logger.isLoggable(1)) {
            logger.log(1, "%s releasing wake lock", getLabel());
        }
        wakeLock.release();
    }

    @Override
    public void accept(Sender sender) {
        if (logger.isLoggable(1)) {
            long time = System.currentTimeMillis();
            logger.log(1, "%s received alarm at %s",
                       getLabel(),
                       new SimpleDateFormat("MM-dd hh:mm:ss.SSS").format(new Date(time)));
        }
        // The lock is taken before notifying so listeners run while the device is held awake.
        acquireWakeLock();
        notifyListeners();
    }
}
