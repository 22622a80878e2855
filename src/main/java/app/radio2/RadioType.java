/*
 * Lists the radio kinds. Each constant prints as its lower-case name, and the CELLULAR set of GSM,
 * UMTS, LTE and NR decides which radios add their label to a NetworkId prefix.
 */
package app.radio2;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum RadioType
{
    AP, BLE, GSM, UMTS, LTE, NR;

    public static final Set APS;
    public static final Set CELLULAR;
    public final String label;

    private RadioType() {
        this.label = this.name().toLowerCase();
    }

    static {
        // These are read-only wrappers around EnumSets, so callers cannot change the groups.
        APS = Collections.unmodifiableSet((Set<?>)EnumSet.of(RadioType.AP));
        Collections.unmodifiableSet((Set<?>)EnumSet.of(RadioType.BLE));
        CELLULAR = Collections.unmodifiableSet((Set<?>)EnumSet.of(RadioType.GSM, UMTS, RadioType.LTE, RadioType.NR));
        values();
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
