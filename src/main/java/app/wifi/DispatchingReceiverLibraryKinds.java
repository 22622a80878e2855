package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import app.constraints.BatteryLevelTracker;
import app.constraints.BroadcastStateTracker;
import app.constraints.ChargingTracker;
import app.constraints.StorageTracker;
import app.events.IntentRunnable;
import app.location.LocationEngine;
import androidx.work.Logger;
import app.messaging.ConnectivitySyncTask;
import app.net2.TaskRunnable;
import app.power.PowerMonitor;
import app.radio2.ReceiverManager;
import app.scheduler.JobNetworkScheduler;
import app.scheduler.NetworkListener;
import app.task.HandlerThreads;
import app.tasks.MeasurementFlags;
import app.tasks.MeasurementLogger;
import app.tasks.MeasurementRuntime;
import app.tasks.MeasurementScheduler;
import app.util.LocationResult;
import app.wakelock.LegacyAlarmScheduler;
import app.wakelock.ProtectedAlarmScheduler;
import device.settings.DispatchTask;
import location.provider.LocationModeSettings;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The libraries' own receivers R8 merged into DispatchingReceiver: WorkManager's charging, battery
 * level and storage constraint trackers (kind 2), Play measurement's trigger receiver (kind 3) and
 * Firebase Messaging's connectivity receiver (kind 4, with its registration). They read
 * internal or obfuscated members of work-runtime, play-services-measurement and firebase-messaging
 * and cannot compile against them; only those libraries register them. Also kept here, as app
 * kinds that nothing builds: kind 1, the scan receiver of ReceiverManager (abstract, with no
 * subclass anywhere; its scan phase and config types are in no file), and kind 5 with its
 * constructor, the battery receiver of a PowerMonitor that no file has or builds. Kept here as
 * they stood; this file is not built.
 */
public final class DispatchingReceiverLibraryKinds {

    /** The moved members, under the class they came from. */
    static class DispatchingReceiver extends BroadcastReceiver {
    public int kind;
    public Object target;

    /**
     * A PowerMonitor target always gets kind 5, the battery branch.
     */
    public DispatchingReceiver(PowerMonitor target) {
        this(5, target);
    }

    public DispatchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onReceive(Context context, Intent intent) {
        if (this.kind == 1) {
            ((ReceiverManager) this.target).onStart();
        } else if (this.kind == 5) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                // A missing extra reads as -1, so both a missing extra and 0 count as unplugged.
                // For example, plugged=0 gives true and plugged=2 gives false.
                boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                ((PowerMonitor) this.target).handler.post(new LocationEngine(2, this, unplugged));
            }
        } else if (this.kind == 2) {
            BroadcastStateTracker tracker = (BroadcastStateTracker) this.target;
            // Tracker type 0 handles charging, 1 handles battery level, and any other value
            // handles storage.
            switch (tracker.trackerType) {
                case 0: {
                    String action = intent.getAction();
                    // This check must come first: String.concat and a switch on a string both
                    // throw NullPointerException on null.
                    if (action == null) {
                        break;
                    }
                    Logger.get().debug(ChargingTracker.TAG, "Received ".concat(action));
                    switch (action) {
                        case "android.os.action.DISCHARGING":
                        case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            tracker.setState(Boolean.FALSE);
                            break;
                        case "android.os.action.CHARGING":
                        case "android.intent.action.ACTION_POWER_CONNECTED":
                            tracker.setState(Boolean.TRUE);
                            break;
                        // Other actions are logged but leave the tracked state unchanged.
                        default:
                            break;
                    }
                    break;
                }
                case 1: {
                    if (intent.getAction() == null) {
                        break;
                    }
                    Logger.get().debug(BatteryLevelTracker.TAG, "Received " + intent.getAction());
                    String action = intent.getAction();
                    if (action != null) {
                        // hash codes are compared first, as a switch on strings does
                        int hashCode = action.hashCode();
                        // A matching hash alone is not enough; equals still confirms the action,
                        // so a colliding string leaves the state unchanged. BATTERY_LOW sets false
                        // and BATTERY_OKAY sets true.
                        if (hashCode != -1980154005) {
                            if (hashCode != 490310653 || !action.equals("android.intent.action.BATTERY_LOW")) {
                                break;
                            }
                            tracker.setState(Boolean.FALSE);
                            break;
                        }
                        if (!action.equals("android.intent.action.BATTERY_OKAY")) {
                            break;
                        }
                        tracker.setState(Boolean.TRUE);
                    }
                    break;
                }
                default: {
                    if (intent.getAction() == null) {
                        break;
                    }
                    Logger.get().debug(StorageTracker.TAG, "Received " + intent.getAction());
                    String action = intent.getAction();
                    if (action != null) {
                        int hashCode = action.hashCode();
                        // Same pattern as the battery-level branch: DEVICE_STORAGE_OK sets true
                        // and DEVICE_STORAGE_LOW sets false.
                        if (hashCode != -1181163412) {
                            if (hashCode != -730838620 || !action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                break;
                            }
                            tracker.setState(Boolean.TRUE);
                            break;
                        }
                        if (!action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            break;
                        }
                        tracker.setState(Boolean.FALSE);
                    }
                    break;
                }
            }
        } else if (this.kind == 3) {
            MeasurementRuntime runtime = (MeasurementRuntime) this.target;
            // Null intent, null action and unknown action are each logged as warnings and return
            // rather than throw.
            if (intent == null) {
                MeasurementLogger logger = runtime.logger;
                // The logger is checked with ensureInitialized before every use in this branch.
                MeasurementRuntime.ensureInitialized(logger);
                logger.warnLog.log("App receiver called with null intent");
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.warnLog.log("App receiver called with null action");
                return;
            }
            if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.warnLog.log("App receiver called with unknown action");
                return;
            }
            ia_2.a();
            // With the flag off, the broadcast is ignored with no log entry.
            if (runtime.config.isEnabled((String) null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.infoLog.log("App receiver notified triggers are available");
                MeasurementScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.ensureInitialized(scheduler);
                scheduler.post(new SetupActivity(22, runtime));
            }
        } else if (this.kind == 4) {
            ConnectivitySyncTask firebaseMessaging = (ConnectivitySyncTask) this.target;
            // After the first connected broadcast, target is set to null below. This check then
            // turns any later delivery into a no-op.
            if (firebaseMessaging != null && firebaseMessaging.isConnected()) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                FirebaseMessaging.b((ConnectivitySyncTask) this.target, 0L);
                ((ConnectivitySyncTask) this.target).messaging.b.unregisterReceiver(this);
                this.target = null;
            }
        }
    }

    /**
     * Use only with a kind 4 receiver, since target is cast to ConnectivitySyncTask. The matching
     * unregister happens in onReceive once connectivity is seen.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((ConnectivitySyncTask) this.target).messaging.b.registerReceiver(this, intentFilter);
    }
    }
}
