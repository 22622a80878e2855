package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PythonRemoteSource;

/** View model that publishes what its Python data source loads through {@link #liveData}. */
public final class LiveDataViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
    public final PythonRemoteSource remote;

    public LiveDataViewModel(PythonRemoteSource remote) {
        this.remote = remote;
    }
}
