/*
 * Checks the metered-network constraint for work whose required network type is METERED. A
 * NetworkState counts as constrained unless the network is both connected and metered. The
 * priority is fixed at 7, and WorkConstraintsNotifier reports it whenever isConstrained is true.
 */
package constraints2;

import androidx.work.Logger;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkMeteredController extends ConstraintController {
    public final int priority;

    static {
        // Builds the log tag; the result is not kept
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // A null value passes this cast and is then rejected by the null check below; a value of
        // any other class throws ClassCastException here.
        NetworkState networkState = (NetworkState)value;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Example: connected but unmetered gives true, so the work waits; disconnected gives true
        // whatever the metered flag says.
        return !networkState.isConnected() || !networkState.isMetered();
    }
}
