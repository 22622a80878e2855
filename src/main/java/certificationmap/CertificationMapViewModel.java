package certificationmap;

import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

/** View model of the certification map; it holds the Python data source and the preferences it reads. */
public final class CertificationMapViewModel extends ViewModel {
    public final PythonRemoteSource python;
    public final AppPreferences preferences;

    public CertificationMapViewModel(PythonRemoteSource python, AppPreferences preferences) {
        this.python = python;
        this.preferences = preferences;
    }
}
