package app.lanbevan;

import app.order.ServiceState2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class IpSpecificationSupplier extends Lambda implements Function0 {
    public static final IpSpecificationSupplier EMPTY = new IpSpecificationSupplier(0);
    public static final IpSpecificationSupplier IPS_SPEC = new IpSpecificationSupplier(1);
    public final int index;

    public IpSpecificationSupplier(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns kotlin.Unit.INSTANCE with no lookup. Any other index looks up the "IPS" section on
        // every call.
        return this.index != 0 ? ServiceState2.findSpecification("IPS") : kotlin.Unit.INSTANCE;
    }
}
