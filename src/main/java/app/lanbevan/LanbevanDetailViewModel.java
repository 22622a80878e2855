package app.lanbevan;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import app.auth.AppPreferences;
import app.remote.TrackingRepository;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

/**
 * Holds the repository, the preferences and one LiveData per piece of screen state.
 * FacilitiesLoader is launched against this model by ActivityActionHandler.
 */
public final class LanbevanDetailViewModel extends e1_2 {
    public final TrackingRepository repository;
    public final AppPreferences tracker;
    public final f0_2 statusLiveData;
    public final f0_2 messageLiveData;
    public final f0_2 groupsLiveData;
    public final f0_2 resultLiveData;
    public final f0_2 errorLiveData;
    public final f0_2 portLiveData;
    public final f0_2 dataLiveData;
    public final f0_2 accessLiveData;
    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean firstLoad = true;

    public LanbevanDetailViewModel(TrackingRepository trackingRepository, AppPreferences trackingRepository2) {
        this.repository = trackingRepository;
        // The AppPreferences argument is kept as tracker.
        this.tracker = trackingRepository2;
        TrackingType.Companion companion2 = TrackingType.Companion;
        f0_2 coroutines2 = new f0_2();
        this.statusLiveData = coroutines2;
        f0_2 vVar = new f0_2();
        this.messageLiveData = vVar;
        new f0_2();
        f0_2 cards = new f0_2();
        this.groupsLiveData = cards;
        f0_2 prefs = new f0_2();
        this.resultLiveData = prefs;
        new f0_2();
        f0_2 tracking = new f0_2();
        this.errorLiveData = tracking;
        Object defaultConfig = AppConfig.DEFAULT;
        f0_2 config = new f0_2();
        this.portLiveData = config;
        f0_2 order = new f0_2();
        this.dataLiveData = order;
        f0_2 devices = new f0_2();
        this.accessLiveData = devices;
    }
}
