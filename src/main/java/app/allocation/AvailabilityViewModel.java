package app.allocation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

import app.auth.AppPreferences;

import kotlinx.coroutines.BuildersKt;

/**
 * Every mutableX field and its public X field point to the same MutableLiveData instance. A value set through
 * one is seen through the other.
 */
public final class AvailabilityViewModel extends ViewModel {

    public final RemoteRepository api;
    public final AppPreferences scope;
    public final MutableLiveData mutableResult;

    public final MutableLiveData result;
    public final MutableLiveData mutableError;

    public final MutableLiveData error;
    public final MutableLiveData mutableProgress;

    public final MutableLiveData progress;
    public final MutableLiveData mutableMessage;

    public final MutableLiveData message;
    public final MutableLiveData mutableSelection;

    public final MutableLiveData selection;
    public final PythonRemoteSource repository;

    public boolean loading;
    public long timeoutMillis;
    public long retryDelayMillis;
    public String lastQuery;

    public AvailabilityViewModel(
            RemoteRepository api,
            PythonRemoteSource repository,
            AppPreferences scope
    ) {
        super();
        this.repository = repository;
        this.api = api;
        this.scope = scope;

        MutableLiveData result = new MutableLiveData();
        mutableResult = result;
        this.result = result;

        MutableLiveData error = new MutableLiveData();
        mutableError = error;
        this.error = error;

        MutableLiveData loading = new MutableLiveData();
        mutableProgress = loading;
        this.progress = loading;

        MutableLiveData message = new MutableLiveData();
        mutableMessage = message;
        this.message = message;

        MutableLiveData selection = new MutableLiveData();
        mutableSelection = selection;
        this.selection = selection;

        timeoutMillis = 30_000L;
        retryDelayMillis = 5_000L;
        lastQuery = "";

        // Both polling coroutines start during construction in the ViewModelKt.getViewModelScope(this) scope. They run
        // from creation, not from a later call.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new PullingChecklistCoroutine(this, null), 3, null);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new PullingLanbevanCoroutine(this, null), 3, null);
    }

    public final void requestData(String query, boolean force, LanbevanExecuteAction callback) {
        // The delay is read when the call is made. When force is true, 5_000 is passed, and
        // otherwise 30_000, unless the public fields were changed first.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new RequestDataCoroutine(query, this, callback, force ? this.retryDelayMillis : this.timeoutMillis, null), 3, null);
    }
}
