/*
 * A view model that holds a repository and preferences plus three LiveData holders. Each holder is
 * reachable under two field names that refer to the same object, so a value set through stateData
 * reaches observers of currentState.
 */
package app.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.remote.RemoteRepository;

public final class SetupViewModel extends ViewModel {

    public final RemoteRepository repository;
    public final AppPreferences prefs;

    public final MutableLiveData<Object> stateData;
    public final MutableLiveData<Object> currentState;

    public final MutableLiveData<Object> selectionData;
    public final MutableLiveData<Object> selectionAlias;

    public final MutableLiveData<Object> modelData;
    public final MutableLiveData<Object> modelAlias;

    public SetupViewModel(RemoteRepository repository, AppPreferences prefs) {
        super();

        this.repository = repository;
        this.prefs = prefs;
        new MutableLiveData<>();
        this.stateData = new MutableLiveData<>();
        // currentState is the same instance as stateData, not a copy, and likewise selectionAlias
        // with selectionData and modelAlias with modelData.
        this.currentState = this.stateData;
        this.selectionData = new MutableLiveData<>();
        this.selectionAlias = this.selectionData;
        this.modelData = new MutableLiveData<>();
        this.modelAlias = this.modelData;
    }
}
