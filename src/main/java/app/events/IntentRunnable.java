package app.events;

import android.content.Intent;
import android.os.PowerManager;

import app.wakelock.PowerStatusTracker;
import app.wakelock.ScreenState;
import app.wifi.DispatchingReceiver;

/**
 * A power broadcast of the power status tracker's receiver, run on the handler thread: the screen
 * turning on or off, the battery saver and the device idle modes update the tracker's state.
 */
public final class IntentRunnable implements Runnable {
    public final DispatchingReceiver receiver;
    public final Intent intent;

    public IntentRunnable(DispatchingReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        PowerStatusTracker tracker = (PowerStatusTracker) receiver.target;
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            tracker.updateScreenState(ScreenState.ON);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            tracker.updateScreenState(ScreenState.OFF);
        } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
            tracker.updateBatterySaverState();
        } else if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equals(action)
                || "android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED".equals(action)) {
            tracker.updatePowerSaveMode();
        } else {
            tracker.log.log(4, "unexpected intent: %s", intent);
        }
    }
}
