/*
 * Holds LiveData for the alarm screen and starts background work for it. Construction hands the
 * instance to launchPullingInterval. sendCommand posts a loading Resource to the VLAN stream
 * before handing off to launchTaskPolling. Each read-only field is the same object as its mutable
 * twin, so values posted through one are seen through the other.
 */
package alarm.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import app.resource.Resource;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

public final class AlarmViewModel extends ViewModel {

    public boolean sending;
    public final RemoteRepository repository;
    public final AppPreferences logger;
    public final PythonRemoteSource settings;

    public final MutableLiveData<OrderByUserModel> mutableStatus;
    public final MutableLiveData<OrderByUserModel> status;

    public final MutableLiveData<Resource> mutableResult;
    public final MutableLiveData<Resource> result;

    public final MutableLiveData<Resource> mutableTask;
    public final MutableLiveData<Resource> task;

    public final MutableLiveData<Resource> pendingTask;
    public final MutableLiveData<Resource> mutableVlan;
    public final MutableLiveData<Resource> vlan;
    public final MutableLiveData<String> mutableNetwork;
    public final MutableLiveData<String> network;

    public long timeoutMillis;

    public AlarmViewModel(RemoteRepository repository,
                           PythonRemoteSource settings,
                           AppPreferences logger) {
        this.repository = repository;
        this.logger     = logger;
        this.settings   = settings;
        mutableStatus = new MutableLiveData<>();
        status = mutableStatus;
        mutableResult = new MutableLiveData<>();
        result = mutableResult;
        mutableTask = new MutableLiveData<>();
        task = mutableTask;
        pendingTask = new MutableLiveData<>();
        mutableVlan = new MutableLiveData<>();
        vlan = mutableVlan;
        mutableNetwork = new MutableLiveData<>();
        network = mutableNetwork;
        new MutableLiveData<>();
        timeoutMillis = 30000L;

        // Polling starts inside the constructor, after every field above is set. Moving this line
        // earlier would hand a partly built object to the coroutine.
        PullingIntervalCoroutineKt.launchPullingInterval(this);
    }

    /* ------------------------------------------------------------------ */
    /*  Envio de comandos                                                   */
    /* ------------------------------------------------------------------ */

    public final void sendCommand(String json) {

        // A call while sending is true is dropped silently, with no loading update and no polling.
        // This method never sets the flag itself.
        if (sending) return;

        Resource loading = Resource.loading();
        // setValue needs the main thread. Observers of vlan see the loading state before polling
        // starts.
        mutableVlan.setValue(loading);
        TaskPollingCoroutineKt.launchTaskPolling(this, json);
    }

}
