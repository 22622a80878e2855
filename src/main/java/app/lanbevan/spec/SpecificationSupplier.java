/*
 * Lazy lookup of one named section of the specifications held by ServiceState2. Each constant
 * fixes a section through its index, and invoke runs findSpecification again on every call with
 * nothing cached. Results therefore reflect whatever ServiceState2 holds at the moment of the
 * call.
 */
package app.lanbevan.spec;

import app.order.ServiceState2;

import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/** Lazy supplier returning one of the JSONSpecifications by section name. */
public final class SpecificationSupplier extends Lambda<JSONSpecification> implements Function0<JSONSpecification> {
    public static final SpecificationSupplier ACCESS_SPEC          = new SpecificationSupplier(0);
    public static final SpecificationSupplier CLIENT_EQUIPMENT_SPEC = new SpecificationSupplier(1);
    public static final SpecificationSupplier CLIENT_EQUIPMENT_ALT_SPEC = new SpecificationSupplier(2);
    public static final SpecificationSupplier DATA_SPEC            = new SpecificationSupplier(3);
    public static final SpecificationSupplier ERB_ACCESS_SPEC      = new SpecificationSupplier(4);
    public static final SpecificationSupplier ERB_UPGRADE_SPEC     = new SpecificationSupplier(5);
    public static final SpecificationSupplier GENERAL_SPEC         = new SpecificationSupplier(6);
    public static final SpecificationSupplier IPS_SPEC             = new SpecificationSupplier(7);
    public static final SpecificationSupplier OUTSIDE_PLANT_SPEC   = new SpecificationSupplier(8);
    /**
     * Indexes 0 to 7 name specific sections. Any other value, including 8, falls through to the
     * PLANTA EXTERNA lookup.
     */
    public final int index;

    /**
     * A new instance with an index outside 0 to 8 behaves like OUTSIDE_PLANT_SPEC.
     */
    public SpecificationSupplier(int index) {
        super(0);
        this.index = index;
    }

    /**
     * Indexes 1 and 2 query the same section name, so CLIENT_EQUIPMENT_SPEC and
     * CLIENT_EQUIPMENT_ALT_SPEC return the same result.
     */
    public final JSONSpecification getSpecification() {
        switch (this.index) {
            case 0:
                return ServiceState2.findSpecification("ACESSO");
            case 1:
                return ServiceState2.findSpecification("EQUIPAMENTO CLIENTE");
            case 2:
                return ServiceState2.findSpecification("EQUIPAMENTO CLIENTE");
            case 3:
                return ServiceState2.findSpecification("DADOS");
            case 4:
                return ServiceState2.findSpecification("ERB.ACESSO");
            case 5:
                return ServiceState2.findSpecification("ERB.ACESSO.UPGRADE");
            case 6:
                return ServiceState2.findSpecification("GERAL");
            case 7:
                return ServiceState2.findSpecification("IPS");
            default:
                return ServiceState2.findSpecification("PLANTA EXTERNA");
        }
    }

    /**
     * Every branch delegates to getSpecification, so invoke and getSpecification always give the
     * same answer for a given index.
     */
    @Override
    public final JSONSpecification invoke() {
        switch (this.index) {
            case 0:
                return getSpecification();
            case 1:
                return getSpecification();
            case 2:
                return getSpecification();
            case 3:
                return getSpecification();
            case 4:
                return getSpecification();
            case 5:
                return getSpecification();
            case 6:
                return getSpecification();
            case 7:
                return getSpecification();
            default:
                return getSpecification();
        }
    }
}
