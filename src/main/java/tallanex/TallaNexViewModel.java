/*
 * Holds state for the coverage-map details screen. It keeps the remote source and preferences it
 * is built with, and creates three empty LiveData streams. It also holds the running load job, a
 * first-load flag that starts true, and a request model.
 */
package tallanex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppPreferences;
import app.remote.PythonRemoteSource;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel;

public final class TallaNexViewModel extends ViewModel
{
    public final PythonRemoteSource repository;
    public final AppPreferences tracker;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData coverageMapLiveData;
    public final MutableLiveData statusLiveData;
    /**
     * The click listener and the state handler both set this when they launch the coverage-map
     * coroutine. It stays null until the first launch.
     */
    public Job job;
    public boolean firstLoad;
    public CoverageMapRequestModel requestModel;

    public TallaNexViewModel(PythonRemoteSource repository, AppPreferences tracker) {
        this.repository = repository;
        this.tracker = tracker;
        this.resultLiveData = new MutableLiveData();
        this.coverageMapLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.firstLoad = true;
    }
}
