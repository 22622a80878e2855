package remoteview;

import androidx.lifecycle.ViewModel;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;
import app.remote.RemoteRepository;

/** View model of remote data; it holds the remote repository, the Python data source and the preferences. */
public final class RemoteDataViewModel extends ViewModel {
    public final RemoteRepository remoteRepository;
    public final PythonRemoteSource python;
    public final AppPreferences preferences;

    public RemoteDataViewModel(RemoteRepository remoteRepository, PythonRemoteSource python, AppPreferences preferences) {
        this.remoteRepository = remoteRepository;
        this.python = python;
        this.preferences = preferences;
    }
}
