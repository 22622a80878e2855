package provisioning;

import androidx.lifecycle.ViewModel;

import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

/** View model of provisioning; it holds the tracking repository and the Python data source. */
public final class ProvisioningViewModel extends ViewModel {
    public final TrackingRepository repository;
    public final PythonRemoteSource python;

    public ProvisioningViewModel(TrackingRepository repository, PythonRemoteSource python) {
        this.repository = repository;
        this.python = python;
    }
}
