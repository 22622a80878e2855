package tallanex;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel;

/**
 * Holds the coverage screen state; job stays null until the first load is started.
 */
public final class TallaNexViewModel extends e1_2
{
    public final PythonRemoteSource repository;
    public final AppPreferences tracker;
    public final f0_2 resultLiveData;
    public final f0_2 coverageMapLiveData;
    public final f0_2 statusLiveData;
    public Job job;
    public boolean firstLoad;
    public CoverageMapRequestModel requestModel;

    public TallaNexViewModel(PythonRemoteSource repository, AppPreferences tracker) {
        this.repository = repository;
        this.tracker = tracker;
        this.resultLiveData = new f0_2();
        this.coverageMapLiveData = new f0_2();
        this.statusLiveData = new f0_2();
        // Starts true so the first load can be told apart from later ones.
        this.firstLoad = true;
    }
}
