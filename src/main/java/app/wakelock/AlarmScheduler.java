package app.wakelock;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.location.TunableConfig;
import app.util.CellAdapterBase;

import runtime.PackageLookups;

import platform.Context2;

import logging.Logger2;

public abstract class AlarmScheduler extends CellAdapterBase {

    /**
     * Picks the implementation. Without the legacy override the result is always a
     * NougatAlarmScheduler. With the override, a declared AlarmReceiver selects
     * ProtectedAlarmScheduler, and anything else selects LegacyAlarmScheduler.
     */
    public static AlarmScheduler create(Context2 ctx2, String action) {
        Context ctx = ctx2.context;
        final int androidAPI = Build.VERSION.SDK_INT;

        // Defaults to false, so the legacy and protected paths run only when this config flag is
        // set.
        boolean legacy = TunableConfig.getBoolean("EnforceLegacyAlarmScheduler", "", false);

        Logger2 log = AlarmSchedulerLog.log;

        // log initial state

        if (log.isLoggable(3))
            log.log(3, "running on Android API %d (enforceLegacy=%s)", androidAPI, legacy);

        // switch implementation

        if (!legacy) {
            log.log(3, "using new alarm scheduler on Android 7 or higher");
            return new NougatAlarmScheduler(ctx2, action);
        }

        // use the protected scheduler when AlarmReceiver is declared among the package's receivers
        String receiverName = AlarmReceiver.class.getName();
        PackageInfo packageInfo = PackageLookups.getPackageInfo(ctx, PackageManager.GET_RECEIVERS);
        // A null package info, null receivers or no name match all fall through to the legacy
        // scheduler.
        if (packageInfo != null) {
            ActivityInfo[] receivers = packageInfo.receivers;
            if (receivers != null) {
                for (ActivityInfo receiverInfo : receivers) {
                    // Matching is by exact class name.
                    if (receiverInfo.name.equals(receiverName)) {
                        log.log(3, "using protected alarm scheduler");
                        return new ProtectedAlarmScheduler(ctx2, action);
                    }
                }
            }
        }

        log.log(3, "using legacy alarm scheduler");
        return new LegacyAlarmScheduler(ctx2, action);
    }

    /**
     * Schedule the one-shot alarm for the given delay.
     */
    public abstract void schedule(long delayMillis);

    /**
     * Cancel a previously scheduled alarm.
     */
    public abstract void cancel();

    /**
     * Destroy all resources allocated in the constructor.
     */
    public abstract void destroy();

    /** The alarm went off: the listener hears of it. */
    public void onAlarm() {
        notifyListeners();
    }

    /** The same as onAlarm, for the scheduler whose listener cleared its flag first. */
    public void handleAlarm() {
        onAlarm();
    }
}
