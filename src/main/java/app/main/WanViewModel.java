/*
 * Holds the WAN screen's data source, its preferences and two LiveData: events, and state, which
 * WanStateRenderer sets to loading and WanRecomClickListener reads.
 */
package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

public final class WanViewModel extends ViewModel {
    public final MutableLiveData events;
    public final MutableLiveData state;
    public final PythonRemoteSource repository;
    public final AppPreferences useCase;

    public WanViewModel(PythonRemoteSource repository, AppPreferences useCase) {
        this.repository = repository;
        this.useCase = useCase;
        this.events = new MutableLiveData();
        this.state = new MutableLiveData();
    }
}
