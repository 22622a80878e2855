/*
 * Holds the login screens' state as LiveData streams, together with the remote source and the
 * preferences it was built with. Only connectStatus gets a value here; every other stream starts
 * empty until something else sets it.
 */
package app.bookmark;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.resource.Resource;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;

import app.remote.PythonRemoteSource;

public final class LoginHguViewModel extends ViewModel {
    public final MutableLiveData<Resource<OrderByUserModel>> connectResult;
    public final MutableLiveData<AppPreferences> connectStatus;
    public final AppPreferences initialState;
    public final MutableLiveData loadingState;
    public final MutableLiveData messageState;
    public final MutableLiveData modelState;
    public final MutableLiveData speedState;
    public final MutableLiveData<Resource<GetInfoHGUResponseModel>> stepState;
    public final PythonRemoteSource repository;
    public final MutableLiveData wifiState;
    public final MutableLiveData finishState;

    public LoginHguViewModel(PythonRemoteSource repository, AppPreferences initialState1) {
        this.repository = repository;
        this.initialState = initialState1;
        this.connectResult = new MutableLiveData();
        this.stepState = new MutableLiveData<>();
        this.connectStatus = new MutableLiveData<>();
        this.loadingState = new MutableLiveData();
        this.messageState = new MutableLiveData();
        this.speedState = new MutableLiveData();
        this.modelState = new MutableLiveData();
        this.wifiState = new MutableLiveData();
        this.finishState = new MutableLiveData();
        // setValue must be called on the main thread, so the view model has to be constructed
        // there. Observers that subscribe later get this seeded value as soon as they become
        // active.
        connectStatus.setValue(initialState1);
    }

    /** The stored preferences the sign-in reads (the user login, the token, the order). */
    public final AppPreferences getPreferences() {
        // This is always the value passed to the constructor, even if connectStatus is later given
        // a different value.
        return initialState;
    }

    /** The order result when its speed is one of Remote Config's SPEED_INET list. */
    public final MutableLiveData easterEggs = new MutableLiveData();
}
