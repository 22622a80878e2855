package app.ads;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

/**
 * Holds user details state. The stored user is set at construction, and version data then loads in
 * a background job.
 */
public final class DetailsViewModel extends e1_2 {
    public final PythonRemoteSource repository;
    public final f0_2 itemsLiveData;
    public final f0_2 detailsLiveData;
    public final f0_2 errorLiveData;

    public DetailsViewModel(PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = pythonRemoteSource;
        this.itemsLiveData = new f0_2();
        this.detailsLiveData = new f0_2();
        this.errorLiveData = new f0_2();
        this.itemsLiveData.g(appPreferences.getKeyCloakUser());
        // The version job is started only after itemsLiveData already holds the user.
        zb.b_2.H(y0_2.f(this), null, new VersionFetchAction(this, null), 3);
    }
}
