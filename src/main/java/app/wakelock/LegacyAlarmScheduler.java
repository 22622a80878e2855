/*
 * Schedules one-shot exact wakeup alarms that fire as a broadcast of the given action, limited to
 * this app's package, and catches them with a receiver registered on the context in the
 * constructor. schedule replaces any pending alarm, cancel drops it, and destroy cancels and then
 * unregisters the receiver, pairing with the constructor's registration.
 */
package app.wakelock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import app.scheduling.ActivityUtils;

import app.wifi.DispatchingReceiver;

import platform.Context2;

import logging.Logger2;

/**
 * Alarm implementation based on broadcast intent sent by Android when alarm expires.
 */
public final class LegacyAlarmScheduler extends AlarmScheduler {

    public final Logger2 log = new Logger2("WPS.SPI.LegacyAlarmScheduler");

    public final DispatchingReceiver receiver = new DispatchingReceiver(9, this);

    public final Context context;
    public final AlarmManager alarmManager;
    public final Intent intent;

    public PendingIntent pendingIntent;

    public LegacyAlarmScheduler(Context2 ctx2, String action) {
        context = ctx2.context;
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        intent = new Intent(action);
        // setPackage limits delivery of the alarm broadcast to receivers inside this app.
        intent.setPackage(context.getPackageName());

        context.registerReceiver(receiver, new IntentFilter(action));

        log.log(1, "created");
    }

    @Override
    public void schedule(long delayMillis) {
        // Cancelling first keeps at most one alarm pending for this scheduler.
        cancel();

        if (log.isLoggable(1))
            log.log(1, "scheduling alarm after: %s", ActivityUtils.formatDuration(delayMillis));

        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        long now = SystemClock.elapsedRealtime();
        // The due time is on the since-boot clock: for example, elapsedRealtime 60000 and a delay
        // of 5000 give 65000, and ELAPSED_REALTIME_WAKEUP wakes the device at that point.
        long due = now + delayMillis;

        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, due, pendingIntent);
    }

    @Override
    public void cancel() {
        if (pendingIntent != null) {
            log.debug("canceling alarm");

            pendingIntent.cancel();
            // Null marks nothing pending, so a second cancel, or destroy after cancel, does
            // nothing.
            pendingIntent = null;
        }
    }

    @Override
    public void destroy() {
        cancel();
        // Pairs with registerReceiver in the constructor, so destroy belongs at the end of the
        // scheduler's life.
        context.unregisterReceiver(receiver);

        log.log(1, "destroyed");
    }
}
