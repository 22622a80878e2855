/*
 * Maps each TrackingType ordinal to a switch label, with the labels swapped from
 * TrackingTypeIndexes: HPSD to 1, VIVO2 to 2 and all others to 0. Each guard skips a constant that
 * is missing at run time.
 */
package app.hgu;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

// Índices usados no switch sobre TrackingType
public abstract class TrackingTypeOrdinals {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType;

    static {
        int[] is = new int[TrackingType.values().length];
        try {
            is[TrackingType.HPSD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrackingType.VIVO2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType = is;
    }
}
