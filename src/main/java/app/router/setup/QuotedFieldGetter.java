package app.router.setup;

import app.aldenix.model.AldeNixParamsModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 type serves four WAN fields, picked by index. WanScripts wraps these constants in
 * LazyHolder.
 */
public final class QuotedFieldGetter extends Lambda implements Function0 {

    public static final QuotedFieldGetter IP_ADDRESS = new QuotedFieldGetter(0);

    public static final QuotedFieldGetter GATEWAY = new QuotedFieldGetter(1);

    public static final QuotedFieldGetter SUBNET_MASK = new QuotedFieldGetter(2);

    public static final QuotedFieldGetter VLAN = new QuotedFieldGetter(3);

    public final int index;

    public QuotedFieldGetter(int i) {
        super(0);
        this.index = i;
    }

    // Returns the selected WAN parameter wrapped in double quotes, ready to embed in a script
    public final String quotedValue() {
        int index = this.index;

        // Any index other than 0, 1 or 2 falls through to the VLAN. Scope is read on every call
        // and must be non-null. A null field still comes out as the text null inside quotes.
        switch (index) {
            case 0: {
                AldeNixParamsModel scope = WanScripts.INSTANCE.scope;
                Intrinsics.checkNotNull(scope);
                return "\"" + scope.ipAddress + "\"";
            }
            case 1: {
                AldeNixParamsModel scope = WanScripts.INSTANCE.scope;
                Intrinsics.checkNotNull(scope);
                return "\"" + scope.ipGateway + "\"";
            }
            case 2: {
                AldeNixParamsModel scope = WanScripts.INSTANCE.scope;
                Intrinsics.checkNotNull(scope);
                return "\"" + scope.subnetMask + "\"";
            }
            default: {
                AldeNixParamsModel scope = WanScripts.INSTANCE.scope;
                Intrinsics.checkNotNull(scope);
                return "\"" + scope.vLan + "\"";
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns the same thing; the index only matters inside quotedValue.
        int index = this.index;

        switch (index) {
            case 0:
                return quotedValue();
            case 1:
                return quotedValue();
            case 2:
                return quotedValue();
            default:
                return quotedValue();
        }
    }
}
