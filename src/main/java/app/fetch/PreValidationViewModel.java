/*
 * Backs the pre-validation screen with LiveData for checks, HGU services, errors, alerts and
 * finishing. Construction publishes the stored HGU info at once and starts a FetchOrderByUser
 * coroutine. sendLocationInfoHgu later reruns the HGU reading with a new position, at most one
 * reading at a time.
 */
package app.fetch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.auth2.ActivityActionLambda;
import app.remote.PythonRemoteSource;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class PreValidationViewModel extends ViewModel {
    public final MutableLiveData alertLive;
    public final AppPreferences koinScope;
    public final PythonRemoteSource repository;
    public final MutableLiveData<app.resource.Resource<br.com.fenvedor.magictool.data.entity.response.PreValidationCheckServicesResponseModel>> checksLive = new MutableLiveData();
    public final MutableLiveData<GetInfoHGUResponseModel> servicesLive = new MutableLiveData();
    public final MutableLiveData errorLive = new MutableLiveData();
    public final MutableLiveData finishLive = new MutableLiveData();
    public boolean loading;
    public final Lazy<GetInfoHGURequestModel> lazyInit;
    /** The HGU info read for the last position, while it runs. */
    private Job locationJob;

    public PreValidationViewModel(PythonRemoteSource repository, AppPreferences koinScope) {
        ActivityActionLambda activityActionLambda = new ActivityActionLambda(16, this);
        this.alertLive = new MutableLiveData();
        this.lazyInit = LazyKt.lazy(activityActionLambda);
        this.repository = repository;
        this.koinScope = koinScope;
        // setValue is synchronous and must run on the main thread, so the ViewModel has to be
        // created there. Observers then get the stored info before any coroutine work begins.
        this.servicesLive.setValue(koinScope.getHguInfo());
        // Launched in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchOrderByUser(this, null));
    }

    /**
     * A new position of the phone: the HGU info is read again with it. Positions that come while
     * a reading runs are skipped.
     */
    public final void sendLocationInfoHgu(String longitude, String latitude) {
        // A finished or cancelled job is no longer active, so the next position starts a new
        // reading; only a null or inactive job lets the call through.
        if (this.locationJob != null && this.locationJob.isActive()) {
            return;
        }
        this.locationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendLocationInfoHgu(this, longitude, latitude, null));
    }
}
