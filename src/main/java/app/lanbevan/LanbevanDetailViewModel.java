/*
 * Holds the state of the Lanbevan detail screen: the TrackingRepository and AppPreferences passed
 * in, a firstLoad flag, and eight MutableLiveData holders exposed as public fields.
 * ActivityActionHandler launches FacilitiesLoader in this model's coroutine scope.
 */
package app.lanbevan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.remote.TrackingRepository;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

public final class LanbevanDetailViewModel extends ViewModel {
    public final TrackingRepository repository;
    public final AppPreferences tracker;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData groupsLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData portLiveData;
    public final MutableLiveData dataLiveData;
    public final MutableLiveData accessLiveData;
    /**
     * Starts true, and nothing in this class changes it.
     */
    public boolean firstLoad = true;

    /**
     * The second parameter is AppPreferences despite its name. Every holder is created without a
     * value, so an observer sees nothing until a value is set.
     */
    public LanbevanDetailViewModel(TrackingRepository trackingRepository, AppPreferences trackingRepository2) {
        this.repository = trackingRepository;
        this.tracker = trackingRepository2;
        TrackingType.Companion companion2 = TrackingType.Companion;
        MutableLiveData coroutines2 = new MutableLiveData();
        this.statusLiveData = coroutines2;
        MutableLiveData vVar = new MutableLiveData();
        this.messageLiveData = vVar;
        new MutableLiveData();
        MutableLiveData cards = new MutableLiveData();
        this.groupsLiveData = cards;
        MutableLiveData prefs = new MutableLiveData();
        this.resultLiveData = prefs;
        new MutableLiveData();
        MutableLiveData tracking = new MutableLiveData();
        this.errorLiveData = tracking;
        Object defaultConfig = AppConfig.DEFAULT;
        MutableLiveData config = new MutableLiveData();
        this.portLiveData = config;
        MutableLiveData order = new MutableLiveData();
        this.dataLiveData = order;
        MutableLiveData devices = new MutableLiveData();
        this.accessLiveData = devices;
    }
}
