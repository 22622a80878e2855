package app.main;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

/**
 * Holds the WAN screen's state, which the click listener reads and the renderer sets to loading.
 */
public final class WanViewModel extends e1_2 {
    public final f0_2 events;
    public final f0_2 state;
    public final PythonRemoteSource repository;
    public final AppPreferences useCase;

    public WanViewModel(PythonRemoteSource repository, AppPreferences useCase) {
        this.repository = repository;
        this.useCase = useCase;
        // Both start empty, so state reads null until the first value is set.
        this.events = new f0_2();
        this.state = new f0_2();
    }
}
