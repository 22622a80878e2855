/*
 * Holds the setup-phone screen's state in three LiveData holders and starts phone-info loading.
 * refresh launches PhoneInfoPoller in viewModelScope, so the work is cancelled when the view model
 * is cleared, and keeps its Job in loadJob. The screen's click listener and state handler cancel
 * loadJob after posting an empty resource to phoneInfoState. The state handler fills hguInfoState
 * from the AppPreferences passed in here.
 */
package app.setupphone;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;

import app.remote.PythonRemoteSource;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel;
import app.resource.Resource;

public final class SetupPhoneViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final AppPreferences dataSource;
    public final MutableLiveData<Resource<GetInfoHGUResponseModel>> hguInfoState = new MutableLiveData();
    public final MutableLiveData<Resource<GetInfoHGURequestModel>> hguRequestState;
    public final MutableLiveData<Resource<GetPhoneInfoResponseModel>> phoneInfoState;
    /**
     * Null until refresh first runs, which is why callers check it before cancelling.
     */
    public Job loadJob;
    public boolean shouldLoad = true;
    public GetPhoneInfoRequestModel phoneInfoRequest;

    public SetupPhoneViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = pythonRemoteSource;
        this.dataSource = appPreferences;
        this.hguRequestState = new MutableLiveData();
        this.phoneInfoState = new MutableLiveData();
    }

    public final void refresh() {
        // Each call replaces loadJob with the newly launched job.
        this.loadJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhoneInfoPoller(this, null));
    }
}
