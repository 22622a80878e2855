/*
 * Schedules one-shot exact wakeup alarms that fire as an explicit broadcast to the AlarmReceiver
 * component, with the action set on the intent. The constructor registers a receiver for that
 * action through HttpClient.getInstance(context), and destroy unregisters it there, so the two
 * calls pair up over the scheduler's life. schedule and cancel are synchronized.
 */
package app.wakelock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import app.net2.HttpClient;

import app.scheduling.ActivityUtils;

import app.wifi.DispatchingReceiver;

import platform.Context2;

import logging.Logger2;

/**
 * Alarm implementation based on an explicit broadcast intent to {@link AlarmReceiver}.
 */
public final class ProtectedAlarmScheduler extends AlarmScheduler {

    public final Logger2 log = new Logger2("WPS.SPI.ProtectedAlarmScheduler");

    public final DispatchingReceiver receiver = new DispatchingReceiver(11, this);

    public final Context context;
    public final AlarmManager alarmManager;
    public final Intent intent;

    /**
     * Set by schedule and cleared by cancel; null means cancel has nothing to do.
     */
    public PendingIntent pendingIntent;

    public ProtectedAlarmScheduler(Context2 ctx2, String action) {
        context = ctx2.context;
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(action);

        HttpClient.getInstance(context).registerReceiver(receiver, new IntentFilter(action));

        log.log(1, "created");
    }

    @Override
    public synchronized void schedule(long delayMillis) {
        // Cancelling first leaves at most one alarm pending for this instance.
        cancel();

        if (log.isLoggable(1))
            log.log(1, "scheduling alarm after: %s", ActivityUtils.formatDuration(delayMillis));

        // The same intent and request code 0 are used every time. FLAG_IMMUTABLE keeps the
        // intent's contents fixed when the system sends it.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        long now = SystemClock.elapsedRealtime();
        // The due time is on the since-boot clock: for example, now 60000 plus a delay of 5000
        // gives 65000, when ELAPSED_REALTIME_WAKEUP wakes the device.
        long due = now + delayMillis;

        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, due, pendingIntent);
    }

    @Override
    public synchronized void cancel() {
        if (pendingIntent != null) {
            log.debug("canceling alarm");

            pendingIntent.cancel();
            // Clearing the field makes repeated cancel calls, and the cancel inside destroy, do
            // nothing.
            pendingIntent = null;
        }
    }

    @Override
    public void destroy() {
        cancel();
        HttpClient.getInstance(context).unregisterReceiver(receiver);

        log.log(1, "destroyed");
    }
}
