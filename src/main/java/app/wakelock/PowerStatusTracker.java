/*
 * Keeps the latest known power-related state of the device and app: screen state, idle level,
 * battery saver, process importance and battery-optimization exemption. Each field starts as
 * UNKNOWN, -1 or false. Each update method polls PowerManager or ActivityManager (or takes the
 * screen state from its caller) and compares the result with the stored value. On a change it
 * writes a debug log line and an EventLog entry, then stores the new value. updateScreenState,
 * updateBatterySaverState and updatePowerSaveMode return true only on a change, while
 * updateAppState returns whether the app runs as a foreground service or is exempt from battery
 * optimizations.
 */
package app.wakelock;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import app.wifi.DispatchingReceiver;

import java.util.Collections;
import java.util.LinkedHashMap;

import platform.Context2;

import logging.EventLog;
import logging.Logger2;

import java.util.List;

public final class PowerStatusTracker {

    public boolean started;

    public final DispatchingReceiver receiver = new DispatchingReceiver(10, this);

    public final Logger2 log = new Logger2("WPS.SPI.PowerStatusImpl");

    public final Context context;
    public final PowerManager powerManager;
    public final ActivityManager activityManager;

    /**
     * Volatile, so readers on other threads see the latest value that an update method stored.
     */
    public volatile PowerSource powerSource;
    public volatile ScreenState screenState;
    public volatile IdleState idleState;
    public volatile BatterySaverState batterySaverState;
    public volatile int appImportance;
    public volatile boolean batteryOptimizationExempt;

    /**
     * Fetches the power and activity services once. Battery saver and idle polls never yield
     * UNKNOWN, so the first call to each of those update methods always counts as a change.
     */
    public PowerStatusTracker(Context2 ctx2) {
        context = ctx2.context;

        powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        powerSource = PowerSource.UNKNOWN;
        screenState = ScreenState.UNKNOWN;
        idleState = IdleState.UNKNOWN;
        batterySaverState = BatterySaverState.UNKNOWN;

        // -1 matches no importance constant, so logs show it as UNKNOWN(-1); updateAppState falls
        // back to the same value.
        appImportance = -1;
        batteryOptimizationExempt = false;
    }

    /**************************************************************
     * Utilities
     **************************************************************/

    public static String appImportanceName(int importance) {

        // Turns an ActivityManager importance constant into its name for logs and EventLog; any
        // other value, such as -1, becomes "UNKNOWN(-1)".
        switch (importance) {

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND:
                return "FOREGROUND";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE:
                return "FOREGROUND_SERVICE";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE_PRE_26:
                return "PERCEPTIBLE_PRE_26";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING_PRE_28:
                return "TOP_SLEEPING_PRE_28";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE:
                return "VISIBLE";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE:
                return "PERCEPTIBLE";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING:
                return "TOP_SLEEPING";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
                return "CACHED";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY:
                return "EMPTY";

            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE:
                return "GONE";

            default:
                return "UNKNOWN(" + importance + ")";
        }
    }

    /**
     * Takes the new state from the caller instead of polling. Equal states return false with no
     * logging, so callers may report the same state repeatedly.
     */
    public boolean updateScreenState(ScreenState state) {
        // do we need to do work?
        if (screenState == state)
            return false;

        // log transition

        if (log.isLoggable(2))
            log.log(2, "screen state changed from %s to %s", screenState, state);

        // The log line above still reads the old value from screenState, which is why the field is
        // overwritten only after logging.
        if (EventLog.isEnabled()) {
            EventLog.write(new LinkedHashMap(Collections.singletonMap("screen", state.toString())));
        }

        // write new state

        screenState = state;
        return true;
    }

    /**
     * Get location power mode.
     */
    public LocationPowerMode getLocationPowerMode() {
        // Any mode outside the five listed constants maps to UNKNOWN, which
        // updateBatterySaverState then leaves out of EventLog.
        switch (powerManager.getLocationPowerSaveMode()) {

            case PowerManager.LOCATION_MODE_NO_CHANGE:
                return LocationPowerMode.NONE;

            case PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF:
                return LocationPowerMode.GPS_DISABLED;

            case PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF:
                return LocationPowerMode.ALL_DISABLED;

            case PowerManager.LOCATION_MODE_FOREGROUND_ONLY:
                return LocationPowerMode.FG_ONLY;

            case PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF:
                return LocationPowerMode.THROTTLE;

            default:
                return LocationPowerMode.UNKNOWN;
        }
    }

