package app.lanbevan;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import java.util.List;

/**
 * Each LiveData field carries one kind of screen state; cachedItems starts null.
 */
public final class LanbevanViewModel extends e1_2 {
    public List cachedItems;
    public final TrackingRepository repository;
    public final PythonRemoteSource api;
    public final f0_2 loadingLiveData;
    public final f0_2 detailsLiveData;
    public final f0_2 errorLiveData;
    public final f0_2 resultLiveData;
    public final f0_2 portLiveData;
    public final f0_2 dataLiveData;
    public final f0_2 accessLiveData;
    public final String accessDesignator;

    public LanbevanViewModel(TrackingRepository trackingRepository, PythonRemoteSource pythonRemoteSource, AppPreferences trackingRepository2) {
        this.repository = trackingRepository;
        this.api = pythonRemoteSource;
        TrackingType.Companion companion2 = TrackingType.Companion;
        new f0_2();
        f0_2 coroutines2 = new f0_2();
        this.loadingLiveData = coroutines2;
        new f0_2();
        f0_2 cards = new f0_2();
        this.detailsLiveData = cards;
        new f0_2();
        new f0_2();
        Object defaultConfig = AppConfig.DEFAULT;
        new f0_2();
        new f0_2();
        f0_2 prefs = new f0_2();
        this.errorLiveData = prefs;
        f0_2 tracking = new f0_2();
        this.resultLiveData = tracking;
        f0_2 config = new f0_2();
        this.portLiveData = config;
        f0_2 data = new f0_2();
        this.dataLiveData = data;
        f0_2 access = new f0_2();
        this.accessLiveData = access;
        // LanbevanReasonsLoader is launched as soon as the model is built. accessDesignator is
        // assigned only after this call.
        zb.b_2.H(y0_2.f(this), null, new LanbevanReasonsLoader(this, null), 3);
        // The designator is the user login from AppPreferences, not a value read from an order.
        this.accessDesignator = trackingRepository2.getUserLogin();
    }

    /**
     * Each call launches a new LanbevanRequestBuilder with the list, this model and the string;
     * calls are not serialized here.
     */
    public final void loadItems(String str, List list) {
        zb.b_2.H(y0_2.f(this), null, new LanbevanRequestBuilder(list, this, str, null), 3);
    }
}
