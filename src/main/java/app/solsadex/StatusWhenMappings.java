/*
 * Builds once, when the class loads, a lookup from each card status's ordinal to a branch number
 * from 1 to 5, so a switch on status reads this table rather than the raw ordinal.
 */
package app.solsadex;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;

// Maps each Status ordinal to its branch index in a switch over statuses
public abstract class StatusWhenMappings {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$CardWifiCertification$Status;

    static {
        // A status with no entry below, or one that is missing at run time and caught as
        // NoSuchFieldError, keeps the value 0; for example, FAILED's slot reads 3.
        int[] mapping = new int[CardWifiCertification.Status.values().length];
        try {
            mapping[CardWifiCertification.Status.STOPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Status.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Status.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Status.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Status.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$CardWifiCertification$Status = mapping;
    }
}
