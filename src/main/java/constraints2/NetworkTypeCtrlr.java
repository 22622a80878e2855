/*
 * One controller class covers several constraints, chosen by the type code: 0 charging, 1 battery
 * not low, 2 connected network, 3 unmetered network, and any other code storage not low.
 * matchesState reads the matching flag or network type from the WorkSpec. isConstrained reads a
 * NetworkState for types 2 and 3 and a Boolean for every other type. The priority is fixed when
 * the object is built.
 */
package constraints2;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkTypeCtrlr extends ConstraintController {
    public final int type;
    public final int priority;

    /**
     * Priority by type: 2 and 3 give 7, 4 gives 9, and any other code, including 0 and 1, gives 6.
     * For example, type 4 stores 9.
     */
    public NetworkTypeCtrlr(ConstraintTracker tracker, int i) {
        super(tracker);
        this.type = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    Intrinsics.checkNotNullParameter(tracker, "tracker");
                    this.priority = 6;
                    return;
                }
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                this.priority = 9;
                return;
            }
            Intrinsics.checkNotNullParameter(tracker, "tracker");
            this.priority = 7;
            return;
        }
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.priority = 7;
    }

    /**
     * Battery-not-low variant: it fixes type 1 with priority 5, whereas the general constructor
     * would give type 1 a priority of 6.
     */
    public NetworkTypeCtrlr(BatteryNotLowTracker batteryTracker) {
        super(batteryTracker);
        this.type = 1;
        Intrinsics.checkNotNullParameter(batteryTracker, "tracker");
        this.priority = 5;
    }

    @Override
    public final int getPriority() {
        // Every branch returns the same stored priority, so the type never changes the answer
        // here.
        switch (this.type) {
            default: {
                return this.priority;
            }
            case 1: {
                return this.priority;
            }
            case 2: {
                return this.priority;
            }
            case 3: {
                return this.priority;
            }
        }
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                // Only an exact CONNECTED requirement matches here, not METERED, UNMETERED or
                // NOT_ROAMING.
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3: {
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                // Network type 6 only counts from API 30 on
                return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        // Types 2 and 3 expect a NetworkState state. All other types expect a Boolean and are
        // constrained when it is false. A value of the wrong class throws ClassCastException.
        switch (this.type) {
            default: {
                return !((Boolean) value).booleanValue();
            }
            case 1: {
                return !((Boolean) value).booleanValue();
            }
            case 2: {
                return isNetworkConstrained((NetworkState) value);
            }
            case 3: {
                return isNetworkConstrained((NetworkState) value);
            }
            case 0: {
                return !((Boolean) value).booleanValue();
            }
        }
    }

    /**
     * Type 2 needs a network that is connected and validated; any other type needs a network that
     * is connected and not metered. Example: connected, validated and metered gives false for type
     * 2 but true for type 3.
     */
    public final boolean isNetworkConstrained(NetworkState networkState) {
        switch (this.type) {
            case 2:
                Intrinsics.checkNotNullParameter(networkState, "value");
                return !(networkState.isConnected() && networkState.isValidated());
            default:
                Intrinsics.checkNotNullParameter(networkState, "value");
                return !(networkState.isConnected() && !networkState.isMetered());
        }
    }

}
