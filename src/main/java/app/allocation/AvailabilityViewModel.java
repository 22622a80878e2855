/*
 * Holds the state behind an availability screen: five LiveData channels (result, error, progress,
 * message, selection), a RemoteRepository, a PythonRemoteSource and AppPreferences. Construction
 * launches two polling coroutines, and each requestData call launches another. All of them run in
 * the ViewModel's own coroutine scope and get this instance, so they can reach its fields and
 * channels.
 */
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
    public final MutableLiveData<Object> mutableResult;

    public final MutableLiveData<Object> result;
    public final MutableLiveData<Object> mutableError;

    public final MutableLiveData<Object> error;
    public final MutableLiveData<Object> mutableProgress;

    public final MutableLiveData<Object> progress;
    public final MutableLiveData<Object> mutableMessage;

    public final MutableLiveData<Object> message;
    public final MutableLiveData<Object> mutableSelection;

    public final MutableLiveData<Object> selection;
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

        MutableLiveData<Object> result = new MutableLiveData<>();
        mutableResult = result;
        this.result = result;

        MutableLiveData<Object> error = new MutableLiveData<>();
        mutableError = error;
        this.error = error;

        // This local is the progress LiveData; inside the constructor it hides the boolean field
        // loading, which stays at its default false here.
        MutableLiveData<Object> loading = new MutableLiveData<>();
        mutableProgress = loading;
        this.progress = loading;

        MutableLiveData<Object> message = new MutableLiveData<>();
        mutableMessage = message;
        this.message = message;

        MutableLiveData<Object> selection = new MutableLiveData<>();
        mutableSelection = selection;
        this.selection = selection;

        timeoutMillis = 30_000L;
        retryDelayMillis = 5_000L;
        lastQuery = "";

        // Both polling coroutines start during construction in the ViewModelKt.getViewModelScope(this) scope. They run
        // from creation, not from a later call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PullingChecklistCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PullingLanbevanCoroutine(this));
    }

    /**
     * force chooses the delay handed to the coroutine: true gives retryDelayMillis (5 000 ms after
     * construction) and false gives timeoutMillis (30 000 ms). Each call launches a new coroutine
     * in viewModelScope, nothing here cancels an earlier one, and all of them end when the
     * ViewModel is cleared.
     */
    public final void requestData(String query, boolean force, LanbevanExecuteAction callback) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestDataCoroutine(query, this, callback, force ? this.retryDelayMillis : this.timeoutMillis));
    }
}
