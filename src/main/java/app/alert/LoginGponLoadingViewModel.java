package app.alert;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;


/**
 * Starts its initial load as soon as it is built. Observers that attach later see only the latest
 * value of each LiveData field.
 */
public final class LoginGponLoadingViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final AppPreferences session;
    public final MutableLiveData<Object> loadingState;
    public final MutableLiveData<Object> resultData;
    public final MutableLiveData<Object> result;
    public final MutableLiveData<Object> errorData;
    public final MutableLiveData<Object> error;
    public final MutableLiveData<Object> navigationData;
    public final MutableLiveData<Object> navigation;
    public final MutableLiveData<kotlin.Pair<String, String>> pendingAction;

    public LoginGponLoadingViewModel(PythonRemoteSource sapRepository, AppPreferences appPreferences) {
        this.repository = sapRepository;
        this.session = appPreferences;
        this.loadingState = new MutableLiveData<>();
        // Created and immediately discarded
        new MutableLiveData<>();
        this.resultData = new MutableLiveData<>();
        this.result = resultData;
        this.errorData = new MutableLiveData<>();
        this.error = errorData;
        this.navigationData = new MutableLiveData<>();
        this.navigation = navigationData;
        this.pendingAction = new MutableLiveData<>();
        // Every field must be assigned before this line because the job receives this. The job
        // runs in viewModelScope and is cancelled when the view model is cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new LoadLanbevanJob(this), 3, null);
    }
}
