package app.state;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class TrackingState {

    /**
     * Shared mutable static. It stays UNKNOW until some caller assigns a tracking type.
     */
    public static TrackingType trackingType = TrackingType.UNKNOW;

    public static final ArrayList<br.com.fenvedor.magictool.data.model.DeviceDataModel> pendingItems = new ArrayList<>();

    public static final LinkedHashMap itemCache = new LinkedHashMap();

    /** The process id of each order (id_vantive) that a push announced; the same map as itemCache. */
    public static final LinkedHashMap processIds = itemCache;
}
