package constraints2;

import android.os.Build;

import app.collect.p_2;

public final class NetworkTypeCtrlr extends ConstraintController {
    public final int type;
    public final int priority;

    /**
     * Priority follows the type: 2 and 3 give 7, 4 gives 9, and any other value gives 6.
     */
    public NetworkTypeCtrlr(s3.f_2 tracker, int i) {
        super(tracker);
        this.type = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    bf.a_2.n(tracker, "tracker");
                    this.priority = 6;
                    return;
                }
                bf.a_2.n(tracker, "tracker");
                this.priority = 9;
                return;
            }
            bf.a_2.n(tracker, "tracker");
            this.priority = 7;
            return;
        }
        bf.a_2.n(tracker, "tracker");
        this.priority = 7;
    }

    /**
     * The battery-tracker constructor always uses type 1 and priority 5.
     */
    public NetworkTypeCtrlr(s3.a_2 batteryTracker) {
        super(batteryTracker);
        this.type = 1;
        bf.a_2.n(batteryTracker, "tracker");
        this.priority = 5;
    }

    @Override
    public final int getPriority() {
        // Every branch returns the priority fixed in the constructor.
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
    public final boolean matchesState(p_2 workSpec) {
        // Types 0, 1 and any unlisted type read a flag from workSpec.j; types 2 and 3 compare its
        // network type field a.
        switch (this.type) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                return workSpec.j.a == 2;
            case 3: {
                int networkType = workSpec.j.a;
                // Network type 6 only counts from API 30 on
                return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            }
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        // Types 2 and 3 expect a q3.d_2 state. All other types expect a Boolean and are
        // constrained when it is false. A value of the wrong class throws ClassCastException.
        switch (this.type) {
            default: {
                return !((Boolean) value).booleanValue();
            }
            case 1: {
                return !((Boolean) value).booleanValue();
            }
            case 2: {
                return isNetworkConstrained((q3.d_2) value);
            }
            case 3: {
                return isNetworkConstrained((q3.d_2) value);
            }
            case 0: {
                return !((Boolean) value).booleanValue();
            }
        }
    }

    /**
     * Type 2 is unconstrained only when a and b are both true. Other types need a true and c
     * false.
     */
    public final boolean isNetworkConstrained(q3.d_2 networkState) {
        switch (this.type) {
            case 2:
                bf.a_2.n(networkState, "value");
                return !(networkState.a && networkState.b);
            default:
                bf.a_2.n(networkState, "value");
                return !(networkState.a && !networkState.c);
        }
    }

}
