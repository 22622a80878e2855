/*
 * Receives listener-style alarms for one NougatAlarmScheduler. It clears the scheduled flag first,
 * so a later cancel skips AlarmManager, and then calls handleAlarm, which notifies listeners.
 */
package app.wakelock;

import android.app.AlarmManager;

import logging.Logger2;

public final class NougatAlarmListener implements AlarmManager.OnAlarmListener {

    public final NougatAlarmScheduler scheduler;

    public NougatAlarmListener(NougatAlarmScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Handle alarm event.
     */
    @Override
    public void onAlarm() {
        Logger2 log = scheduler.log;
        log.log(1, "alarm triggered");

        scheduler.scheduled = false;
        scheduler.handleAlarm();
    }
}
