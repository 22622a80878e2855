package alarm.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.f0_2;

import app.auth.AppPreferences;
import common.Resource;
import concurrent.CoroutineUtils;
import factory.ResourceFactory;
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

    public final f0_2 mutableStatus;
    public final f0_2 status;

    public final f0_2 mutableResult;
    public final f0_2 result;

    public final f0_2 mutableTask;
    public final f0_2 task;

    public final f0_2 pendingTask;
    public final f0_2 mutableVlan;
    public final f0_2 vlan;
    public final f0_2 mutableNetwork;
    public final f0_2 network;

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
        mutableStatus = new f0_2();
        status = mutableStatus;
        mutableResult = new f0_2();
        result = mutableResult;
        mutableTask = new f0_2();
        task = mutableTask;
        pendingTask = new f0_2();
        mutableVlan = new f0_2();
        vlan = mutableVlan;
        mutableNetwork = new f0_2();
        network = mutableNetwork;
        new f0_2();
        timeoutMillis = 30000L;

        // Launched in viewModelScope, so this coroutine is cancelled when the ViewModel is
        // cleared.
        CoroutineUtils.launch(
                    ViewModelKt.getViewModelScope(this),
                    null,
                    new ObservePendingTaskCoroutine(this, null),
                    3
                );
    }

    /* ------------------------------------------------------------------ */
    /*  Envio de comandos                                                   */
    /* ------------------------------------------------------------------ */

    public final void sendCommand(String json) {

        // A call made while sending is true is dropped entirely: no loading state is posted and
        // nothing is launched. json may be null, as the retry path in AlarmStateHandler passes.
        if (sending) return;

        int resourceFlag = Resource.companionFlag;
        Resource loading = ResourceFactory.loading();
        // The loading resource is handed to mutableVlan before the coroutine is launched.
        mutableVlan.g(loading);
        CoroutineUtils.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                new SendCommandCoroutine(this, json, null),
                3
        );
    }

}
