/*
 * Empty abstract broadcast receiver that ProtectedAlarmScheduler's alarm intents name explicitly.
 */
package app.wakelock;

import android.content.BroadcastReceiver;

public abstract class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }
}
