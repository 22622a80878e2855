/*
 * Holds the remote repository, the preferences and three LiveData holders for message, status and
 * queue. Each holder is exposed under two field names that refer to the same MutableLiveData
 * instance, so a value set through one is seen through the other.
 */
package app.allocation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.RemoteRepository;

public final class LanbevanCompleteViewModel extends ViewModel {
    public final MutableLiveData<Object> messageLiveData;
    public final MutableLiveData<Object> statusLiveData;
    public final RemoteRepository repository;
    public final AppPreferences config;
    public final MutableLiveData<Object> message;
    public final MutableLiveData<Object> status;
    public final MutableLiveData<Object> queueLiveData;
    public final MutableLiveData<Object> queue;

    /**
     * Each LiveData starts with no value, so observers get nothing until a value is first set.
     */
    public LanbevanCompleteViewModel(RemoteRepository repository, AppPreferences config) {
        this.repository = repository;
        this.config = config;

        this.messageLiveData = new MutableLiveData<>();
        this.message = messageLiveData;

        this.statusLiveData = new MutableLiveData<>();
        this.status = statusLiveData;

        this.queueLiveData = new MutableLiveData<>();
        this.queue = queueLiveData;
    }
}
