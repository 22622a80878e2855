package app.loading2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PythonRemoteSource;

/**
 * Holds the remote source and a liveData created once for each view model instance.
 */
public final class RepositoryViewModel extends ViewModel {
    public final PythonRemoteSource repository;
    public final MutableLiveData liveData;

    public RepositoryViewModel(PythonRemoteSource repository) {
        this.repository = repository;
        liveData = new MutableLiveData();
    }
}
