/*
 * Maps each TrackingType ordinal to a switch label: VIVO2 to 1, HPSD to 2 and every other constant
 * to the default 0. The NoSuchFieldError guards let the table finish building if either constant
 * is missing at run time.
 */
package app.hgu;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

// Índices usados no switch sobre TrackingType
public abstract class TrackingTypeIndexes {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType;

    static {
        int[] is = new int[TrackingType.values().length];
        try {
            is[TrackingType.VIVO2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrackingType.HPSD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType = is;
    }
}
