/*
 * View model for the GPON login loading screen. It starts loading as soon as it is constructed and
 * exposes its state through LiveData fields.
 */
package app.alert;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;


public final class LoginGponLoadingViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final AppPreferences session;
    public final MutableLiveData loadingState;
    public final MutableLiveData resultData;
    public final MutableLiveData result;
    public final MutableLiveData errorData;
    public final MutableLiveData error;
    public final MutableLiveData navigationData;
    public final MutableLiveData navigation;
    public final MutableLiveData<kotlin.Pair<String, String>> pendingAction;

    public LoginGponLoadingViewModel(PythonRemoteSource sapRepository, AppPreferences appPreferences) {
        this.repository = sapRepository;
        this.session = appPreferences;
        this.loadingState = new MutableLiveData();
        // Created and immediately discarded
        new MutableLiveData();
        this.resultData = new MutableLiveData();
        // result, error and navigation are the same objects as resultData, errorData and
        // navigationData, so a value posted to one is seen by observers of the other.
        this.result = resultData;
        this.errorData = new MutableLiveData();
        this.error = errorData;
        this.navigationData = new MutableLiveData();
        this.navigation = navigationData;
        this.pendingAction = new MutableLiveData();
        // The launch comes last because viewModelScope dispatches on Dispatchers.Main.immediate,
        // so the job may start inside the constructor. Every field must already be assigned before
        // the job receives this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLanbevanJob(this));
    }
}
