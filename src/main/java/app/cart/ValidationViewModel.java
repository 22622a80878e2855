/*
 * Holds the remote source and preferences passed in by its creator, and exposes two LiveData
 * streams for result and status. Each public read field refers to the same object as its mutable
 * twin, so a value set on mutableResult or mutableStatus reaches observers of result or status.
 */
package app.cart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

public final class ValidationViewModel extends ViewModel {

    public final PythonRemoteSource repository;

    public final AppPreferences store;

    public final MutableLiveData<Object> mutableResult;

    public final MutableLiveData<Object> result;

    public final MutableLiveData<Object> mutableStatus;

    public final MutableLiveData<Object> status;

    public ValidationViewModel(PythonRemoteSource repository, AppPreferences preferences) {
        this.repository = repository;
        this.store = preferences;
        MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
        this.mutableResult = resultLiveData;
        this.result = resultLiveData;
        MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
        this.mutableStatus = statusLiveData;
        this.status = statusLiveData;
    }
}
