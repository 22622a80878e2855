/*
 * Publishes the stored user in itemsLiveData and starts a VersionFetchAction in the view-model
 * scope while the view model is being built, so clearing the view model cancels that fetch.
 * detailsLiveData and errorLiveData start with no value.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

public final class DetailsViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final MutableLiveData itemsLiveData;
    public final MutableLiveData detailsLiveData;
    public final MutableLiveData errorLiveData;

    public DetailsViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = pythonRemoteSource;
        this.itemsLiveData = new MutableLiveData();
        this.detailsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        // ActivityHolder reads this value back as the user model to decide whether a patch-only
        // beta is offered to testers, so it must be set before any database update arrives.
        this.itemsLiveData.setValue(appPreferences.getKeyCloakUser());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VersionFetchAction(this).execute(continuation));
    }
}
