package monitor;

import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

/** View model of the monitor screen; it holds the Python data source and the preferences it reads. */
public final class MonitorViewModel extends ViewModel {
    public final PythonRemoteSource python;
    public final AppPreferences preferences;

    public MonitorViewModel(PythonRemoteSource python, AppPreferences preferences) {
        this.python = python;
        this.preferences = preferences;
    }
}
