/*
 * A broadcast receiver whose onReceive picks its behaviour from the integer kind set at
 * construction, then casts target to the type that branch expects. Kind 0 hands wifi-state and
 * scan-result broadcasts to the adapter's executor as DispatchTask jobs. Kind 6 updates the
 * scheduler's pendingJobs and activeJobs under the scheduler's lock, then calls the job's listener
 * after the lock is released. Kinds 7 and 10 post work to a shared handler, kinds 1 to 5 do
 * nothing, and the rest call straight into their target.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import app.events.IntentRunnable;
import app.net2.TaskRunnable;
import app.scheduler.JobNetworkScheduler;
import app.scheduler.NetworkListener;
import app.task.HandlerThreads;
import app.util.LocationResult;
import app.wakelock.LegacyAlarmScheduler;
import app.wakelock.ProtectedAlarmScheduler;
import device.settings.DispatchTask;
import location.provider.LocationModeSettings;


/**
 * A single receiver class whose behaviour is selected by {@code kind}; {@code target} is the owner it reports to.
 */
public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Must match the runtime type of target for the chosen branch, or the cast in onReceive throws
     * ClassCastException.
     */
    public int kind;
    public Object target;

    public DispatchingReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets the same fields as the other two-argument constructor; only the parameter order
     * differs.
     */
    public DispatchingReceiver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 0, the only branch that casts target to WifiAdapterImpl.
     */
    public DispatchingReceiver(WifiAdapterImpl target) {
        this(0, target);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind == 0) {
            WifiAdapterImpl wifiAdapter = (WifiAdapterImpl) this.target;
            String action = intent.getAction();
            // A broadcast with no action is dropped without logging.
            if (action != null) {
                if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
                    // Each action is queued on the adapter's timeFormatter with a label and the
                    // intent; the receiver itself does no wifi work here.
                    wifiAdapter.timeFormatter.execute("AndroidWifiAdapter.onWifiStateChanged", new DispatchTask(this, 0, intent));
                } else if (action.equals("android.net.wifi.SCAN_RESULTS")) {
                    wifiAdapter.timeFormatter.execute("AndroidWifiAdapter.onScanResultsAvailable", new DispatchTask(this, 2, intent));
                } else {
                    wifiAdapter.log.log(4, "got unexpected intent: " + intent);
                }
            }
        } else if (this.kind == 1) {
            // ReceiverManager's scan receiver (DispatchingReceiverLibraryKinds): nothing builds it.
        } else if (this.kind == 2) {
            // WorkManager's constraint trackers (DispatchingReceiverLibraryKinds).
        } else if (this.kind == 3) {
            // Play measurement's trigger receiver (DispatchingReceiverLibraryKinds).
        } else if (this.kind == 4) {
            // Firebase Messaging's connectivity receiver (DispatchingReceiverLibraryKinds).
        } else if (this.kind == 5) {
            // A power monitor nothing builds (DispatchingReceiverLibraryKinds).
        } else if (this.kind == 6) {
            JobNetworkScheduler jobNetworkScheduler = (JobNetworkScheduler) this.target;
            // A missing extra yields -1, which is then looked up in pendingJobs like any other id.
            int jobId = intent.getIntExtra("jobId", -1);
            String action = intent.getAction();
            if (action != null) {
                jobNetworkScheduler.logger.log(2, "received %s for job #%d", action, Integer.valueOf(jobId));
                // Only set when the state actually changes, so the listener fires once per real
                // transition and is called outside the synchronized block.
                NetworkListener networkListener = null;
                if (action.equals("com.skyhookwireless.ACTION_NETWORK_STARTED")) {
                    synchronized (jobNetworkScheduler) {
                        LocationResult localLocation = jobNetworkScheduler.pendingJobs.get(jobId);
                        if (localLocation == null) {
                            jobNetworkScheduler.logger.log(2, "job #%d has already been removed", Integer.valueOf(jobId));
                        } else if (jobNetworkScheduler.activeJobs.contains(jobId)) {
                            jobNetworkScheduler.logger.log(4, "(%s) job #%d is already started", localLocation.first, Integer.valueOf(jobId));
                        } else {
                            jobNetworkScheduler.logger.log(2, "(%s) job #%d started", localLocation.first, Integer.valueOf(jobId));
                            jobNetworkScheduler.activeJobs.add(jobId);
                            networkListener = (NetworkListener) localLocation.second;
                        }
                    }
                    if (networkListener != null) {
                        networkListener.onNetworkStart();
                    }
                } else if (action.equals("com.skyhookwireless.ACTION_NETWORK_STOPPED")) {
                    synchronized (jobNetworkScheduler) {
                        LocationResult localLocation = jobNetworkScheduler.pendingJobs.get(jobId);
                        if (localLocation == null) {
                            jobNetworkScheduler.logger.log(2, "job #%d has already been removed", Integer.valueOf(jobId));
                        } else if (!jobNetworkScheduler.activeJobs.contains(jobId)) {
                            jobNetworkScheduler.logger.log(4, "(%s) job #%d is already stopped", localLocation.first, Integer.valueOf(jobId));
                        } else {
                            jobNetworkScheduler.logger.log(2, "(%s) job #%d stopped", localLocation.first, Integer.valueOf(jobId));
                            // Stop removes the job from both collections. For job 7, START adds it
                            // to activeJobs and calls onNetworkStart; STOP removes it and calls
                            // onNetworkStop; any later START or STOP for job 7 logs "already
                            // removed".
                            jobNetworkScheduler.activeJobs.remove(jobId);
                            jobNetworkScheduler.pendingJobs.remove(Integer.valueOf(jobId));
                            networkListener = (NetworkListener) localLocation.second;
                        }
                    }
                    if (networkListener != null) {
                        networkListener.onNetworkStop();
                    }
                } else {
                    jobNetworkScheduler.logger.log(5, "unknown action");
                }
            }
        } else if (this.kind == 7) {
            ((Handler) HandlerThreads.handlerLog.handler).post(new TaskRunnable(this, context, intent, 28));
        } else if (this.kind == 8) {
            ((LocationModeSettings) this.target).accept(null);
        } else if (this.kind == 9) {
            ((LegacyAlarmScheduler) this.target).log.log(1, "alarm triggered");
            ((LegacyAlarmScheduler) this.target).onAlarm();
        } else if (this.kind == 10) {
            ((Handler) HandlerThreads.handlerLog.handler).post(new IntentRunnable(this, intent));
        } else {
            ((ProtectedAlarmScheduler) this.target).log.log(1, "alarm triggered");
            ((ProtectedAlarmScheduler) this.target).onAlarm();
        }
    }

}
