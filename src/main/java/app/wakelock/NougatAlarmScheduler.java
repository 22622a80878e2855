/*
 * Schedules one-shot exact wakeup alarms through AlarmManager's listener form, so no broadcast or
 * receiver is involved. The system calls NougatAlarmListener on a Handler bound to the looper of
 * HandlerThreads.INSTANCE. The volatile scheduled flag records whether an alarm is pending, and
 * the listener clears it before passing the alarm on.
 */
package app.wakelock;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import app.scheduling.ActivityUtils;

import app.task.HandlerThreads;

import platform.Context2;

import logging.Logger2;

public final class NougatAlarmScheduler extends AlarmScheduler {

    public final Logger2 log = new Logger2("WPS.SPI.NougatAlarmScheduler");

    public final Handler handler;
    public final AlarmManager alarmManager;

    public final String action;
    public final NougatAlarmListener alarmListener;

    /**
     * schedule and cancel write this flag under the lock, while the listener writes it without the
     * lock on the handler thread, hence volatile.
     */
    public volatile boolean scheduled;

    public NougatAlarmScheduler(Context2 ctx2, String action) {
        Context ctx = ctx2.context;

        this.action = action;
        this.handler = new Handler(HandlerThreads.INSTANCE.getLooper());
        this.alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        this.alarmListener = new NougatAlarmListener(this);

        scheduled = false;

        log.log(1, "created");
    }

    @Override
    public synchronized void schedule(long delayMillis) {
        cancel();

        if (log.isLoggable(1))
            log.log(1, "scheduling alarm after: %s", ActivityUtils.formatDuration(delayMillis));

        // schedule alarm

        scheduled = true;

        long now = SystemClock.elapsedRealtime();
        long due = now + delayMillis;

        // The action string serves only as the alarm's tag. The same listener instance is reused
        // for every alarm, so cancel(alarmListener) removes whichever alarm is pending.
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, due, action, alarmListener, handler);
    }

    @Override
    public synchronized void cancel() {
        // Once the alarm has fired, the listener has already cleared the flag, so the cancel call
        // never reaches AlarmManager.
        if (scheduled) {
            log.log(1, "canceling alarm");

            scheduled = false;
            alarmManager.cancel(alarmListener);
        }
    }

    @Override
    public void destroy() {
        cancel();

        log.log(1, "destroyed");
    }
}
