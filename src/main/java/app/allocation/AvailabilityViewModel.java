package app.allocation;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

import app.auth.AppPreferences;

import app.coroutines.CoroutineUtils;

/**
 * Every mutableX field and its public X field point to the same f0_2 instance. A value set through
 * one is seen through the other.
 */
public final class AvailabilityViewModel extends e1_2 {

    public final RemoteRepository api;
    public final AppPreferences scope;
    public final f0_2 mutableResult;

    public final f0_2 result;
    public final f0_2 mutableError;

    public final f0_2 error;
    public final f0_2 mutableProgress;

    public final f0_2 progress;
    public final f0_2 mutableMessage;

    public final f0_2 message;
    public final f0_2 mutableSelection;

    public final f0_2 selection;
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

        f0_2 result = new f0_2();
        mutableResult = result;
        this.result = result;

        f0_2 error = new f0_2();
        mutableError = error;
        this.error = error;

        f0_2 loading = new f0_2();
        mutableProgress = loading;
        this.progress = loading;

        f0_2 message = new f0_2();
        mutableMessage = message;
        this.message = message;

        f0_2 selection = new f0_2();
        mutableSelection = selection;
        this.selection = selection;

        timeoutMillis = 30_000L;
        retryDelayMillis = 5_000L;
        lastQuery = "";

        // Both polling coroutines start during construction in the y0_2.f(this) scope. They run
        // from creation, not from a later call.
        CoroutineUtils.launch(y0_2.f(this), null, new PullingChecklistCoroutine(this, null), 3);
        CoroutineUtils.launch(y0_2.f(this), null, new PullingLanbevanCoroutine(this, null), 3);
    }

    public final void requestData(String query, boolean force, LanbevanExecuteAction callback) {
        // The delay is read when the call is made. When force is true, 5_000 is passed, and
        // otherwise 30_000, unless the public fields were changed first.
        CoroutineUtils.launch(y0_2.f(this), null, new RequestDataCoroutine(query, this, callback, force ? this.retryDelayMillis : this.timeoutMillis, null), 3);
    }
}
