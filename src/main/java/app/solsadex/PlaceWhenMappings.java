/*
 * Builds once, when the class loads, a lookup from each room type's ordinal to a branch number
 * from 1 to 5, which a switch reads instead of the ordinal itself.
 */
package app.solsadex;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;

// Maps each Place ordinal to its branch index in a switch over places
public abstract class PlaceWhenMappings {
    public static final int[] $SwitchMap$br$com$vivo$magictool$data$entity$request$CardWifiCertification$Place;

    static {
        // Sized to the number of Place values; any slot not set below stays 0, which matches no
        // numbered branch. A constant missing at run time raises NoSuchFieldError, which is
        // caught, and its slot also stays 0. For example, KITCHEN's slot reads 3.
        int[] mapping = new int[CardWifiCertification.Place.values().length];
        try {
            mapping[CardWifiCertification.Place.BEDROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Place.BATHROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Place.KITCHEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Place.EXTERNAL_AREA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardWifiCertification.Place.LIVING_ROOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$vivo$magictool$data$entity$request$CardWifiCertification$Place = mapping;
    }
}
