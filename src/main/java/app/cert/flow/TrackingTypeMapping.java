/*
 * Builds a table from TrackingType ordinal to a case number once at class initialization. VIVO2
 * maps to 1 and every other constant to 0.
 */
package app.cert.flow;

import app.state.CertStepType;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

public abstract class TrackingTypeMapping {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType;

    static {
        int[] mapping = new int[TrackingType.values().length];
        try {
            // ordinal() is read at runtime, so reordering TrackingType keeps this entry right. A
            // missing VIVO2 constant raises NoSuchFieldError, which is caught and leaves the table
            // all zeros.
            mapping[TrackingType.VIVO2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$TrackingType = mapping;
        int[] setupModeMapping = new int[CertStepType.values().length];
        try {
            setupModeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setupModeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
