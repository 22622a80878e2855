/*
 * Checks the not-roaming constraint for work whose required network type is NOT_ROAMING. A
 * NetworkState counts as constrained unless the network is connected and not roaming. The priority
 * is fixed at 7, and WorkConstraintsNotifier reports it whenever isConstrained is true.
 */
package constraints2;

import androidx.work.Logger;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkNotRoamingController extends ConstraintController {
    public final int priority;

    static {
        // Builds the log tag; the result is not kept
        Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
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
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object value) {
        // A null value passes this cast and is then rejected by the null check below; a value of
        // any other class throws ClassCastException here.
        NetworkState networkState = (NetworkState)value;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Example: connected while roaming gives true, so the work waits; only connected and not
        // roaming gives false.
        return !networkState.isConnected() || !networkState.isNotRoaming();
    }
}
