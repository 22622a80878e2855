/*
 * Two-argument callbacks that log an analytics event and then write one field of a room
 * certification card. Action 0 takes the card and a String and stores it as the floor through
 * setAndar. Any other action takes the card and a List and stores it as the installed devices. The
 * shared static instances are built once, so every caller that uses the same action gets the same
 * object.
 */
package app.solsadex;

import java.util.List;

import app.analytics.Analytics;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CertificationFieldSetter extends Lambda implements Function2 {

    public static final CertificationFieldSetter FLOOR_SETTER = new CertificationFieldSetter(0);

    public static final CertificationFieldSetter DEVICES_SETTER = new CertificationFieldSetter(1);
    /** The room card's floor and devices setters, under the names the heat-map screen hands to its adapter. */
    public static final CertificationFieldSetter ON_ITEM_CLICK = FLOOR_SETTER;
    public static final CertificationFieldSetter ON_RETRY_CLICK = DEVICES_SETTER;
    /**
     * Selects the branch in invoke: 0 writes the floor, and every other value writes the devices
     * list.
     */
    public final int action;

    public CertificationFieldSetter(int action) {
        super(2);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                CardWifiCertification item = (CardWifiCertification) obj;
                String value = (String) obj2;
                // Both arguments must be non-null; a null card or value throws here, before the
                // event is logged or the card is changed.
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(value, "value");
                Analytics.getInstance().client.logEvent(null, "house_certification_floor_item", null, false);
                item.setAndar(value);
                return unit;
            default:
                CardWifiCertification item2 = (CardWifiCertification) obj;
                List value2 = (List) obj2;
                Intrinsics.checkNotNullParameter(item2, "item");
                Intrinsics.checkNotNullParameter(value2, "value");
                Analytics.getInstance().client.logEvent(null, "house_certification_set_type_item", null, false);
                item2.setDevices_installed(value2);
                return unit;
        }
    }
}
