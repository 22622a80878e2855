/*
 * Provides five shared instances, one per id, which serve as the lazy initializers in
 * SlidConfigScripts and WanConfigScripts. Calling invoke reads the scope model of the matching
 * script holder and returns one of its fields as a String. Id 0 reads from SlidConfigScripts, and
 * ids 1 to 4 read from WanConfigScripts.
 */
package app.scripts;

import app.aldenix.model.AldeNixParamsModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Reads one IP-light parameter, chosen by id, as text for the script builders.
public final class ScriptValueProvider extends Lambda implements Function0 {
    public static final ScriptValueProvider SLID = new ScriptValueProvider(0);
    public static final ScriptValueProvider IP_ADDRESS = new ScriptValueProvider(1);
    public static final ScriptValueProvider IP_GATEWAY = new ScriptValueProvider(2);
    public static final ScriptValueProvider SUBNET_MASK = new ScriptValueProvider(3);
    public static final ScriptValueProvider VLAN = new ScriptValueProvider(4);
    public final int id;

    public ScriptValueProvider(int id) {
        super(0);
        this.id = id;
    }

    /**
     * Reads the value at call time and does no caching itself; the Lazy that wraps each instance
     * does that. If the holder's scope is still null when this runs, checkNotNull throws
     * NullPointerException.
     */
    public final String resolveValue() {
        AldeNixParamsModel params;
        switch (this.id) {
            case 0:
                params = SlidConfigScripts.INSTANCE.scope;
                Intrinsics.checkNotNull(params);
                return String.valueOf(params.slid);
            case 1:
                params = WanConfigScripts.instance.scope;
                Intrinsics.checkNotNull(params);
                return String.valueOf(params.ipAddress);
            case 2:
                params = WanConfigScripts.instance.scope;
                Intrinsics.checkNotNull(params);
                return String.valueOf(params.ipGateway);
            case 3:
                params = WanConfigScripts.instance.scope;
                Intrinsics.checkNotNull(params);
                return String.valueOf(params.subnetMask);
            // Every id other than 0 to 3 reads vLan, so VLAN's id 4 lands here.
            default:
                params = WanConfigScripts.instance.scope;
                Intrinsics.checkNotNull(params);
                return String.valueOf(params.vLan);
        }
    }

    @Override
    public final Object invoke() {
        // All five branches make the same call, since resolveValue does the id switch.
        switch (this.id) {
            case 0:
                return resolveValue();
            case 1:
                return resolveValue();
            case 2:
                return resolveValue();
            case 3:
                return resolveValue();
            default:
                return resolveValue();
        }
    }
}