    /**************************************************************
     * Parameter getters and protocol trackers
     **************************************************************/

    public boolean updateAppState() {
        // Importance stays -1 when the process list is null or does not hold exactly one entry;
        // only a single entry is taken as this app's process.
        int importance = -1;
        String pkg = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null && processes.size() == 1) {
            importance = processes.get(0).importance;
        }

        // Exemption is polled on every call, whether or not importance changed.
        boolean exceptionApplied = powerManager.isIgnoringBatteryOptimizations(pkg);

        // Logging runs before the fields are overwritten, so messages show the old and new values:
        // for example, going from -1 to 125 logs UNKNOWN(-1) (-1) to FOREGROUND_SERVICE (125).
        if (appImportance != importance) {
            if (log.isLoggable(2)) {
                log.log(2, "app importance changed from %s (%d) to %s (%d)",
                        appImportanceName(appImportance), appImportance,
                        appImportanceName(importance), importance);
            }

            if (EventLog.isEnabled()) {
                EventLog.write(new LinkedHashMap(Collections.singletonMap("appImportance", appImportanceName(importance))));
            }
        }

        if (batteryOptimizationExempt != exceptionApplied) {
            if (log.isLoggable(2)) {
                log.log(2, "battery optimization exemption changed from %s to %s",
                        batteryOptimizationExempt, exceptionApplied);
            }

            if (EventLog.isEnabled()) {
                EventLog.write(new LinkedHashMap(Collections.singletonMap("batteryOptimizationWhitelist", exceptionApplied)));
            }
        }

        // Both fields are stored even when unchanged, since the comparisons above have already
        // run.
        appImportance = importance;
        batteryOptimizationExempt = exceptionApplied;

        // The result does not report a change, unlike the other update methods. It is true when
        // the app currently has foreground-service importance or is exempt from battery
        // optimizations.
        return appImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE ||
               batteryOptimizationExempt;
    }

    /**
     * Returns true only on a switch between ON and OFF. The location power mode is read only then,
     * so a change of that mode alone goes unnoticed here.
     */
    public boolean updateBatterySaverState() {
        BatterySaverState newState = powerManager.isPowerSaveMode() ?
            BatterySaverState.ON : BatterySaverState.OFF;

        // do we need to do work?
        if (batterySaverState == newState)
            return false;

        LocationPowerMode locationPowerMode = getLocationPowerMode();

        // log transition

        if (log.isLoggable(2)) {
            log.log(2, "battery saver state changed from %s to %s", batterySaverState, newState);
            log.log(2, "location power mode: %s", locationPowerMode);
        }

        if (EventLog.isEnabled()) {
            EventLog.write(new LinkedHashMap(Collections.singletonMap("batterySaver", newState.toString())));

            // An UNKNOWN mode is left out of EventLog but still appears in the debug log above.
            if (locationPowerMode != LocationPowerMode.UNKNOWN) {
                EventLog.write(new LinkedHashMap(Collections.singletonMap("locationPowerSaveMode", locationPowerMode.toString())));
            }
        }

        // write new state

        batterySaverState = newState;
        return true;
    }

    /**
     * Deep idle is checked first, so a device reporting both counts as DEEP. Light idle is queried
     * only on API 33 (TIRAMISU) and later; below that it reads as NONE.
     */
    public boolean updatePowerSaveMode() {
        IdleState idleStateNew;

        if (powerManager.isDeviceIdleMode()) {
            idleStateNew = IdleState.DEEP;
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && powerManager.isDeviceLightIdleMode()) {
            idleStateNew = IdleState.LIGHT;
        }
        else {
            idleStateNew = IdleState.NONE;
        }

        // do we need to do work?
        if (idleState == idleStateNew)
            return false;

        // log transition

        if (log.isLoggable(2))
            log.log(2, "power saving mode changed from %s to %s", idleState, idleStateNew);

        if (EventLog.isEnabled()) {
            EventLog.write(new LinkedHashMap(Collections.singletonMap("powerSaving", idleStateNew.toString())));
        }

        // write new state

        idleState = idleStateNew;
        return true;
    }
}
