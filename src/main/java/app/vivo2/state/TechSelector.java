/*
 * Zero-argument functions over the router data held in RouterSession.evbeTor, shared as five
 * static instances. Index 0 returns the GPON entry of its tech model, index 2 returns the PRAPS
 * entry, and every other index returns the whole evbeTor object.
 */
package app.vivo2.state;

import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.TechModel;

import kotlin.jvm.functions.Function0;

import app.lp.RouterSession;

import kotlin.jvm.internal.Lambda;

/**
 * Each shared instance reads RouterSession.evbeTor when invoked, so the result follows the
 * session at call time and not at construction.
 */
public final class TechSelector extends Lambda implements Function0 {
    public static final TechSelector gponSource = new TechSelector(0);
    public static final TechSelector routerSource = new TechSelector(1);
    public static final TechSelector prapsSource = new TechSelector(2);
    /**
     * routerSource, routerSourceAlt and routerSourceDefault give identical results; they differ
     * only in their index.
     */
    public static final TechSelector routerSourceAlt = new TechSelector(3);
    public static final TechSelector routerSourceDefault = new TechSelector(4);
    public final int index;

    public TechSelector(int i) {
        super(0);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null evbeTor or a null tech model gives null for indexes 0 and 2. The whole-object
        // branches also return null while evbeTor is null, so invoke can return null for every
        // index.
        int pin = this.index;
        EvbeTorDataModel router;
        switch (pin) {
            case 0:
                router = RouterSession.evbeTor;
                if (router == null) {
                    return null;
                }
                TechModel gponTech = router.getTech();
                if (gponTech == null) {
                    return null;
                }
                return gponTech.getGpon();

            case 1:
                return RouterSession.evbeTor;

            case 2:
                router = RouterSession.evbeTor;
                if (router == null) {
                    return null;
                }
                TechModel prapsTech = router.getTech();
                if (prapsTech == null) {
                    return null;
                }
                return prapsTech.getPraps();

            case 3:
                return RouterSession.evbeTor;

            case 4:
                return RouterSession.evbeTor;

            default:
                return RouterSession.evbeTor;
        }
    }
}
