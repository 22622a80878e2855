package app.loading2;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import app.remote.PythonRemoteSource;

/**
 * Holds the remote source and a liveData created once for each view model instance.
 */
public final class RepositoryViewModel extends e1_2 {
    public final PythonRemoteSource repository;
    public final f0_2 liveData;

    public RepositoryViewModel(PythonRemoteSource repository) {
        this.repository = repository;
        liveData = new f0_2();
    }
}
