package alarm.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.resource.Resource;
import kotlinx.coroutines.BuildersKt;
import app.resource.Resource;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

/**
 * Holds the alarm screen's state. Each read-only field refers to the same instance as its mutable
 * partner, so both names always reach one object.
 */
public final class AlarmViewModel extends ViewModel {

    public boolean sending;
    public final RemoteRepository repository;
    public final AppPreferences logger;
    public final PythonRemoteSource settings;

    public final MutableLiveData mutableStatus;
    public final MutableLiveData status;

    public final MutableLiveData mutableResult;
    public final MutableLiveData result;

    public final MutableLiveData mutableTask;
    public final MutableLiveData task;

    public final MutableLiveData pendingTask;
    public final MutableLiveData mutableVlan;
    public final MutableLiveData vlan;
    public final MutableLiveData mutableNetwork;
    public final MutableLiveData network;

    /**
     * Defaults to 30000 ms, i.e. 30 seconds.
     */
    public long timeoutMillis;

    public AlarmViewModel(RemoteRepository repository,
                           PythonRemoteSource settings,
                           AppPreferences logger) {
        this.repository = repository;
        this.logger     = logger;
        this.settings   = settings;
        mutableStatus = new MutableLiveData();
        status = mutableStatus;
        mutableResult = new MutableLiveData();
        result = mutableResult;
        mutableTask = new MutableLiveData();
        task = mutableTask;
        pendingTask = new MutableLiveData();
        mutableVlan = new MutableLiveData();
        vlan = mutableVlan;
        mutableNetwork = new MutableLiveData();
        network = mutableNetwork;
        new MutableLiveData();
        timeoutMillis = 30000L;

        // Launched in viewModelScope, so this coroutine is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new ObservePendingTaskCoroutine(this, null), 3, null);
    }

    /* ------------------------------------------------------------------ */
    /*  Envio de comandos                                                   */
    /* ------------------------------------------------------------------ */

    public final void sendCommand(String json) {

        // A call made while sending is true is dropped entirely: no loading state is posted and
        // nothing is launched. json may be null, as the retry path in AlarmStateHandler passes.
        if (sending) return;

        int resourceFlag = Resource.companionFlag;
        Resource loading = Resource.loading();
        // The loading resource is handed to mutableVlan before the coroutine is launched.
        mutableVlan.g(loading);
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new SendCommandCoroutine(this, json, null), 3, null);
    }

}
