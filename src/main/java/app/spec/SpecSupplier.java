/*
 * Supplies a JSONSpecification lazily as a Kotlin Function0: invoke calls getSpecification, which
 * looks up the "IPS" specification through ServiceState2. The three shared instances differ only
 * in kind, and every kind performs the same lookup.
 */
package app.spec;

import app.order.ServiceState2;

import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpecSupplier extends Lambda implements Function0 {

    /**
     * The constructor is public, so more instances can be made, and any kind above 1 takes the
     * default branch.
     */
    public static final SpecSupplier SPEC_A = new SpecSupplier(0);
    public static final SpecSupplier SPEC_B = new SpecSupplier(1);
    public static final SpecSupplier SPEC_C = new SpecSupplier(2);

    public final int kind;

    public SpecSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    public final JSONSpecification getSpecification() {
        switch (this.kind) {
            case 0:
                return ServiceState2.findSpecification("IPS");
            case 1:
                return ServiceState2.findSpecification("IPS");
            default:
                return ServiceState2.findSpecification("IPS");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getSpecification();
            case 1:
                return getSpecification();
            default:
                return getSpecification();
        }
    }
}
