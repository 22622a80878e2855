/*
 * View model for the Lanbevan main screen. It keeps a TrackingRepository and a PythonRemoteSource,
 * exposes seven MutableLiveData holders, and runs its work in its own coroutine scope.
 * Construction launches LanbevanReasonsLoader, and loadItems launches LanbevanRequestBuilder for
 * each request. The access designator is the user login read from AppPreferences.
 */
package app.lanbevan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import java.util.List;

public final class LanbevanViewModel extends ViewModel {
    /**
     * Not assigned in this class, so it starts as null.
     */
    public List cachedItems;
    public final TrackingRepository repository;
    public final PythonRemoteSource api;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData detailsLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData portLiveData;
    public final MutableLiveData dataLiveData;
    public final MutableLiveData accessLiveData;
    public final String accessDesignator;

    /**
     * The AppPreferences argument is used only to read the login. Every holder starts with no
     * value.
     */
    public LanbevanViewModel(TrackingRepository trackingRepository, PythonRemoteSource pythonRemoteSource, AppPreferences trackingRepository2) {
        this.repository = trackingRepository;
        this.api = pythonRemoteSource;
        TrackingType.Companion companion2 = TrackingType.Companion;
        new MutableLiveData();
        MutableLiveData coroutines2 = new MutableLiveData();
        this.loadingLiveData = coroutines2;
        new MutableLiveData();
        MutableLiveData cards = new MutableLiveData();
        this.detailsLiveData = cards;
        new MutableLiveData();
        new MutableLiveData();
        Object defaultConfig = AppConfig.DEFAULT;
        new MutableLiveData();
        new MutableLiveData();
        MutableLiveData prefs = new MutableLiveData();
        this.errorLiveData = prefs;
        MutableLiveData tracking = new MutableLiveData();
        this.resultLiveData = tracking;
        MutableLiveData config = new MutableLiveData();
        this.portLiveData = config;
        MutableLiveData data = new MutableLiveData();
        this.dataLiveData = data;
        MutableLiveData access = new MutableLiveData();
        this.accessLiveData = access;
        // LanbevanReasonsLoader is launched as soon as the model is built. accessDesignator is
        // assigned only after this call.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanbevanReasonsLoader(this, null));
        this.accessDesignator = trackingRepository2.getUserLogin();
    }

    /**
     * Each call launches a new LanbevanRequestBuilder with the list, this model and the string;
     * calls are not serialized here.
     */
    public final void loadItems(String str, List list) {
        // The job runs in viewModelScope, so pending loads are cancelled when the model is
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanbevanRequestBuilder(list, this, str, null));
    }
}
