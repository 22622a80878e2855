/*
 * Holds the result, state and error LiveData for a tracking screen. It sends tracking requests
 * through TrackingRepository in the ViewModel's coroutine scope.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;

import kotlinx.coroutines.BuildersKt;
import app.remote.TrackingRepository;
import kotlin.text.StringsKt;

public final class TrackingViewModel extends ViewModel {
    public final TrackingRepository repository;
    /**
     * Starts as UNKNOW; it is public and non-final.
     */
    public TrackingType trackingType;
    public final MutableLiveData<Object> resultLiveData;
    public final MutableLiveData<Object> stateLiveData;
    public final MutableLiveData<Object> errorLiveData;

    /** For screens that build it with the default factory: the repository comes from Koin. */
    public TrackingViewModel() {
        this(org.koin.java.KoinJavaComponent.<TrackingRepository>get(TrackingRepository.class));
    }

    public TrackingViewModel(TrackingRepository trackingRepository) {
        this.repository = trackingRepository;
        this.trackingType = TrackingType.UNKNOW;
        this.resultLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    /**
     * Null, empty or whitespace-only input posts the error text synchronously with setValue, which
     * must run on the main thread. Nothing is launched in that case.
     */
    public final void sendTracking(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            this.errorLiveData.setValue("Error inesperado");
            return;
        }
        // Runs TrackingSendCoroutine in viewModelScope, so the work is cancelled when the
        // ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrackingSendCoroutine(this, str, null));
    }
}
